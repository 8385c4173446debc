/*
 * Checks the Room database that the app's container provides: each DAO stores and returns its
 * entities, and an old file at version 15 opens through AppContainer.openDatabase. The first test
 * inserts rows with fixed ids and reads them back through lookups and flows. The second writes a
 * row with a plain Room builder, lowers the file's version to 15 and closes it. It then reopens
 * the file by name, so the container's migrations must carry the row up to AppDatabase.VERSION.
 */
package com.github.milerex.tts_server_android.data

import androidx.room.Room
import app.di.AppContainer
import data.configs.Config
import data.configs.Group
import data.entries.RuleEntry
import data.grouped.GroupWithRules
import data.grouped.Rule
import data.grouped.RuleGroup
import data.items.Plugin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's database: each DAO writes and reads its table; groups give their rules by priority. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    @Test
    fun daosWriteAndReadTheirTables() = runBlocking(Dispatchers.IO) {
        val db = AppContainer.instance().database

        val replaceRules = db.getSystemTtsDao()
        // The rules are inserted out of order, with priorities 3, 1 and 2.
        replaceRules.insertGroupsWithRules(
            GroupWithRules(
                RuleGroup(id = 7, name = "names"),
                listOf(Rule(groupId = 7, name = "c", priority = 3), Rule(groupId = 7, name = "a", priority = 1), Rule(groupId = 7, name = "b", priority = 2)),
            )
        )
        // The flow's first emission holds the single group; its rules come back sorted by
        // priority, so the names read a, b, c.
        assertEquals(listOf("a", "b", "c"), replaceRules.flowAllGroupWithRules().first().single().rules.map { it.name })

        val configs = db.getSystemTtsGroupDao()
        configs.insertGroups(Group(id = 2, name = "voices", speed = 1.5f))
        configs.insertConfigs(Config(groupId = 2, tts = "{\"engine\":\"x\"}", tagRuleId = "r1"))
        // The id is generated on insert, so it is copied into the expected value before the whole
        // Config is compared.
        val config = configs.getConfigsByGroup(2).single() as Config
        assertEquals(Config(id = config.id, groupId = 2, tts = "{\"engine\":\"x\"}", tagRuleId = "r1"), config)
        assertEquals(1.5f, configs.findGroup(2).speed)

        val plugins = db.getReplaceRuleGroupDao()
        plugins.insertRules(Plugin(isEnabled = true, name = "p", pluginId = "plugin.p", code = "1"))
        // userVars was never set, so this reads the stored default, an empty JSON object.
        assertEquals("{}", plugins.findRule("p", true).userVars)

        val speechRules = db.getReplaceRuleDao()
        speechRules.insertRules(RuleEntry(name = "dialogue", ruleId = "r1", code = "var a"))
        assertEquals("r1", speechRules.findRuleByName("dialogue")?.ruleId)
        // A name with no row yields null rather than an exception.
        assertNull(speechRules.findRuleByName("none"))
    }

    @Test
    fun databaseOfVersion15OpensThroughTheMigrations() = runBlocking(Dispatchers.IO) {
        val context = RuntimeEnvironment.getApplication()
        val first = Room.databaseBuilder(context, AppDatabase::class.java, "old.db").build()
        first.getReplaceRuleGroupDao().insertRules(Plugin(name = "kept"))
        // Lowering the user version makes the next open treat the file as version 15 and run the
        // migrations from there.
        first.openHelper.writableDatabase.version = 15
        first.close()

        val reopened = AppContainer.openDatabase(context, "old.db")
        // The row written before the version was lowered must survive the migrations.
        assertEquals(listOf("kept"), reopened.getReplaceRuleGroupDao().getRules().map { it.name })
        assertEquals(AppDatabase.VERSION, reopened.openHelper.readableDatabase.version)
        reopened.close()
    }
}
