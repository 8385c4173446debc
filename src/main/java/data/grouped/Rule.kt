package data.grouped

/**
 * A replace rule, one row of `replaceRule`; [priority] is stored in the `order` column and sorts the
 * rules of a group.
 */
data class Rule(
    val id: Long = 0,
    val groupId: Long = 1,
    val name: String = "",
    val isEnabled: Boolean = true,
    val isRegex: Boolean = false,
    val pattern: String = "",
    val replacement: String = "",
    val priority: Int = 0,
    val sampleText: String = "",
)
