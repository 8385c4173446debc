package data.grouped

/** A group of replace rules, one row of `replaceRuleGroup`. */
data class RuleGroup(
    val id: Long = 1,
    val name: String = "",
    val order: Int = 0,
    val isExpanded: Boolean = false,
    val onExecution: Int = 0,
)
