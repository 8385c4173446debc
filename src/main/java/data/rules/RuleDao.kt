package data.rules

import data.items.Item
import kotlinx.coroutines.flow.Flow

/**
 * Data access for Item; list getters return ArrayList, and flowRules returns a Flow of lists.
 */
interface RuleDao {

    fun getRules(): ArrayList<Item>

    fun getGroups(): ArrayList<Item>

    fun flowRules(): Flow<List<Item>>

    fun insertRules(vararg rules: Item)

    fun findRule(name: String, groupIndex: Boolean): Item

    fun updateRules(vararg items: Item)

    fun deleteRules(vararg items: Item)

    fun replaceRules(vararg rules: Item)
}
