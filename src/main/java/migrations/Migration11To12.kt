/*
 * Its migrate runs no statements, so the step between the constructor's start and end versions
 * only changes the recorded version.
 */
package migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The schema step 11→12, also built for 21→22. [kind] tells the two uses apart; nothing in the schema changes.
 */
class Migration11To12(startVersion: Int, endVersion: Int, val kind: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
    }
}
