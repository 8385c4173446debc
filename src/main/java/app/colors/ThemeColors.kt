/*
 * Supplies the app's Material 3 type scale and colour schemes; both ThemeColors functions are
 * stateless, so defaultScheme's result can go straight into adjust, which returns a modified copy.
 */
package app.colors

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme

/**
 * Material 3's built-in type scale, with no styles overridden.
 */
val AppTypography = Typography()

object ThemeColors {
    /** Material's baseline scheme, used by DEFAULT and by DYNAMIC below API 31. */
    fun defaultScheme(isDark: Boolean): ColorScheme = if (isDark) darkColorScheme() else lightColorScheme()

    /** The last step before the scheme is provided: the surface tint follows the primary colour. */
    fun adjust(scheme: ColorScheme): ColorScheme = scheme.copy(surfaceTint = scheme.primary)
}
