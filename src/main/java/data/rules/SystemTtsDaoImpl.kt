/*
 * Moves replace rules and their groups between the replaceRule and replaceRuleGroup tables and the
 * Rule and RuleGroup models. Each EntityTable pairs a table's column list with a binder that
 * writes an entity's fields in that same order, and readRule and readGroup read rows back by
 * column name. Reads go through db.queryList and db.queryOne, and writes through the tables'
 * replace, update, delete and clear. flowAllGroupWithRules hands both table names to db.observe,
 * together with a query that loads the groups first and then each group's rules.
 */
package data.rules

import android.database.Cursor
import androidx.room.RoomDatabase
import data.grouped.GroupWithRules
import data.grouped.Rule
import data.grouped.RuleGroup

/** [ItemDao] over the replace rules (`replaceRule`) and their groups (`replaceRuleGroup`). */
class SystemTtsDaoImpl(private val db: RoomDatabase) : ItemDao {

    /**
     * The column list and the bindAll arguments must stay in the same order, one for one; the
     * model's priority is written to the `order` column.
     */
    private val ruleTable = EntityTable<Rule>(
        db, "replaceRule",
        listOf("id", "groupId", "name", "isEnabled", "isRegex", "pattern", "replacement", "order", "sampleText"),
        autoId = true, key = { it.id },
    ) { s, r -> s.bindAll(r.id, r.groupId, r.name, r.isEnabled, r.isRegex, r.pattern, r.replacement, r.priority, r.sampleText) }

    private val groupTable = EntityTable<RuleGroup>(
        db, "replaceRuleGroup", listOf("id", "name", "order", "isExpanded", "onExecution"),
        autoId = false, key = { it.id },
    ) { s, g -> s.bindAll(g.id, g.name, g.order, g.isExpanded, g.onExecution) }

    /**
     * Columns are looked up by name, so the column order of SELECT * does not matter; `order`
     * comes back as priority, matching what ruleTable writes.
     */
    private fun readRule(c: Cursor) = Rule(
        id = c.long("id"), groupId = c.long("groupId"), name = c.string("name"),
        isEnabled = c.bool("isEnabled"), isRegex = c.bool("isRegex"), pattern = c.string("pattern"),
        replacement = c.string("replacement"), priority = c.int("order"), sampleText = c.string("sampleText"),
    )

    private fun readGroup(c: Cursor) = RuleGroup(
        id = c.long("id"), name = c.string("name"), order = c.int("order"),
        isExpanded = c.bool("isExpanded"), onExecution = c.int("onExecution"),
    )

    /**
     * Every rule across all groups, lowest `order` first.
     */
    override val rules: ArrayList<Any>
        get() = db.queryList<Any>("SELECT * FROM replaceRule ORDER BY `order`") { readRule(it) }

    override fun getGroup(id: Long): RuleGroup =
        db.queryOne("SELECT * FROM replaceRuleGroup WHERE id = ?", id) { readGroup(it) }

    override fun clearConfig() = ruleTable.clear()

    override fun inject(vararg rules: Rule) = ruleTable.replace(rules)

    override fun updateRules(vararg rules: Rule) = ruleTable.update(rules)

    override fun insertGroups(vararg groups: RuleGroup) = groupTable.replace(groups)

    override fun delete(vararg rules: Rule) = ruleTable.delete(rules)

    override val count: Int
        get() = db.queryOne("SELECT count(*) FROM replaceRule") { it.getInt(0) }

    /** The rules of each group come in table order; GroupRuleFlow sorts them by priority. */
    override fun flowAllGroupWithRules() = GroupRuleFlow(
        db.observe("replaceRule", "replaceRuleGroup") {
            // One rules query runs per group, so n groups cost n + 1 queries each time the list is
            // built.
            db.queryList("SELECT * FROM replaceRuleGroup ORDER BY `order`") { readGroup(it) }.map { group ->
                GroupWithRules(group, db.queryList("SELECT * FROM replaceRule WHERE groupId = ?", group.id) { readRule(it) })
            }
        }
    )

    override fun get(): ArrayList<Any> =
        db.queryList<Any>("SELECT * FROM replaceRuleGroup ORDER BY `order`") { readGroup(it) }

    /**
     * Groups are replaced before their rules, and the rules of all groups go through one replace
     * call, all inside a single db.write call.
     */
    override fun insertGroupsWithRules(vararg groups: GroupWithRules) = db.write {
        groupTable.replace(groups.map { it.group }.toTypedArray())
        ruleTable.replace(groups.flatMap { it.rules }.toTypedArray())
    }

    override fun updateGroups(vararg groups: RuleGroup) = groupTable.update(groups)

    override fun deleteGroups(vararg groups: RuleGroup) = groupTable.delete(groups)

    override fun getRule(id: Long): Rule =
        db.queryOne("SELECT * FROM replaceRule WHERE id = ?", id) { readRule(it) }
}
