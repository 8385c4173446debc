/*
 * Reads and writes RuleEntry rows of the speech_rules table through hand-written SQL. One
 * EntityTable serves inserts, updates, deletes and replaces, and read maps a cursor row by column
 * name.
 */
package data.rules

import android.database.Cursor
import androidx.room.RoomDatabase
import data.entries.RuleEntry
import kotlinx.coroutines.flow.Flow

/** [RuleGroupDao] over the speech rules (`speech_rules`). */
class ReplaceRuleDaoImpl(private val db: RoomDatabase) : RuleGroupDao {

    /**
     * The binder passes the fields in the same order as the column list; keep both in step with
     * read.
     */
    private val table = EntityTable<RuleEntry>(
        db, "speech_rules",
        listOf("id", "isEnabled", "name", "version", "ruleId", "author", "code", "tags", "tagsData", "order"),
        autoId = true, key = { it.id },
    ) { s, r -> s.bindAll(r.id, r.isEnabled, r.name, r.version, r.ruleId, r.author, r.code, r.tags, r.tagsData, r.order) }

    private fun read(c: Cursor) = RuleEntry(
        id = c.long("id"), isEnabled = c.bool("isEnabled"), name = c.string("name"), version = c.int("version"),
        ruleId = c.string("ruleId"), author = c.string("author"), code = c.string("code"),
        tags = c.string("tags"), tagsData = c.string("tagsData"), order = c.int("order"),
    )

    /**
     * Because this is a getter, each access runs the query again and returns a new list of
     * RuleEntry values typed as Any?.
     */
    override val rules: ArrayList<Any?>
        get() = db.queryList<Any?>("SELECT * FROM speech_rules ORDER BY `order`") { read(it) }

    /** The enabled speech rules. */
    override val groups: ArrayList<Any?>
        get() = db.queryList<Any?>("SELECT * FROM speech_rules WHERE isEnabled = 1 ORDER BY `order`") { read(it) }

    /**
     * Emits every row, enabled or not, ordered by `order`. These are the same rows as rules, not
     * the enabled-only groups.
     */
    override fun flowAllGroups(): Flow<List<Any>> =
        db.observe("speech_rules") { db.queryList<Any>("SELECT * FROM speech_rules ORDER BY `order`") { read(it) } }

    override fun insertRules(vararg rules: RuleEntry) = table.insert(rules)

    override fun updateRules(vararg rules: RuleEntry) = table.update(rules)

    /**
     * firstOrNull makes a missing name give null. The query has no ORDER BY, so when several rows
     * share a name, which one comes first is not fixed.
     */
    override fun findRuleByName(name: String?): RuleEntry? =
        db.queryList("SELECT * FROM speech_rules WHERE name = ?", name) { read(it) }.firstOrNull()

    override fun delete(vararg rules: RuleEntry) = table.delete(rules)

    override fun replaceRules(vararg rules: RuleEntry) = table.replace(rules)
}
