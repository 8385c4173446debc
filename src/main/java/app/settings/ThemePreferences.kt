/*
 * Stores the chosen theme as its enum name in the "theme" file.
 */
package app.settings

import androidx.compose.runtime.State
import app.colors.ThemeType

/** The chosen [ThemeType], kept in the app's preferences and read back when the app starts. */
object ThemePreferences {
    /**
     * A missing or unknown stored name reads as ThemeType.DEFAULT, so renaming an entry drops a
     * saved choice.
     */
    private val preference = Preference(
        "theme",
        ThemeType.DEFAULT,
        { key, default -> getString(key, null)?.let { name -> ThemeType.entries.firstOrNull { it.name == name } } ?: default },
        { key, theme -> putString(key, theme.name) },
        "theme",
    )

    val theme: State<ThemeType> get() = preference.state

    fun saveTheme(theme: ThemeType) = preference.set(theme)
}
