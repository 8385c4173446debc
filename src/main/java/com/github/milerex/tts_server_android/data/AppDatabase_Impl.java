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

import android.content.Context;

import h3.h_2;
import h3.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database implementation that wires six tables, their schema check, the migration list and lazily
 * built DAOs.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile, so the unlocked read in each getter sees a fully built DAO that another thread
     * stored.
     */
    public volatile SystemTtsDaoImpl systemTtsDao;
    public volatile SystemTtsGroupDaoImpl systemTtsGroupDao;
    public volatile ReplaceRuleDaoImpl replaceRuleDao;
    public volatile PluginDaoImpl pluginDao;

    @Override
    public final h_2 d() {
        // Uses the same six table names the create callback below makes, in the same spelling. The
        // two maps are empty.
        return new h_2(this, new HashMap(0), new HashMap(0), "sysTts", "SystemTtsGroup", "replaceRule", "replaceRuleGroup", "Plugin", "speech_rules");
    }

    @Override
    public final l3.b_2 e(h3.c_2 configuration) {
        k_2 openHelper = new k_2(configuration, new k_2.a_2() {
            // Creates every table and records the schema identity hash.
            @Override
            public final void a(m3.c_2 db) {
                // `order` is backticked because ORDER is an SQL keyword. Each DEFAULT here must
                // match, as text, the default given for that column in the check below, such as ''
                // and '{}'.
                db.h("CREATE TABLE IF NOT EXISTS `sysTts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupId` INTEGER NOT NULL DEFAULT 1, `displayName` TEXT, `isEnabled` INTEGER NOT NULL, `tts` TEXT NOT NULL, `order` INTEGER NOT NULL DEFAULT 0, `calriTia_target` INTEGER NOT NULL, `calriTia_isStandby` INTEGER NOT NULL, `calriTia_tag` TEXT NOT NULL DEFAULT '', `calriTia_tagRuleId` TEXT NOT NULL DEFAULT '', `calriTia_tagName` TEXT NOT NULL DEFAULT '', `calriTia_tagData` TEXT NOT NULL DEFAULT '', `calriTia_configId` INTEGER NOT NULL DEFAULT 0)");
                db.h("CREATE TABLE IF NOT EXISTS `SystemTtsGroup` (`groupId` INTEGER NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL DEFAULT 0, `isExpanded` INTEGER NOT NULL, `audioParams_speed` REAL NOT NULL DEFAULT 0.0, `audioParams_volume` REAL NOT NULL DEFAULT 0.0, `audioParams_pitch` REAL NOT NULL DEFAULT 0.0, PRIMARY KEY(`groupId`))");
                db.h("CREATE TABLE IF NOT EXISTS `replaceRule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupId` INTEGER NOT NULL DEFAULT 1, `name` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `isRegex` INTEGER NOT NULL, `pattern` TEXT NOT NULL, `replacement` TEXT NOT NULL, `order` INTEGER NOT NULL DEFAULT 0, `sampleText` TEXT NOT NULL DEFAULT '')");
                db.h("CREATE TABLE IF NOT EXISTS `replaceRuleGroup` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, `isExpanded` INTEGER NOT NULL, `onExecution` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
                db.h("CREATE TABLE IF NOT EXISTS `Plugin` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isEnabled` INTEGER NOT NULL, `version` INTEGER NOT NULL DEFAULT 0, `name` TEXT NOT NULL, `pluginId` TEXT NOT NULL, `author` TEXT NOT NULL, `code` TEXT NOT NULL, `defVars` TEXT NOT NULL DEFAULT '{}', `userVars` TEXT NOT NULL DEFAULT '{}', `order` INTEGER NOT NULL DEFAULT 0)");
                db.h("CREATE TABLE IF NOT EXISTS `speech_rules` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isEnabled` INTEGER NOT NULL, `name` TEXT NOT NULL, `version` INTEGER NOT NULL, `ruleId` TEXT NOT NULL, `author` TEXT NOT NULL, `code` TEXT NOT NULL, `tags` TEXT NOT NULL DEFAULT '', `tagsData` TEXT NOT NULL DEFAULT '', `order` INTEGER NOT NULL DEFAULT 0)");
                db.h("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 with INSERT OR REPLACE keeps exactly one row, so running this
                // again overwrites the hash instead of adding a row.
                db.h("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '78fcaa494796c10ba20d2f89ecc40f05')");
            }

            // Compares each table's expected schema with the one found in the database.
            @Override
            public final k_2.b_2 b(m3.c_2 db) {
                // Capacity 13 equals the number of sysTts columns. Each entry mirrors the CREATE
                // statement: 1 only for the primary key, the SQL type, the default exactly as
                // written in SQL, and true for NOT NULL.
                HashMap map = new HashMap(13);
                map.put("id", new j3.c_2.a_2(1, 1, "id", "INTEGER", null, true));
                map.put("groupId", new j3.c_2.a_2(0, 1, "groupId", "INTEGER", "1", true));
                // This is the only false flag, because displayName is the one column created
                // without NOT NULL.
                map.put("displayName", new j3.c_2.a_2(0, 1, "displayName", "TEXT", null, false));
                map.put("isEnabled", new j3.c_2.a_2(0, 1, "isEnabled", "INTEGER", null, true));
                map.put("tts", new j3.c_2.a_2(0, 1, "tts", "TEXT", null, true));
                map.put("order", new j3.c_2.a_2(0, 1, "order", "INTEGER", "0", true));
                map.put("calriTia_target", new j3.c_2.a_2(0, 1, "calriTia_target", "INTEGER", null, true));
                map.put("calriTia_isStandby", new j3.c_2.a_2(0, 1, "calriTia_isStandby", "INTEGER", null, true));
                map.put("calriTia_tag", new j3.c_2.a_2(0, 1, "calriTia_tag", "TEXT", "''", true));
                map.put("calriTia_tagRuleId", new j3.c_2.a_2(0, 1, "calriTia_tagRuleId", "TEXT", "''", true));
                map.put("calriTia_tagName", new j3.c_2.a_2(0, 1, "calriTia_tagName", "TEXT", "''", true));
                map.put("calriTia_tagData", new j3.c_2.a_2(0, 1, "calriTia_tagData", "TEXT", "''", true));
                map.put("calriTia_configId", new j3.c_2.a_2(0, 1, "calriTia_configId", "INTEGER", "0", true));
                j3.c_2 sysTtsExpected = new j3.c_2("sysTts", map, new HashSet(0), new HashSet(0));
                j3.c_2 sysTtsFound = j3.c_2.a(db, "sysTts");
                // The first mismatch returns at once with the expected and found descriptions, so
                // the tables after it are not compared.
                if (!sysTtsExpected.equals(sysTtsFound)) {
                    return new k_2.b_2("sysTts(com.github.milerex.tts_server_android.data.entities.systts.SystemTts).\n Expected:\n" + sysTtsExpected + "\n Found:\n" + sysTtsFound, false);
                }
                // Capacity 7 matches the seven SystemTtsGroup columns. groupId is the primary key
                // here, with no default.
                HashMap map2 = new HashMap(7);
                map2.put("groupId", new j3.c_2.a_2(1, 1, "groupId", "INTEGER", null, true));
                map2.put("name", new j3.c_2.a_2(0, 1, "name", "TEXT", null, true));
                map2.put("order", new j3.c_2.a_2(0, 1, "order", "INTEGER", "0", true));
                map2.put("isExpanded", new j3.c_2.a_2(0, 1, "isExpanded", "INTEGER", null, true));
                map2.put("audioParams_speed", new j3.c_2.a_2(0, 1, "audioParams_speed", "REAL", "0.0", true));
                map2.put("audioParams_volume", new j3.c_2.a_2(0, 1, "audioParams_volume", "REAL", "0.0", true));
                map2.put("audioParams_pitch", new j3.c_2.a_2(0, 1, "audioParams_pitch", "REAL", "0.0", true));
                j3.c_2 groupExpected = new j3.c_2("SystemTtsGroup", map2, new HashSet(0), new HashSet(0));
                j3.c_2 groupFound = j3.c_2.a(db, "SystemTtsGroup");
                if (!groupExpected.equals(groupFound)) {
                    return new k_2.b_2("SystemTtsGroup(com.github.milerex.tts_server_android.data.entities.systts.SystemTtsGroup).\n Expected:\n" + groupExpected + "\n Found:\n" + groupFound, false);
                }
                HashMap map3 = new HashMap(9);
                map3.put("id", new j3.c_2.a_2(1, 1, "id", "INTEGER", null, true));
                map3.put("groupId", new j3.c_2.a_2(0, 1, "groupId", "INTEGER", "1", true));
                map3.put("name", new j3.c_2.a_2(0, 1, "name", "TEXT", null, true));
                map3.put("isEnabled", new j3.c_2.a_2(0, 1, "isEnabled", "INTEGER", null, true));
                map3.put("isRegex", new j3.c_2.a_2(0, 1, "isRegex", "INTEGER", null, true));
                map3.put("pattern", new j3.c_2.a_2(0, 1, "pattern", "TEXT", null, true));
                map3.put("replacement", new j3.c_2.a_2(0, 1, "replacement", "TEXT", null, true));
                map3.put("order", new j3.c_2.a_2(0, 1, "order", "INTEGER", "0", true));
                map3.put("sampleText", new j3.c_2.a_2(0, 1, "sampleText", "TEXT", "''", true));
                j3.c_2 replaceRuleExpected = new j3.c_2("replaceRule", map3, new HashSet(0), new HashSet(0));
                j3.c_2 replaceRuleFound = j3.c_2.a(db, "replaceRule");
                if (!replaceRuleExpected.equals(replaceRuleFound)) {
                    return new k_2.b_2("replaceRule(com.github.milerex.tts_server_android.data.entities.replace.ReplaceRule).\n Expected:\n" + replaceRuleExpected + "\n Found:\n" + replaceRuleFound, false);
                }
                HashMap map4 = new HashMap(5);
                map4.put("id", new j3.c_2.a_2(1, 1, "id", "INTEGER", null, true));
                map4.put("name", new j3.c_2.a_2(0, 1, "name", "TEXT", null, true));
                // No default here, unlike `order` in the other tables, because this CREATE gives
                // none. Adding one must happen in both places.
                map4.put("order", new j3.c_2.a_2(0, 1, "order", "INTEGER", null, true));
                map4.put("isExpanded", new j3.c_2.a_2(0, 1, "isExpanded", "INTEGER", null, true));
                map4.put("onExecution", new j3.c_2.a_2(0, 1, "onExecution", "INTEGER", "0", true));
                j3.c_2 replaceRuleGroupExpected = new j3.c_2("replaceRuleGroup", map4, new HashSet(0), new HashSet(0));
                j3.c_2 replaceRuleGroupFound = j3.c_2.a(db, "replaceRuleGroup");
                if (!replaceRuleGroupExpected.equals(replaceRuleGroupFound)) {
                    return new k_2.b_2("replaceRuleGroup(com.github.milerex.tts_server_android.data.entities.replace.ReplaceRuleGroup).\n Expected:\n" + replaceRuleGroupExpected + "\n Found:\n" + replaceRuleGroupFound, false);
                }
                HashMap map5 = new HashMap(10);
                map5.put("id", new j3.c_2.a_2(1, 1, "id", "INTEGER", null, true));
                map5.put("isEnabled", new j3.c_2.a_2(0, 1, "isEnabled", "INTEGER", null, true));
                map5.put("version", new j3.c_2.a_2(0, 1, "version", "INTEGER", "0", true));
                map5.put("name", new j3.c_2.a_2(0, 1, "name", "TEXT", null, true));
                map5.put("pluginId", new j3.c_2.a_2(0, 1, "pluginId", "TEXT", null, true));
                map5.put("author", new j3.c_2.a_2(0, 1, "author", "TEXT", null, true));
                map5.put("code", new j3.c_2.a_2(0, 1, "code", "TEXT", null, true));
                map5.put("defVars", new j3.c_2.a_2(0, 1, "defVars", "TEXT", "'{}'", true));
                map5.put("userVars", new j3.c_2.a_2(0, 1, "userVars", "TEXT", "'{}'", true));
                map5.put("order", new j3.c_2.a_2(0, 1, "order", "INTEGER", "0", true));
                j3.c_2 pluginExpected = new j3.c_2("Plugin", map5, new HashSet(0), new HashSet(0));
                j3.c_2 pluginFound = j3.c_2.a(db, "Plugin");
                if (!pluginExpected.equals(pluginFound)) {
                    return new k_2.b_2("Plugin(com.github.milerex.tts_server_android.data.entities.plugin.Plugin).\n Expected:\n" + pluginExpected + "\n Found:\n" + pluginFound, false);
                }
                HashMap map6 = new HashMap(10);
                map6.put("id", new j3.c_2.a_2(1, 1, "id", "INTEGER", null, true));
                map6.put("isEnabled", new j3.c_2.a_2(0, 1, "isEnabled", "INTEGER", null, true));
                map6.put("name", new j3.c_2.a_2(0, 1, "name", "TEXT", null, true));
                // This version column has no default, while the Plugin table's version defaults to
                // 0.
                map6.put("version", new j3.c_2.a_2(0, 1, "version", "INTEGER", null, true));
                map6.put("ruleId", new j3.c_2.a_2(0, 1, "ruleId", "TEXT", null, true));
                map6.put("author", new j3.c_2.a_2(0, 1, "author", "TEXT", null, true));
                map6.put("code", new j3.c_2.a_2(0, 1, "code", "TEXT", null, true));
                map6.put("tags", new j3.c_2.a_2(0, 1, "tags", "TEXT", "''", true));
                map6.put("tagsData", new j3.c_2.a_2(0, 1, "tagsData", "TEXT", "''", true));
                map6.put("order", new j3.c_2.a_2(0, 1, "order", "INTEGER", "0", true));
                j3.c_2 speechRulesExpected = new j3.c_2("speech_rules", map6, new HashSet(0), new HashSet(0));
                j3.c_2 speechRulesFound = j3.c_2.a(db, "speech_rules");
                if (!speechRulesExpected.equals(speechRulesFound)) {
                    return new k_2.b_2("speech_rules(com.github.milerex.tts_server_android.data.entities.CalriTia).\n Expected:\n" + speechRulesExpected + "\n Found:\n" + speechRulesFound, false);
                }
                // Reached only when all six tables match their expected schema.
                return new k_2.b_2(null, true);
            }
        });
        Context context = configuration.a;
        return configuration.c.a(new l3.b_2.b_3(context, configuration.b, openHelper));
    }

    @Override
    public final List f(LinkedHashMap linkedHashMap) {
        ArrayList arrayList = new ArrayList();
        // The first two numbers follow the from and to versions in the class names. From 16 on,
        // the same classes are reused with other version pairs, so a class name alone does not
        // give the step an entry performs.
        arrayList.add(new Migration7To8(7, 8, 1));
        arrayList.add(new Migration8To9(8, 9, 1));
        arrayList.add(new Migration9To10(9, 10, 1));
        arrayList.add(new Migration10To11(10, 11, 0));
        arrayList.add(new Migration11To12(11, 12, 0));
        // AppMigration is the only entry built without version arguments.
        arrayList.add(new AppMigration());
        arrayList.add(new Migration13To14(13, 14, 0));
        arrayList.add(new Migration14To15(14, 15, 0));
        arrayList.add(new Migration7To8(16, 17, 0));
        arrayList.add(new Migration8To9(17, 18, 0));
        arrayList.add(new Migration9To10(18, 19, 0));
        arrayList.add(new AutoMigration19To20(19, 20));
        arrayList.add(new Migration10To11(20, 21, 1));
        arrayList.add(new Migration11To12(21, 22, 1));
        arrayList.add(new Migration13To14(22, 23, 1));
        arrayList.add(new Migration14To15(23, 24, 1));
        return arrayList;
    }

    @Override
    public final Set<Class<Object>> h() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> i() {
        // Each of the four DAO types maps to an empty list.
        HashMap map = new HashMap();
        map.put(ItemDao.class, Collections.emptyList());
        map.put(ConfigDao.class, Collections.emptyList());
        map.put(RuleGroupDao.class, Collections.emptyList());
        map.put(RuleDao.class, Collections.emptyList());
        return map;
    }

    /**
     * Returns the ReplaceRuleDaoImpl, typed as RuleGroupDao.
     */
    @Override
    public final RuleGroupDao getReplaceRuleDao() {
        // Double-checked locking: the unlocked read serves the cached instance. The check under
        // the lock stops two threads that both saw null from creating two instances.
        if (this.replaceRuleDao != null) {
            return this.replaceRuleDao;
        }
        ReplaceRuleDaoImpl replaceRuleDaoImpl;
        synchronized (this) {
            if (this.replaceRuleDao == null) {
                this.replaceRuleDao = new ReplaceRuleDaoImpl(this);
            }
            // Read inside the lock, so the returned value is the one this thread or another
            // stored.
            replaceRuleDaoImpl = this.replaceRuleDao;
        }
        return replaceRuleDaoImpl;
    }

    /**
     * Builds and caches the SystemTtsDaoImpl, returned as ItemDao, with the same locking as above.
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
     * Despite the name, this getter builds and caches the PluginDaoImpl in pluginDao.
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
     * Builds and caches the SystemTtsGroupDaoImpl, returned as ConfigDao, with the same locking as
     * the getters above.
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
