// Stand-in for the dynamic colour schemes of material3 for Android (API 31+), which the desktop
// jars lack: the roles are read from the system's accent and neutral palettes.
package androidx.compose.material3

import android.content.Context
import androidx.compose.ui.graphics.Color

private fun Context.system(id: Int) = Color(getColor(id))

/**
 * Roles not passed here, such as onSecondary, onTertiary, the inverse roles and outlineVariant,
 * keep lightColorScheme's baseline values, while material3 derives every role from the system
 * palettes.
 */
fun dynamicLightColorScheme(context: Context): ColorScheme = with(context) {
    lightColorScheme(
        primary = system(android.R.color.system_accent1_600),
        onPrimary = system(android.R.color.system_accent1_0),
        primaryContainer = system(android.R.color.system_accent1_100),
        onPrimaryContainer = system(android.R.color.system_accent1_900),
        secondary = system(android.R.color.system_accent2_600),
        secondaryContainer = system(android.R.color.system_accent2_100),
        tertiary = system(android.R.color.system_accent3_600),
        tertiaryContainer = system(android.R.color.system_accent3_100),
        background = system(android.R.color.system_neutral1_10),
        onBackground = system(android.R.color.system_neutral1_900),
        surface = system(android.R.color.system_neutral1_10),
        onSurface = system(android.R.color.system_neutral1_900),
        surfaceVariant = system(android.R.color.system_neutral2_100),
        onSurfaceVariant = system(android.R.color.system_neutral2_700),
        outline = system(android.R.color.system_neutral2_500),
    )
}

/**
 * As in the light scheme, roles not passed here keep darkColorScheme's baseline values.
 */
fun dynamicDarkColorScheme(context: Context): ColorScheme = with(context) {
    darkColorScheme(
        primary = system(android.R.color.system_accent1_200),
        onPrimary = system(android.R.color.system_accent1_800),
        primaryContainer = system(android.R.color.system_accent1_700),
        onPrimaryContainer = system(android.R.color.system_accent1_100),
        secondary = system(android.R.color.system_accent2_200),
        secondaryContainer = system(android.R.color.system_accent2_700),
        tertiary = system(android.R.color.system_accent3_200),
        tertiaryContainer = system(android.R.color.system_accent3_700),
        background = system(android.R.color.system_neutral1_900),
        onBackground = system(android.R.color.system_neutral1_100),
        surface = system(android.R.color.system_neutral1_900),
        onSurface = system(android.R.color.system_neutral1_100),
        surfaceVariant = system(android.R.color.system_neutral2_700),
        onSurfaceVariant = system(android.R.color.system_neutral2_200),
        outline = system(android.R.color.system_neutral2_400),
    )
}
