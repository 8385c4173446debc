/*
 * Room calls migrate for the versions passed in; the body is empty, so tables and indexes stay
 * exactly as they were.
 */
package migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The schema step 13→14, also built for 22→23. [kind] tells the two uses apart; nothing in the schema changes.
 */
class Migration13To14(startVersion: Int, endVersion: Int, val kind: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
    }
}
