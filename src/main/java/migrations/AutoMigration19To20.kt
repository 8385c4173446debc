/*
 * The migrate body is empty, so Room passes through the given versions without altering any table.
 */
package migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** The schema step 19→20; nothing in the schema changes. */
class AutoMigration19To20(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
    }
}
