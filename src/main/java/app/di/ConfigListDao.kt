/*
 * Exposes a database's config stream to list screens.
 */
package app.di

import com.github.milerex.tts_server_android.data.AppDatabase
import kotlinx.coroutines.flow.Flow

/** The TTS configs as one list: [prepare] opens the database, [flowAll] gives every change of the list. */
class ConfigListDao(private val database: AppDatabase) {
    /**
     * Reading writableDatabase opens, creates or migrates the file now, not on the first query.
     */
    fun prepare() {
        database.openHelper.writableDatabase
    }

    fun flowAll(): Flow<List<Any>?> = database.getSystemTtsGroupDao().configs
}
