/*
 * Declares data access for Config and Group records: lookups by id, inserts, updates, deletes,
 * counts and a Flow of configs. Most list results are untyped ArrayList<Any>, so callers must cast
 * the elements themselves.
 */
package data.rules

import data.configs.Config
import data.configs.Group
import data.configs.GroupWithConfigs
import kotlinx.coroutines.flow.Flow

interface ConfigDao {

    val get: ArrayList<Any>

    fun findConfig(id: Long): Config

    fun deleteAll()

    fun getGroups(): ArrayList<Any>

    fun getGroupsByRange(lastId: Int, again: Boolean): ArrayList<Any>

    fun findGroup(id: Long): Group

    fun insertGroups(vararg groups: Group)

    fun updateGroup(vararg groups: Group)

    fun insertGroupsWithConfigs(vararg groups: GroupWithConfigs)

    val countConfigs: Int

    fun getAll(): ArrayList<Any>

    fun insertConfigs(vararg configs: Config)

    fun updateConfig(config: Config)

    fun deleteConfig(config: Config)

    val rules: ArrayList<Any>

    fun deleteGroups(vararg groups: Group)

    fun getConfigsByGroup(groupId: Long): ArrayList<Any>

    val configs: Flow<List<Any>>

    val countGroups: Int
}
