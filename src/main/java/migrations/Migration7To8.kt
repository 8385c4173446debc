/*
 * Lets Room step between the two constructor versions; the empty migrate alters no table, column
 * or index along the way.
 */
package migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The schema step 7→8, also built for 16→17. [kind] tells the two uses apart; nothing in the schema changes.
 */
class Migration7To8(startVersion: Int, endVersion: Int, val kind: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
    }
}
