package data.entries

/** A speech rule, one row of `speech_rules`: its script [code] and the tags it gives text. */
data class RuleEntry(
    val id: Long = 0,
    val isEnabled: Boolean = false,
    val name: String = "",
    val version: Int = 0,
    val ruleId: String = "",
    val author: String = "",
    val code: String = "",
    val tags: String = "",
    val tagsData: String = "",
    val order: Int = 0,
)
