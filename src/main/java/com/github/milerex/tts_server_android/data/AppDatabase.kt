package com.github.milerex.tts_server_android.data

import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import data.rules.ConfigDao
import data.rules.ItemDao
import data.rules.RuleDao
import data.rules.RuleGroupDao

/**
 * The app's Room database (schema version [VERSION]); [AppDatabase_Impl] creates its six tables and
 * builds the four DAOs.
 */
abstract class AppDatabase : RoomDatabase() {

    /** The replace rules and their groups. */
    abstract fun getSystemTtsDao(): ItemDao

    /** The TTS configs and their groups. */
    abstract fun getSystemTtsGroupDao(): ConfigDao

    /** The speech rules. */
    abstract fun getReplaceRuleDao(): RuleGroupDao

    /** The plugins. */
    abstract fun getReplaceRuleGroupDao(): RuleDao

    override fun clearAllTables() {
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            TABLES.forEach { db.execSQL("DELETE FROM `$it`") }
            setTransactionSuccessful()
        } finally {
            endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    /**
     * The open-helper callbacks that do not depend on the schema; the implementation adds
     * createAllTables and onValidateSchema.
     */
    abstract inner class OpenHelperDelegate : RoomOpenHelper.Delegate(VERSION) {
        override fun dropAllTables(db: SupportSQLiteDatabase) {
            TABLES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
            mCallbacks?.forEach { it.onDestructiveMigration(db) }
        }

        override fun onCreate(db: SupportSQLiteDatabase) {
            mCallbacks?.forEach { it.onCreate(db) }
        }

        override fun onOpen(db: SupportSQLiteDatabase) {
            mDatabase = db
            internalInitInvalidationTracker(db)
            mCallbacks?.forEach { it.onOpen(db) }
        }

        override fun onPreMigrate(db: SupportSQLiteDatabase) {
            dropFtsSyncTriggers(db)
        }
    }

    companion object {
        const val VERSION = 24
        const val NAME = "app.db"
        val TABLES = arrayOf("sysTts", "SystemTtsGroup", "replaceRule", "replaceRuleGroup", "Plugin", "speech_rules")
    }
}
