package data.grouped

/** A replace-rule group with the rules whose groupId is its id. */
data class GroupWithRules(
    val group: RuleGroup,
    val rules: List<Rule> = emptyList(),
)
