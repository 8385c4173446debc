package com.github.milerex.tts_server_android.data

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** The schema step 12→13, between 11→12 and 13→14 in the list; nothing in the schema changes. */
class AppMigration : Migration(12, 13) {
    override fun migrate(db: SupportSQLiteDatabase) {
    }
}
