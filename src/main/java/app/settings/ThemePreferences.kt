package app.settings

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.colors.ThemeType
import com.github.milerex.tts_server_android.App

/** The chosen [ThemeType], kept in the app's preferences and read back when the app starts. */
object ThemePreferences {
    private const val KEY = "theme"
    private val state = mutableStateOf(ThemeType.DEFAULT)
    private var loadedFor: Context? = null

    private val preferences get() = App.context.getSharedPreferences("theme", Context.MODE_PRIVATE)

    val theme: State<ThemeType>
        get() {
            if (loadedFor !== App.context) {
                loadedFor = App.context
                state.value = preferences.getString(KEY, null)
                    ?.let { name -> ThemeType.entries.firstOrNull { it.name == name } }
                    ?: ThemeType.DEFAULT
            }
            return state
        }

    fun saveTheme(theme: ThemeType) {
        this.theme
        state.value = theme
        preferences.edit().putString(KEY, theme.name).apply()
    }
}
