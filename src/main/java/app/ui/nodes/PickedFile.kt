package app.ui.nodes

/** A picked audio file: its [name] and the [uri] it is read from. */
data class PickedFile(val name: String = "", val uri: String = "")
