/*
 * A Room migration with an empty migrate: Room moves between the versions given to the constructor
 * without running any SQL.
 */
package migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The schema step 10→11, also built for 20→21. [kind] tells the two uses apart; nothing in the schema changes.
 */
class Migration10To11(startVersion: Int, endVersion: Int, val kind: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
    }
}
