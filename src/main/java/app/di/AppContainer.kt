package app.di

import android.content.Context
import androidx.room.Room
import com.github.milerex.tts_server_android.App
import com.github.milerex.tts_server_android.data.AppDatabase

/** What the app shares: its database, opened on first use. */
class AppContainer private constructor(context: Context) {

    val database: AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, AppDatabase.NAME).build()

    private val detailRepository = DetailRepository()

    /** Where the detail screens save their items. */
    fun repository(): DetailRepository = detailRepository

    /** The TTS configs that list screens show. */
    fun dao(): ConfigListDao = ConfigListDao(database)

    companion object {
        @Volatile
        private var container: AppContainer? = null

        @JvmStatic
        fun instance(): AppContainer =
            container ?: synchronized(this) { container ?: AppContainer(App.context).also { container = it } }

        /** The container that click handlers dispatch to: the shared [instance]. */
        @JvmStatic
        fun dispatcher(): AppContainer = instance()
    }
}
