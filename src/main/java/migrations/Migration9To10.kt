/*
 * The empty migrate makes this step a version bump only, between whichever start and end versions
 * the constructor receives.
 */
package migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The schema step 9→10, also built for 18→19. [kind] tells the two uses apart; nothing in the schema changes.
 */
class Migration9To10(startVersion: Int, endVersion: Int, val kind: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
    }
}
