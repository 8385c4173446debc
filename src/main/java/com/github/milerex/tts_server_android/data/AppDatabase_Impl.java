/*
 * Supplies the concrete Room database for six tables: it creates them on a new database, checks an
 * existing file's columns against the expected definitions, lists the migrations between schema
 * versions and hands out DAO instances. Room calls createOpenHelper, whose delegate either runs
 * createAllTables or onValidateSchema and writes or checks the identity hash in room_master_table.
 * The CREATE statements, the TableInfo definitions, the tracked table names and the identity hash
 * describe one schema and must change together. Each DAO getter builds its instance at most once
 * per database object, guarded by a volatile field and the object's own monitor.
 */
package com.github.milerex.tts_server_android.data;

import migrations.AutoMigration19To20;
import migrations.Migration10To11;
import migrations.Migration11To12;
import migrations.Migration13To14;
import migrations.Migration14To15;
import migrations.Migration7To8;
import migrations.Migration8To9;
import migrations.Migration9To10;

import data.rules.ConfigDao;
import data.rules.ItemDao;
import data.rules.PluginDaoImpl;
import data.rules.ReplaceRuleDaoImpl;
import data.rules.RuleDao;
import data.rules.RuleGroupDao;
import data.rules.SystemTtsDaoImpl;
import data.rules.SystemTtsGroupDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extends AppDatabase with the schema-specific hooks; the four DAO fields start null and are
 * filled on first request.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile, so a DAO stored under the lock is seen fully constructed by threads that read the
     * field without taking the lock.
     */
    public volatile SystemTtsDaoImpl systemTtsDao;
    public volatile SystemTtsGroupDaoImpl systemTtsGroupDao;
    public volatile ReplaceRuleDaoImpl replaceRuleDao;
    public volatile PluginDaoImpl pluginDao;

    /**
     * Registers the six table names whose changes are tracked; both maps are passed empty, so only
     * these names are tracked.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "sysTts", "SystemTtsGroup", "replaceRule", "replaceRuleGroup", "Plugin", "speech_rules");
    }

    /**
     * Wraps the delegate below in a RoomOpenHelper keyed by the schema identity hash and returns
     * the helper built by the configured factory.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The same identity hash is passed twice, as the current and the legacy hash, and equals
        // the value createAllTables writes into room_master_table.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new OpenHelperDelegate() {
            // Creates every table and records the schema identity hash.
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // Defaults declared here, such as groupId DEFAULT 1 or calriTia_tag DEFAULT '',
                // must stay in step with the default strings given to TableInfo.Column in
                // onValidateSchema, since validation compares the two descriptions.
                db.execSQL("CREATE TABLE IF NOT EXISTS `sysTts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupId` INTEGER NOT NULL DEFAULT 1, `displayName` TEXT, `isEnabled` INTEGER NOT NULL, `tts` TEXT NOT NULL, `order` INTEGER NOT NULL DEFAULT 0, `calriTia_target` INTEGER NOT NULL, `calriTia_isStandby` INTEGER NOT NULL, `calriTia_tag` TEXT NOT NULL DEFAULT '', `calriTia_tagRuleId` TEXT NOT NULL DEFAULT '', `calriTia_tagName` TEXT NOT NULL DEFAULT '', `calriTia_tagData` TEXT NOT NULL DEFAULT '', `calriTia_configId` INTEGER NOT NULL DEFAULT 0)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `SystemTtsGroup` (`groupId` INTEGER NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL DEFAULT 0, `isExpanded` INTEGER NOT NULL, `audioParams_speed` REAL NOT NULL DEFAULT 0.0, `audioParams_volume` REAL NOT NULL DEFAULT 0.0, `audioParams_pitch` REAL NOT NULL DEFAULT 0.0, PRIMARY KEY(`groupId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `replaceRule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupId` INTEGER NOT NULL DEFAULT 1, `name` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `isRegex` INTEGER NOT NULL, `pattern` TEXT NOT NULL, `replacement` TEXT NOT NULL, `order` INTEGER NOT NULL DEFAULT 0, `sampleText` TEXT NOT NULL DEFAULT '')");
                db.execSQL("CREATE TABLE IF NOT EXISTS `replaceRuleGroup` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, `isExpanded` INTEGER NOT NULL, `onExecution` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Plugin` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isEnabled` INTEGER NOT NULL, `version` INTEGER NOT NULL DEFAULT 0, `name` TEXT NOT NULL, `pluginId` TEXT NOT NULL, `author` TEXT NOT NULL, `code` TEXT NOT NULL, `defVars` TEXT NOT NULL DEFAULT '{}', `userVars` TEXT NOT NULL DEFAULT '{}', `order` INTEGER NOT NULL DEFAULT 0)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `speech_rules` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isEnabled` INTEGER NOT NULL, `name` TEXT NOT NULL, `version` INTEGER NOT NULL, `ruleId` TEXT NOT NULL, `author` TEXT NOT NULL, `code` TEXT NOT NULL, `tags` TEXT NOT NULL DEFAULT '', `tagsData` TEXT NOT NULL DEFAULT '', `order` INTEGER NOT NULL DEFAULT 0)");
                // The single row with id 42 holds the hash; INSERT OR REPLACE overwrites that row
                // instead of adding a second one, and the value must equal the hash passed to
                // RoomOpenHelper below.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '78fcaa494796c10ba20d2f89ecc40f05')");
            }

            // Compares each table's expected schema with the one found in the database.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column gives the name, SQL type, NOT NULL flag, position in the primary key
                // (1 for id, 0 otherwise) and default text; for example, groupId is NOT NULL, not
                // a key column, with default "1", matching DEFAULT 1 in the CREATE statement.
                HashMap sysTtsColumns = new HashMap(13);
                sysTtsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                sysTtsColumns.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, "1", 1));
                sysTtsColumns.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, 1));
                sysTtsColumns.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, 1));
                sysTtsColumns.put("tts", new TableInfo.Column("tts", "TEXT", true, 0, null, 1));
                sysTtsColumns.put("order", new TableInfo.Column("order", "INTEGER", true, 0, "0", 1));
                sysTtsColumns.put("calriTia_target", new TableInfo.Column("calriTia_target", "INTEGER", true, 0, null, 1));
                sysTtsColumns.put("calriTia_isStandby", new TableInfo.Column("calriTia_isStandby", "INTEGER", true, 0, null, 1));
                sysTtsColumns.put("calriTia_tag", new TableInfo.Column("calriTia_tag", "TEXT", true, 0, "''", 1));
                sysTtsColumns.put("calriTia_tagRuleId", new TableInfo.Column("calriTia_tagRuleId", "TEXT", true, 0, "''", 1));
                sysTtsColumns.put("calriTia_tagName", new TableInfo.Column("calriTia_tagName", "TEXT", true, 0, "''", 1));
                sysTtsColumns.put("calriTia_tagData", new TableInfo.Column("calriTia_tagData", "TEXT", true, 0, "''", 1));
                sysTtsColumns.put("calriTia_configId", new TableInfo.Column("calriTia_configId", "INTEGER", true, 0, "0", 1));
                // The two empty sets mean no foreign keys and no indices are expected;
                // TableInfo.read describes the table as it actually exists in db for the
                // comparison.
                TableInfo sysTtsExpected = new TableInfo("sysTts", sysTtsColumns, new HashSet(0), new HashSet(0));
                TableInfo sysTtsFound = TableInfo.read(db, "sysTts");
                // Validation stops at the first table that differs, and the message names the
                // table and entity class and prints both descriptions so the mismatch can be
                // located.
                if (!sysTtsExpected.equals(sysTtsFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "sysTts(com.github.milerex.tts_server_android.data.entities.systts.SystemTts).\n Expected:\n" + sysTtsExpected + "\n Found:\n" + sysTtsFound);
                }
                // SystemTtsGroup is keyed by groupId rather than by a generated id, so here
                // groupId carries primary key position 1.
                HashMap groupColumns = new HashMap(7);
                groupColumns.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 1, null, 1));
                groupColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                groupColumns.put("order", new TableInfo.Column("order", "INTEGER", true, 0, "0", 1));
                groupColumns.put("isExpanded", new TableInfo.Column("isExpanded", "INTEGER", true, 0, null, 1));
                // The REAL defaults are compared as the text 0.0, the literal written in the
                // CREATE statement.
                groupColumns.put("audioParams_speed", new TableInfo.Column("audioParams_speed", "REAL", true, 0, "0.0", 1));
                groupColumns.put("audioParams_volume", new TableInfo.Column("audioParams_volume", "REAL", true, 0, "0.0", 1));
                groupColumns.put("audioParams_pitch", new TableInfo.Column("audioParams_pitch", "REAL", true, 0, "0.0", 1));
                TableInfo groupExpected = new TableInfo("SystemTtsGroup", groupColumns, new HashSet(0), new HashSet(0));
                TableInfo groupFound = TableInfo.read(db, "SystemTtsGroup");
                if (!groupExpected.equals(groupFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "SystemTtsGroup(com.github.milerex.tts_server_android.data.entities.systts.SystemTtsGroup).\n Expected:\n" + groupExpected + "\n Found:\n" + groupFound);
                }
                HashMap replaceRuleColumns = new HashMap(9);
                replaceRuleColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                replaceRuleColumns.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, "1", 1));
                replaceRuleColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                replaceRuleColumns.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, 1));
                replaceRuleColumns.put("isRegex", new TableInfo.Column("isRegex", "INTEGER", true, 0, null, 1));
                replaceRuleColumns.put("pattern", new TableInfo.Column("pattern", "TEXT", true, 0, null, 1));
                replaceRuleColumns.put("replacement", new TableInfo.Column("replacement", "TEXT", true, 0, null, 1));
                replaceRuleColumns.put("order", new TableInfo.Column("order", "INTEGER", true, 0, "0", 1));
                replaceRuleColumns.put("sampleText", new TableInfo.Column("sampleText", "TEXT", true, 0, "''", 1));
                TableInfo replaceRuleExpected = new TableInfo("replaceRule", replaceRuleColumns, new HashSet(0), new HashSet(0));
                TableInfo replaceRuleFound = TableInfo.read(db, "replaceRule");
                if (!replaceRuleExpected.equals(replaceRuleFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "replaceRule(com.github.milerex.tts_server_android.data.entities.replace.ReplaceRule).\n Expected:\n" + replaceRuleExpected + "\n Found:\n" + replaceRuleFound);
                }
                HashMap replaceRuleGroupColumns = new HashMap(5);
                replaceRuleGroupColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                replaceRuleGroupColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                // The order column of replaceRuleGroup has no DEFAULT in its CREATE statement, so
                // its expected default is null, unlike order in the other tables.
                replaceRuleGroupColumns.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                replaceRuleGroupColumns.put("isExpanded", new TableInfo.Column("isExpanded", "INTEGER", true, 0, null, 1));
                replaceRuleGroupColumns.put("onExecution", new TableInfo.Column("onExecution", "INTEGER", true, 0, "0", 1));
                TableInfo replaceRuleGroupExpected = new TableInfo("replaceRuleGroup", replaceRuleGroupColumns, new HashSet(0), new HashSet(0));
                TableInfo replaceRuleGroupFound = TableInfo.read(db, "replaceRuleGroup");
                if (!replaceRuleGroupExpected.equals(replaceRuleGroupFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "replaceRuleGroup(com.github.milerex.tts_server_android.data.entities.replace.ReplaceRuleGroup).\n Expected:\n" + replaceRuleGroupExpected + "\n Found:\n" + replaceRuleGroupFound);
                }
                HashMap pluginColumns = new HashMap(10);
                pluginColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                pluginColumns.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, 1));
                pluginColumns.put("version", new TableInfo.Column("version", "INTEGER", true, 0, "0", 1));
                pluginColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                pluginColumns.put("pluginId", new TableInfo.Column("pluginId", "TEXT", true, 0, null, 1));
                pluginColumns.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, 1));
                pluginColumns.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, 1));
                // Quoted defaults are compared as written in SQL, quotes included: '{}' here and
                // '' for the empty-string defaults.
                pluginColumns.put("defVars", new TableInfo.Column("defVars", "TEXT", true, 0, "'{}'", 1));
                pluginColumns.put("userVars", new TableInfo.Column("userVars", "TEXT", true, 0, "'{}'", 1));
                pluginColumns.put("order", new TableInfo.Column("order", "INTEGER", true, 0, "0", 1));
                TableInfo pluginExpected = new TableInfo("Plugin", pluginColumns, new HashSet(0), new HashSet(0));
                TableInfo pluginFound = TableInfo.read(db, "Plugin");
                if (!pluginExpected.equals(pluginFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "Plugin(com.github.milerex.tts_server_android.data.entities.plugin.Plugin).\n Expected:\n" + pluginExpected + "\n Found:\n" + pluginFound);
                }
                HashMap speechRulesColumns = new HashMap(10);
                speechRulesColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                speechRulesColumns.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, 1));
                speechRulesColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                // The speech_rules version column has no default, unlike the Plugin version
                // column, which defaults to 0.
                speechRulesColumns.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                speechRulesColumns.put("ruleId", new TableInfo.Column("ruleId", "TEXT", true, 0, null, 1));
                speechRulesColumns.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, 1));
                speechRulesColumns.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, 1));
                speechRulesColumns.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, "''", 1));
                speechRulesColumns.put("tagsData", new TableInfo.Column("tagsData", "TEXT", true, 0, "''", 1));
                speechRulesColumns.put("order", new TableInfo.Column("order", "INTEGER", true, 0, "0", 1));
                TableInfo speechRulesExpected = new TableInfo("speech_rules", speechRulesColumns, new HashSet(0), new HashSet(0));
                TableInfo speechRulesFound = TableInfo.read(db, "speech_rules");
                if (!speechRulesExpected.equals(speechRulesFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "speech_rules(com.github.milerex.tts_server_android.data.entities.CalriTia).\n Expected:\n" + speechRulesExpected + "\n Found:\n" + speechRulesFound);
                }
                // Reaching this line means all six tables matched, so the result is valid and
                // carries no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "78fcaa494796c10ba20d2f89ecc40f05", "78fcaa494796c10ba20d2f89ecc40f05");
        // Hands the RoomOpenHelper to the configured SQLite open-helper factory as its callback,
        // using the context and file name from configuration, so creating, upgrading and opening
        // the file all run through the delegate above.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build());
    }

    /**
     * Returns the migrations Room uses to bring an older database forward; each entry with version
     * arguments spans one step, such as 7 to 8, ending with 23 to 24, while AppMigration takes no
     * arguments.
     */
    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        ArrayList autoMigrations = new ArrayList();
        autoMigrations.add(new Migration7To8(7, 8, 1));
        autoMigrations.add(new Migration8To9(8, 9, 1));
        autoMigrations.add(new Migration9To10(9, 10, 1));
        autoMigrations.add(new Migration10To11(10, 11, 0));
        autoMigrations.add(new Migration11To12(11, 12, 0));
        autoMigrations.add(new AppMigration());
        autoMigrations.add(new Migration13To14(13, 14, 0));
        autoMigrations.add(new Migration14To15(14, 15, 0));
        // Migration classes are reused for later steps with a different third argument;
        // Migration7To8 serves 7 to 8 with 1 and 16 to 17 with 0, so a class name alone does not
        // give its versions.
        autoMigrations.add(new Migration7To8(16, 17, 0));
        autoMigrations.add(new Migration8To9(17, 18, 0));
        autoMigrations.add(new Migration9To10(18, 19, 0));
        // AutoMigration19To20 is the only entry built from just the two version numbers.
        autoMigrations.add(new AutoMigration19To20(19, 20));
        autoMigrations.add(new Migration10To11(20, 21, 1));
        autoMigrations.add(new Migration11To12(21, 22, 1));
        autoMigrations.add(new Migration13To14(22, 23, 1));
        autoMigrations.add(new Migration14To15(23, 24, 1));
        return autoMigrations;
    }

    /**
     * No migration here requires an AutoMigrationSpec, so an empty set is returned, newly built on
     * each call.
     */
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Maps each of four DAO types to an empty list, so none of them needs a type converter
     * supplied through the database builder.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap typeConverters = new HashMap();
        typeConverters.put(ItemDao.class, Collections.emptyList());
        typeConverters.put(ConfigDao.class, Collections.emptyList());
        typeConverters.put(RuleGroupDao.class, Collections.emptyList());
        typeConverters.put(RuleDao.class, Collections.emptyList());
        return typeConverters;
    }

    /**
     * Double-checked lazy creation: the unlocked read of the volatile field skips the lock once
     * the DAO exists, and the second check inside synchronized (this) stops two racing threads
     * from building two ReplaceRuleDaoImpl instances, which is returned as RuleGroupDao.
     */
    @Override
    public final RuleGroupDao getReplaceRuleDao() {
        if (this.replaceRuleDao != null) {
            return this.replaceRuleDao;
        }
        ReplaceRuleDaoImpl replaceRuleDaoImpl;
        synchronized (this) {
            if (this.replaceRuleDao == null) {
                this.replaceRuleDao = new ReplaceRuleDaoImpl(this);
            }
            // Copying the field into a local while still holding the lock returns exactly the
            // instance seen under the lock.
            replaceRuleDaoImpl = this.replaceRuleDao;
        }
        return replaceRuleDaoImpl;
    }

    /**
     * Same locking pattern as getReplaceRuleDao, caching a SystemTtsDaoImpl in systemTtsDao and
     * returning it as ItemDao.
     */
    @Override
    public final ItemDao getSystemTtsDao() {
        if (this.systemTtsDao != null) {
            return this.systemTtsDao;
        }
        SystemTtsDaoImpl systemTtsDaoImpl;
        synchronized (this) {
            if (this.systemTtsDao == null) {
                this.systemTtsDao = new SystemTtsDaoImpl(this);
            }
            systemTtsDaoImpl = this.systemTtsDao;
        }
        return systemTtsDaoImpl;
    }

    /**
     * Same pattern, but it builds and caches a PluginDaoImpl in pluginDao and returns it as
     * RuleDao.
     */
    @Override
    public final RuleDao getReplaceRuleGroupDao() {
        if (this.pluginDao != null) {
            return this.pluginDao;
        }
        PluginDaoImpl pluginDaoImpl;
        synchronized (this) {
            if (this.pluginDao == null) {
                this.pluginDao = new PluginDaoImpl(this);
            }
            pluginDaoImpl = this.pluginDao;
        }
        return pluginDaoImpl;
    }

    /**
     * Same pattern for SystemTtsGroupDaoImpl, stored in systemTtsGroupDao and returned as
     * ConfigDao; every getter locks on this, so all four share one monitor.
     */
    @Override
    public final ConfigDao getSystemTtsGroupDao() {
        if (this.systemTtsGroupDao != null) {
            return this.systemTtsGroupDao;
        }
        SystemTtsGroupDaoImpl systemTtsGroupDaoImpl;
        synchronized (this) {
            if (this.systemTtsGroupDao == null) {
                this.systemTtsGroupDao = new SystemTtsGroupDaoImpl(this);
            }
            systemTtsGroupDaoImpl = this.systemTtsGroupDao;
        }
        return systemTtsGroupDaoImpl;
    }
}
