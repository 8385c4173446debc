/*
 * The start and end versions come from the constructor, and migrate leaves the database untouched
 * when Room runs this step.
 */
package migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The schema step 14→15, also built for 23→24. [kind] tells the two uses apart; nothing in the schema changes.
 */
class Migration14To15(startVersion: Int, endVersion: Int, val kind: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
    }
}
