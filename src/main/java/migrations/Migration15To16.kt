/*
 * Unlike the other steps, its versions are fixed at 15 and 16 in the superclass call, and migrate
 * runs no SQL.
 */
package migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The schema step 15→16, which AppDatabase_Impl's list lacks: the app's database builder adds it.
 * Nothing in the schema changes.
 */
class Migration15To16 : Migration(15, 16) {
    override fun migrate(db: SupportSQLiteDatabase) {
    }
}
