package page

/** A config's speech-rule tag: the [tag], the config's [id] and the tag's data (key → value). */
data class TagInfo(
    val tag: String = "",
    val id: Long = 0,
    val tagData: Map<String, String> = emptyMap(),
)
