/*
 * Turns a dark-mode choice into the night bits of the app's resources configuration, leaving all
 * other uiMode bits as they are.
 */
package app.settings

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

/**
 * Dark mode as the app's night mode: the night bits of the uiMode of the app's configuration, which
 * isSystemInDarkTheme (and so AppTheme's scheme and bar icons) and theme/languages/ThemeManager read.
 * The modes are those of [AppSettings.themeMode].
 */
object NightMode {
    const val FOLLOW_SYSTEM = 0
    const val LIGHT = 1
    const val DARK = 2

    /** Sets the night bits of [context]'s configuration for [mode]; following the system takes the system's. */
    @Suppress("DEPRECATION")
    fun apply(context: Context, mode: Int) {
        // Any value other than 1 or 2 follows the system; the system's whole uiMode is passed, and
        // withNight keeps only its night bits.
        val night = when (mode) {
            DARK -> Configuration.UI_MODE_NIGHT_YES
            LIGHT -> Configuration.UI_MODE_NIGHT_NO
            else -> Resources.getSystem().configuration.uiMode
        }
        val resources = context.resources
        resources.updateConfiguration(withNight(resources.configuration, night), resources.displayMetrics)
    }

    /** A copy of [configuration] whose night bits are those of [uiMode]. */
    fun withNight(configuration: Configuration, uiMode: Int): Configuration = Configuration(configuration).apply {
        // Example, with UI_MODE_NIGHT_MASK 0x30: uiMode 0x11 set to dark becomes 0x11 & ~0x30 =
        // 0x01, then 0x01 | 0x20 = 0x21.
        this.uiMode = this.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv() or (uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }
}
