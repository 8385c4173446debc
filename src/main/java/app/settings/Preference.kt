/*
 * Binds one SharedPreferences entry to a Compose state. The first read for a given App.context
 * loads the stored value, and every write updates the state and the file together. IntPreference
 * and ThemePreferences build on it.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.github.milerex.tts_server_android.App

/**
 * A setting kept in the app's preferences file [file] under [key]: a Compose state whose
 * every write is stored. It is read again when the app's context changes.
 */
class Preference<T>(
    private val key: String,
    private val default: T,
    private val read: SharedPreferences.(String, T) -> T,
    private val write: SharedPreferences.Editor.(String, T) -> Unit,
    private val file: String,
) : MutableState<T> {
    private val current = mutableStateOf(default)
    private var loadedFor: Context? = null

    private val preferences get() = App.context.getSharedPreferences(file, Context.MODE_PRIVATE)

    /** The value as a state that redraws its readers. */
    val state: State<T>
        get() {
            // Compared by identity: a new App.context reloads from its preferences, replacing the
            // value held in memory.
            if (loadedFor !== App.context) {
                loadedFor = App.context
                current.value = preferences.read(key, default)
            }
            return current
        }

    override var value: T
        get() = state.value
        set(value) = set(value)

    fun set(value: T) {
        // Reading state first does the load for the current context, so a later read does not
        // reload over this write.
        state
        current.value = value
        preferences.edit().apply { write(key, value) }.apply()
    }

    override fun component1(): T = value

    override fun component2(): (T) -> Unit = ::set
}
