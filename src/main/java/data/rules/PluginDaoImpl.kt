/*
 * Reads and writes Plugin rows through hand-written SQL on a Room database. Writes go through one
 * EntityTable, which is given the column names and a binder for a Plugin. Reads go through read,
 * which builds a Plugin from a cursor row by column name. The list queries sort by `order`, which
 * is quoted because ORDER is an SQL keyword.
 */
package data.rules

import android.database.Cursor
import androidx.room.RoomDatabase
import data.items.Plugin
import kotlinx.coroutines.flow.Flow

/** [RuleDao] over the plugins (`Plugin`). */
class PluginDaoImpl(private val db: RoomDatabase) : RuleDao {

    /**
     * The binder passes the fields in the same order as the column list. When a column changes,
     * keep the binder, the column list and read in step.
     */
    private val table = EntityTable<Plugin>(
        db, "Plugin",
        listOf("id", "isEnabled", "version", "name", "pluginId", "author", "code", "defVars", "userVars", "order"),
        autoId = true, key = { it.id },
    ) { s, p -> s.bindAll(p.id, p.isEnabled, p.version, p.name, p.pluginId, p.author, p.code, p.defVars, p.userVars, p.order) }

    private fun read(c: Cursor) = Plugin(
        id = c.long("id"), isEnabled = c.bool("isEnabled"), version = c.int("version"), name = c.string("name"),
        pluginId = c.string("pluginId"), author = c.string("author"), code = c.string("code"),
        defVars = c.string("defVars"), userVars = c.string("userVars"), order = c.int("order"),
    )

    override fun getRules(): ArrayList<Plugin> = db.queryList("SELECT * FROM Plugin ORDER BY `order`") { read(it) }

    /** The enabled plugins. */
    override fun getGroups(): ArrayList<Plugin> =
        db.queryList("SELECT * FROM Plugin WHERE isEnabled = 1 ORDER BY `order`") { read(it) }

    /**
     * Passes getRules as the query, so each emitted list has the same rows and sorting as
     * getRules.
     */
    override fun flowRules(): Flow<List<Plugin>> = db.observe("Plugin") { getRules() }

    override fun insertRules(vararg rules: Plugin) = table.insert(rules)

    /** The plugin named [name] that is enabled or not as [groupIndex] says. */
    override fun findRule(name: String, groupIndex: Boolean): Plugin =
        db.queryOne("SELECT * FROM Plugin WHERE name = ? AND isEnabled = ?", name, groupIndex) { read(it) }

    override fun updateRules(vararg items: Plugin) = table.update(items)

    override fun deleteRules(vararg items: Plugin) = table.delete(items)

    override fun replaceRules(vararg rules: Plugin) = table.replace(rules)
}
