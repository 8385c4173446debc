/*
 * Both versions are supplied by the caller, and migrate executes nothing, so the schema passes
 * through this step as it is.
 */
package migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The schema step 8→9, also built for 17→18. [kind] tells the two uses apart; nothing in the schema changes.
 */
class Migration8To9(startVersion: Int, endVersion: Int, val kind: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
    }
}
