/*
 * Declares data access for rule groups and rules: lookup by id, bulk insert, update and delete,
 * and a count. flowAllGroupWithRules returns a GroupRuleFlow, so each group's rules arrive sorted
 * by priority.
 */
package data.rules

import data.grouped.GroupWithRules
import data.grouped.Rule
import data.grouped.RuleGroup

interface ItemDao {
    val rules: ArrayList<Any>

    fun getGroup(id: Long): RuleGroup

    fun clearConfig()

    fun inject(vararg rules: Rule)

    fun updateRules(vararg rules: Rule)

    fun insertGroups(vararg groups: RuleGroup)

    fun delete(vararg rules: Rule)

    val count: Int

    fun flowAllGroupWithRules(): GroupRuleFlow

    fun get(): ArrayList<Any>

    fun insertGroupsWithRules(vararg groups: GroupWithRules)

    fun updateGroups(vararg groups: RuleGroup)

    fun deleteGroups(vararg groups: RuleGroup)

    fun getRule(id: Long): Rule
}
