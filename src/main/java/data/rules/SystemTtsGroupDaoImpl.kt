/*
 * Moves TTS configs and their groups between the sysTts and SystemTtsGroup tables and the Config
 * and Group models. EntityTable binders write fields in column order, and readConfig and readGroup
 * read them back by column name. Config queries share the configs helper, which splices in a WHERE
 * fragment and always sorts by `order`. Group rows are keyed by their groupId column, and every
 * group lookup filters on it.
 */
package data.rules

import android.database.Cursor
import androidx.room.RoomDatabase
import data.configs.Config
import data.configs.Group
import data.configs.GroupWithConfigs

/** [ConfigDao] over the TTS configs (`sysTts`) and their groups (`SystemTtsGroup`). */
class SystemTtsGroupDaoImpl(private val db: RoomDatabase) : ConfigDao {

    /**
     * Columns and bindAll arguments pair up by position; the target, standby and tag fields live
     * in columns with the calriTia_ prefix.
     */
    private val configTable = EntityTable<Config>(
        db, "sysTts",
        listOf(
            "id", "groupId", "displayName", "isEnabled", "tts", "order", "calriTia_target", "calriTia_isStandby",
            "calriTia_tag", "calriTia_tagRuleId", "calriTia_tagName", "calriTia_tagData", "calriTia_configId",
        ),
        autoId = true, key = { it.id },
    ) { s, c ->
        s.bindAll(
            c.id, c.groupId, c.displayName, c.isEnabled, c.tts, c.order, c.target, c.isStandby,
            c.tag, c.tagRuleId, c.tagName, c.tagData, c.configId,
        )
    }

    /**
     * A group's id is stored in the groupId column and its ordering in `order`; speed, volume and
     * pitch use the audioParams_ prefix.
     */
    private val groupTable = EntityTable<Group>(
        db, "SystemTtsGroup",
        listOf("groupId", "name", "order", "isExpanded", "audioParams_speed", "audioParams_volume", "audioParams_pitch"),
        autoId = false, key = { it.id },
    ) { s, g -> s.bindAll(g.id, g.name, g.ordering, g.isExpanded, g.speed, g.volume, g.pitch) }

    /**
     * displayName is the only column read with stringOrNull.
     */
    private fun readConfig(c: Cursor) = Config(
        id = c.long("id"), groupId = c.long("groupId"), displayName = c.stringOrNull("displayName"),
        isEnabled = c.bool("isEnabled"), tts = c.string("tts"), order = c.int("order"),
        target = c.int("calriTia_target"), isStandby = c.bool("calriTia_isStandby"), tag = c.string("calriTia_tag"),
        tagRuleId = c.string("calriTia_tagRuleId"), tagName = c.string("calriTia_tagName"),
        tagData = c.string("calriTia_tagData"), configId = c.long("calriTia_configId"),
    )

    private fun readGroup(c: Cursor) = Group(
        id = c.long("groupId"), name = c.string("name"), ordering = c.int("order"), isExpanded = c.bool("isExpanded"),
        speed = c.float("audioParams_speed"), volume = c.float("audioParams_volume"), pitch = c.float("audioParams_pitch"),
    )

    /**
     * The fragment is pasted into the SQL text, while values travel as bound ? arguments, and an
     * empty fragment selects every config. Example: configs("WHERE groupId = ?", 3L) runs SELECT *
     * FROM sysTts WHERE groupId = ? ORDER BY `order` with 3 bound.
     */
    private fun configs(where: String, vararg args: Any?) =
        db.queryList<Any>("SELECT * FROM sysTts $where ORDER BY `order`", *args) { readConfig(it) }

    /** The enabled configs. */
    override val get: ArrayList<Any>
        get() = configs("WHERE isEnabled = 1")

    override fun findConfig(id: Long): Config =
        db.queryOne("SELECT * FROM sysTts WHERE id = ?", id) { readConfig(it) }

    override fun deleteAll() = configTable.clear()

    override fun getGroups(): ArrayList<Any> =
        db.queryList<Any>("SELECT * FROM SystemTtsGroup ORDER BY `order`") { readGroup(it) }

    /** The groups from [lastId] on by id: after it, or from it when [again]. */
    override fun getGroupsByRange(lastId: Int, again: Boolean): ArrayList<Any> =
        db.queryList<Any>(
            "SELECT * FROM SystemTtsGroup WHERE groupId ${if (again) ">=" else ">"} ? ORDER BY groupId", lastId
        ) { readGroup(it) }

    /**
     * Looks a group up by its groupId column, the same value that readGroup returns as id.
     */
    override fun findGroup(id: Long): Group =
        db.queryOne("SELECT * FROM SystemTtsGroup WHERE groupId = ?", id) { readGroup(it) }

    override fun insertGroups(vararg groups: Group) = groupTable.replace(groups)

    override fun updateGroup(vararg groups: Group) = groupTable.update(groups)

    /**
     * Groups are replaced before any of their configs, and the configs of all groups share one
     * replace, inside one db.write call.
     */
    override fun insertGroupsWithConfigs(vararg groups: GroupWithConfigs) = db.write {
        groupTable.replace(groups.map { it.group }.toTypedArray())
        configTable.replace(groups.flatMap { it.configs }.toTypedArray())
    }

    override val countConfigs: Int
        get() = db.queryOne("SELECT count(*) FROM sysTts") { it.getInt(0) }

    override fun getAll(): ArrayList<Any> = configs("")

    override fun insertConfigs(vararg configs: Config) = configTable.replace(configs)

    /**
     * The single config is wrapped in an array so the table's array-based update can be reused;
     * deleteConfig does the same.
     */
    override fun updateConfig(config: Config) = configTable.update(arrayOf(config))

    override fun deleteConfig(config: Config) = configTable.delete(arrayOf(config))

    /** The configs tagged with a speech rule. */
    override val rules: ArrayList<Any>
        get() = configs("WHERE calriTia_tagRuleId != ''")

    override fun deleteGroups(vararg groups: Group) = groupTable.delete(groups)

    override fun getConfigsByGroup(groupId: Long): ArrayList<Any> = configs("WHERE groupId = ?", groupId)

    /**
     * Only sysTts is handed to db.observe, and each emission is the full config list sorted by
     * `order`.
     */
    override val configs: kotlinx.coroutines.flow.Flow<List<Any>>
        get() = db.observe("sysTts") { configs("") }

    override val countGroups: Int
        get() = db.queryOne("SELECT count(*) FROM SystemTtsGroup") { it.getInt(0) }
}
