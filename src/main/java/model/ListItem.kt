package model

/** An entry of a list screen: its [title] and the [text] under it. */
data class ListItem(val title: String = "", val text: String = "")
