/*
 * Wraps the generic Preference for Int values in the "settings" file, exposing it both as a
 * Compose state and as a delegated property. AppSettings uses it for the theme mode.
 */
package app.settings

import android.content.SharedPreferences
import androidx.compose.runtime.State
import com.github.milerex.tts_server_android.App
import kotlin.reflect.KProperty

/**
 * An Int setting kept in the app's preferences under [key]: a [Preference] read as Compose [state],
 * written through the property delegate, which stores every new value and hands it to [onChange].
 */
class IntPreference(
    key: String,
    default: Int,
    private val onChange: (Int) -> Unit = {},
) {
    private val preference = Preference(key, default, SharedPreferences::getInt, { k, value -> putInt(k, value) }, "settings")

    val state: State<Int> get() = preference.state

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Int = preference.value

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        // Stores the value first, then calls onChange, so the listener already reads the new
        // value; onChange runs on every write, even an unchanged one.
        preference.set(value)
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
        // Example: choosing 2 stores it, sets the night bits to dark, then tells App that the
        // configuration changed.
        App.configurationChanged()
    }
}
