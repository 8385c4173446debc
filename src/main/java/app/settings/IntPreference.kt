package app.settings

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import com.github.milerex.tts_server_android.App
import kotlin.reflect.KProperty

/**
 * An Int setting kept in the app's preferences under [key]: read as Compose [state], written
 * through the property delegate, which stores every new value and hands it to [onChange]. Like
 * [Preference], it is read again from storage when the app's context changes (a new start).
 */
class IntPreference(
    private val key: String,
    private val default: Int,
    private val onChange: (Int) -> Unit = {},
) {
    private val preferences get() = App.context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    private val current = mutableIntStateOf(default)
    private var loadedFor: Context? = null

    val state: State<Int>
        get() {
            if (loadedFor !== App.context) {
                loadedFor = App.context
                current.intValue = preferences.getInt(key, default)
            }
            return current
        }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Int = state.value

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        state
        current.intValue = value
        preferences.edit().putInt(key, value).apply()
        onChange(value)
    }
}

/** The app's settings that the settings screen edits. */
object AppSettings {
    /**
     * Dark mode: 0 follows the system, 1 is light, 2 is dark ([NightMode]). A choice becomes the
     * app's night mode at once, and the running screens redraw in it; App applies it at start.
     */
    val themeMode = IntPreference("theme_mode", NightMode.FOLLOW_SYSTEM) { mode ->
        NightMode.apply(App.context, mode)
        App.configurationChanged()
    }
}
