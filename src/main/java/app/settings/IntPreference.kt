package app.settings

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import com.github.milerex.tts_server_android.App
import kotlin.reflect.KProperty

/**
 * An Int setting kept in the app's preferences under [key]: read as Compose [state], written
 * through the property delegate, which stores every new value.
 */
class IntPreference(private val key: String, private val default: Int) {
    private val preferences get() = App.context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    private val current by lazy { mutableIntStateOf(preferences.getInt(key, default)) }

    val state: State<Int> get() = current

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Int = current.intValue

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        current.intValue = value
        preferences.edit().putInt(key, value).apply()
    }
}

/** The app's settings that the settings screen edits. */
object AppSettings {
    /** Dark mode: 0 follows the system, 1 is light, 2 is dark. */
    val themeMode = IntPreference("theme_mode", 0)
}
