/*
 * Builds one process-wide container lazily. The first instance call opens the Room database with
 * an extra migration and creates the shared detail repository, and later calls return the same
 * object.
 */
package app.di

import android.content.Context
import androidx.room.Room
import com.github.milerex.tts_server_android.App
import com.github.milerex.tts_server_android.data.AppDatabase
import migrations.Migration15To16

/** What the app shares: its database, opened on first use. */
class AppContainer private constructor(context: Context) {

    val database: AppDatabase = openDatabase(context, AppDatabase.NAME)

    /**
     * There is one repository per container, so every detail screen adds to the same list.
     */
    private val detailRepository = DetailRepository()

    /** Where the detail screens save their items. */
    fun repository(): DetailRepository = detailRepository

    /** The TTS configs that list screens show. */
    fun dao(): ConfigListDao = ConfigListDao(database)

    companion object {
        @Volatile
        private var container: AppContainer? = null

        // Double-checked: the volatile read skips locking once the container is set, and the
        // second check under the lock keeps two racing threads from building two containers.
        @JvmStatic
        fun instance(): AppContainer =
            container ?: synchronized(this) { container ?: AppContainer(App.context).also { container = it } }

        /** Opens the database file [name], with the schema step that AppDatabase_Impl's list lacks. */
        @JvmStatic
        fun openDatabase(context: Context, name: String): AppDatabase =
            Room.databaseBuilder(context, AppDatabase::class.java, name).addMigrations(Migration15To16()).build()

        /** The container that click handlers dispatch to: the shared [instance]. */
        @JvmStatic
        fun dispatcher(): AppContainer = instance()
    }
}
