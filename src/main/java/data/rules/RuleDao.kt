package data.rules

import data.items.Plugin
import kotlinx.coroutines.flow.Flow

/**
 * Data access for Plugin; list getters return ArrayList, and flowRules returns a Flow of lists.
 */
interface RuleDao {

    fun getRules(): ArrayList<Plugin>

    fun getGroups(): ArrayList<Plugin>

    fun flowRules(): Flow<List<Plugin>>

    fun insertRules(vararg rules: Plugin)

    fun findRule(name: String, groupIndex: Boolean): Plugin

    fun updateRules(vararg items: Plugin)

    fun deleteRules(vararg items: Plugin)

    fun replaceRules(vararg rules: Plugin)
}
