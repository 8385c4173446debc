package app.model

/** What a replace rule does to text: [pattern] (a regex when [isRegex]) becomes [replacement]. */
data class ReplaceRule(
    val isRegex: Boolean = false,
    val pattern: String = "",
    val replacement: String = "",
)
