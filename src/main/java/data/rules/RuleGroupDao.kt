/*
 * Declares access to RuleEntry records: list getters, a Flow of groups, a nullable lookup by name,
 * and bulk insert, update, delete and replace.
 */
package data.rules

import data.entries.RuleEntry
import kotlinx.coroutines.flow.Flow

interface RuleGroupDao {

    val rules: ArrayList<Any?>

    val groups: ArrayList<Any?>

    fun flowAllGroups(): Flow<List<Any>>

    fun insertRules(vararg rules: RuleEntry)

    fun updateRules(vararg rules: RuleEntry)

    fun findRuleByName(name: String?): RuleEntry?

    fun delete(vararg rules: RuleEntry)

    fun replaceRules(vararg rules: RuleEntry)
}
