/*
 * Chooses the Material 3 colour scheme for the whole app from a persisted theme choice and the
 * system dark-mode setting, then applies it together with system bar styling. On every pass
 * AppTheme first calls restoreTheme, which copies the stored choice into themeStateLazy, a single
 * state shared by the whole process. AppTheme then reads that state to pick ThemeColors' default
 * scheme, the system's dynamic palette, or one of nine ColorPalette-based palettes.
 * ThemeColors.adjust gets the last word on the chosen scheme. MaterialTheme then passes it, with
 * AppTypography, to a Surface that wraps the caller's content.
 */
package app.colors

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import app.settings.ThemePreferences
import app.ui.components.transparentSystemBars
import com.gyf.immersionbar.ImmersionBar

// ---------------------------------------------------------------------------
// Theme state
// ---------------------------------------------------------------------------

/** Lazily-initialised reactive state for the active [ThemeType]. */
val themeStateLazy: Lazy<MutableState<ThemeType>> =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED) { mutableStateOf(ThemeType.DEFAULT) }

// ---------------------------------------------------------------------------
// AppTheme composable
// ---------------------------------------------------------------------------

/**
 * Root composable for the UI.
 * Restores the persisted [ThemeType], selects the matching [ColorScheme],
 * configures the system status / navigation bar icons, lets
 * [ThemeColors.adjust] adjust the scheme and applies it to [MaterialTheme].
 *
 * @param modifier   Forwarded to the underlying [Surface].
 * @param darkTheme  Whether the system bar icons are set up for a dark theme
 *                   (defaults to the system setting).
 * @param content    The composable tree to render.
 */
@Composable
fun AppTheme(
    modifier: Modifier = Modifier,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // restoreTheme runs on every composition and recomposition of AppTheme, before the when below
    // reads themeType, so the theme always comes from ThemePreferences. A value written straight
    // into themeStateLazy without also going through ThemePreferences is replaced by the stored
    // one the next time AppTheme recomposes. If this call ran after the when, that pass would use
    // the state's previous value, which is ThemeType.DEFAULT on a cold start.
    restoreTheme()
    // The by delegate reads the state on each access, so AppTheme recomposes whenever the value in
    // themeStateLazy changes. The read in the when below happens after restoreTheme has written
    // it.
    val themeType by themeStateLazy.value
    // isDark follows the system setting, not the darkTheme parameter. The scheme choice always
    // tracks the system, and only the bar icons follow darkTheme. With darkTheme = true on a
    // device in light mode, the light scheme is used while the bars get light icons.
    val isDark = isSystemInDarkTheme()
    // The context is used only by the dynamic branch, which reads the system's dynamic colour
    // palette through it.
    val context = LocalContext.current

    // ── 1. Resolve the base ColorScheme from the active ThemeType ────────────
    val baseScheme: ColorScheme = when (themeType) {

        // This when is used as an expression and has no else branch, so a new ThemeType value will
        // not compile until it gets a branch here. ThemeColors.defaultScheme is also the DYNAMIC
        // fallback below API 31, so changing it changes both themes.
        ThemeType.DEFAULT -> ThemeColors.defaultScheme(isDark)

        // dynamicDarkColorScheme and dynamicLightColorScheme need API 31 (VERSION_CODES.S). The
        // SDK_INT check keeps them off older devices, where DYNAMIC renders exactly like DEFAULT.
        ThemeType.DYNAMIC ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Light or dark dynamic colours follow isDark, the system setting, like every
                // other branch.
                if (isDark) {
                    // Reached only on API 31 and above with the system in dark mode. The result is
                    // not remembered, so each recomposition asks the system again. It still passes
                    // through ThemeColors.adjust, so changes made there also apply to dynamic
                    // colours.
                    dynamicDarkColorScheme(context)
                } else {
                    // The light counterpart, taken when the system is not in dark mode. Like the
                    // dark call, it gets its context from LocalContext.current rather than from
                    // the activity cast further down.
                    dynamicLightColorScheme(context)
                }
            } else {
                // Fall back to the default scheme on API < 31.
                ThemeColors.defaultScheme(isDark)
            }

        // Each palette branch builds a whole scheme from the ColorPalette entries carrying its
        // prefix. It uses the Light entries when isDark is false and the Dark entries otherwise.
        // Any ColorScheme role not passed keeps the default of lightColorScheme or darkColorScheme
        // instead of a palette colour. The light and dark lists must be edited together; a role
        // added to only one of them falls back to the library default in the other mode.
        ThemeType.DRACULA_MONO ->
            if (!isDark) lightColorScheme(
                primary                 = ColorPalette.draculaMonoLightPrimary,
                onPrimary               = ColorPalette.draculaMonoLightOnPrimary,
                primaryContainer        = ColorPalette.draculaMonoLightPrimaryContainer,
                onPrimaryContainer      = ColorPalette.draculaMonoLightOnPrimaryContainer,
                inversePrimary          = ColorPalette.draculaMonoLightInversePrimary,
                secondary               = ColorPalette.draculaMonoLightSecondary,
                onSecondary             = ColorPalette.draculaMonoLightOnSecondary,
                secondaryContainer      = ColorPalette.draculaMonoLightSecondaryContainer,
                onSecondaryContainer    = ColorPalette.draculaMonoLightOnSecondaryContainer,
                tertiary                = ColorPalette.draculaMonoLightTertiary,
                onTertiary              = ColorPalette.draculaMonoLightOnTertiary,
                tertiaryContainer       = ColorPalette.draculaMonoLightTertiaryContainer,
                onTertiaryContainer     = ColorPalette.draculaMonoLightOnTertiaryContainer,
                background              = ColorPalette.draculaMonoLightBackground,
                onBackground            = ColorPalette.draculaMonoLightOnBackground,
                surface                 = ColorPalette.draculaMonoLightSurface,
                onSurface               = ColorPalette.draculaMonoLightOnSurface,
                surfaceVariant          = ColorPalette.draculaMonoLightSurfaceVariant,
                onSurfaceVariant        = ColorPalette.draculaMonoLightOnSurfaceVariant,
                surfaceTint             = ColorPalette.draculaMonoLightSurfaceTint,
                inverseSurface          = ColorPalette.draculaMonoLightInverseSurface,
                inverseOnSurface        = ColorPalette.draculaMonoLightInverseOnSurface,
                error                   = ColorPalette.draculaMonoLightError,
                onError                 = ColorPalette.draculaMonoLightOnError,
                errorContainer          = ColorPalette.draculaMonoLightErrorContainer,
                onErrorContainer        = ColorPalette.draculaMonoLightOnErrorContainer,
                outline                 = ColorPalette.draculaMonoLightOutline,
                outlineVariant          = ColorPalette.draculaMonoLightOutlineVariant,
                scrim                   = ColorPalette.draculaMonoLightScrim,
            ) else darkColorScheme(
                primary                 = ColorPalette.draculaMonoDarkPrimary,
                onPrimary               = ColorPalette.draculaMonoDarkOnPrimary,
                primaryContainer        = ColorPalette.draculaMonoDarkPrimaryContainer,
                onPrimaryContainer      = ColorPalette.draculaMonoDarkOnPrimaryContainer,
                inversePrimary          = ColorPalette.draculaMonoDarkInversePrimary,
                secondary               = ColorPalette.draculaMonoDarkSecondary,
                onSecondary             = ColorPalette.draculaMonoDarkOnSecondary,
                secondaryContainer      = ColorPalette.draculaMonoDarkSecondaryContainer,
                onSecondaryContainer    = ColorPalette.draculaMonoDarkOnSecondaryContainer,
                tertiary                = ColorPalette.draculaMonoDarkTertiary,
                onTertiary              = ColorPalette.draculaMonoDarkOnTertiary,
                tertiaryContainer       = ColorPalette.draculaMonoDarkTertiaryContainer,
                onTertiaryContainer     = ColorPalette.draculaMonoDarkOnTertiaryContainer,
                background              = ColorPalette.draculaMonoDarkBackground,
                onBackground            = ColorPalette.draculaMonoDarkOnBackground,
                surface                 = ColorPalette.draculaMonoDarkSurface,
                onSurface               = ColorPalette.draculaMonoDarkOnSurface,
                surfaceVariant          = ColorPalette.draculaMonoDarkSurfaceVariant,
                onSurfaceVariant        = ColorPalette.draculaMonoDarkOnSurfaceVariant,
                surfaceTint             = ColorPalette.draculaMonoDarkSurfaceTint,
                inverseSurface          = ColorPalette.draculaMonoDarkInverseSurface,
                inverseOnSurface        = ColorPalette.draculaMonoDarkInverseOnSurface,
                error                   = ColorPalette.draculaMonoDarkError,
                onError                 = ColorPalette.draculaMonoDarkOnError,
                errorContainer          = ColorPalette.draculaMonoDarkErrorContainer,
                onErrorContainer        = ColorPalette.draculaMonoDarkOnErrorContainer,
                outline                 = ColorPalette.draculaMonoDarkOutline,
                outlineVariant          = ColorPalette.draculaMonoDarkOutlineVariant,
                scrim                   = ColorPalette.draculaMonoDarkScrim,
            )

        // DRACULA_RED sets the same 29 roles as DRACULA_MONO, taken from the draculaRed entries.
        // Every branch lists its roles on its own, so a role added to one theme is not picked up
        // by the others.
        ThemeType.DRACULA_RED ->
            if (!isDark) lightColorScheme(
                primary                 = ColorPalette.draculaRedLightPrimary,
                onPrimary               = ColorPalette.draculaRedLightOnPrimary,
                primaryContainer        = ColorPalette.draculaRedLightPrimaryContainer,
                onPrimaryContainer      = ColorPalette.draculaRedLightOnPrimaryContainer,
                inversePrimary          = ColorPalette.draculaRedLightInversePrimary,
                secondary               = ColorPalette.draculaRedLightSecondary,
                onSecondary             = ColorPalette.draculaRedLightOnSecondary,
                secondaryContainer      = ColorPalette.draculaRedLightSecondaryContainer,
                onSecondaryContainer    = ColorPalette.draculaRedLightOnSecondaryContainer,
                tertiary                = ColorPalette.draculaRedLightTertiary,
                onTertiary              = ColorPalette.draculaRedLightOnTertiary,
                tertiaryContainer       = ColorPalette.draculaRedLightTertiaryContainer,
                onTertiaryContainer     = ColorPalette.draculaRedLightOnTertiaryContainer,
                background              = ColorPalette.draculaRedLightBackground,
                onBackground            = ColorPalette.draculaRedLightOnBackground,
                surface                 = ColorPalette.draculaRedLightSurface,
                onSurface               = ColorPalette.draculaRedLightOnSurface,
                surfaceVariant          = ColorPalette.draculaRedLightSurfaceVariant,
                onSurfaceVariant        = ColorPalette.draculaRedLightOnSurfaceVariant,
                surfaceTint             = ColorPalette.draculaRedLightSurfaceTint,
                inverseSurface          = ColorPalette.draculaRedLightInverseSurface,
                inverseOnSurface        = ColorPalette.draculaRedLightInverseOnSurface,
                error                   = ColorPalette.draculaRedLightError,
                onError                 = ColorPalette.draculaRedLightOnError,
                errorContainer          = ColorPalette.draculaRedLightErrorContainer,
                onErrorContainer        = ColorPalette.draculaRedLightOnErrorContainer,
                outline                 = ColorPalette.draculaRedLightOutline,
                outlineVariant          = ColorPalette.draculaRedLightOutlineVariant,
                scrim                   = ColorPalette.draculaRedLightScrim,
            ) else darkColorScheme(
                primary                 = ColorPalette.draculaRedDarkPrimary,
                onPrimary               = ColorPalette.draculaRedDarkOnPrimary,
                primaryContainer        = ColorPalette.draculaRedDarkPrimaryContainer,
                onPrimaryContainer      = ColorPalette.draculaRedDarkOnPrimaryContainer,
                inversePrimary          = ColorPalette.draculaRedDarkInversePrimary,
                secondary               = ColorPalette.draculaRedDarkSecondary,
                onSecondary             = ColorPalette.draculaRedDarkOnSecondary,
                secondaryContainer      = ColorPalette.draculaRedDarkSecondaryContainer,
                onSecondaryContainer    = ColorPalette.draculaRedDarkOnSecondaryContainer,
                tertiary                = ColorPalette.draculaRedDarkTertiary,
                onTertiary              = ColorPalette.draculaRedDarkOnTertiary,
                tertiaryContainer       = ColorPalette.draculaRedDarkTertiaryContainer,
                onTertiaryContainer     = ColorPalette.draculaRedDarkOnTertiaryContainer,
                background              = ColorPalette.draculaRedDarkBackground,
                onBackground            = ColorPalette.draculaRedDarkOnBackground,
                surface                 = ColorPalette.draculaRedDarkSurface,
                onSurface               = ColorPalette.draculaRedDarkOnSurface,
                surfaceVariant          = ColorPalette.draculaRedDarkSurfaceVariant,
                onSurfaceVariant        = ColorPalette.draculaRedDarkOnSurfaceVariant,
                surfaceTint             = ColorPalette.draculaRedDarkSurfaceTint,
                inverseSurface          = ColorPalette.draculaRedDarkInverseSurface,
                inverseOnSurface        = ColorPalette.draculaRedDarkInverseOnSurface,
                error                   = ColorPalette.draculaRedDarkError,
                onError                 = ColorPalette.draculaRedDarkOnError,
                errorContainer          = ColorPalette.draculaRedDarkErrorContainer,
                onErrorContainer        = ColorPalette.draculaRedDarkOnErrorContainer,
                outline                 = ColorPalette.draculaRedDarkOutline,
                outlineVariant          = ColorPalette.draculaRedDarkOutlineVariant,
                scrim                   = ColorPalette.draculaRedDarkScrim,
            )

        // Entry names follow prefix, then Light or Dark, then the role. For example,
        // rockDarkOutline is the outline colour in dark mode.
        ThemeType.ROCK ->
            if (!isDark) lightColorScheme(
                primary                 = ColorPalette.rockLightPrimary,
                onPrimary               = ColorPalette.rockLightOnPrimary,
                primaryContainer        = ColorPalette.rockLightPrimaryContainer,
                onPrimaryContainer      = ColorPalette.rockLightOnPrimaryContainer,
                inversePrimary          = ColorPalette.rockLightInversePrimary,
                secondary               = ColorPalette.rockLightSecondary,
                onSecondary             = ColorPalette.rockLightOnSecondary,
                secondaryContainer      = ColorPalette.rockLightSecondaryContainer,
                onSecondaryContainer    = ColorPalette.rockLightOnSecondaryContainer,
                tertiary                = ColorPalette.rockLightTertiary,
                onTertiary              = ColorPalette.rockLightOnTertiary,
                tertiaryContainer       = ColorPalette.rockLightTertiaryContainer,
                onTertiaryContainer     = ColorPalette.rockLightOnTertiaryContainer,
                background              = ColorPalette.rockLightBackground,
                onBackground            = ColorPalette.rockLightOnBackground,
                surface                 = ColorPalette.rockLightSurface,
                onSurface               = ColorPalette.rockLightOnSurface,
                surfaceVariant          = ColorPalette.rockLightSurfaceVariant,
                onSurfaceVariant        = ColorPalette.rockLightOnSurfaceVariant,
                surfaceTint             = ColorPalette.rockLightSurfaceTint,
                inverseSurface          = ColorPalette.rockLightInverseSurface,
                inverseOnSurface        = ColorPalette.rockLightInverseOnSurface,
                error                   = ColorPalette.rockLightError,
                onError                 = ColorPalette.rockLightOnError,
                errorContainer          = ColorPalette.rockLightErrorContainer,
                onErrorContainer        = ColorPalette.rockLightOnErrorContainer,
                outline                 = ColorPalette.rockLightOutline,
                outlineVariant          = ColorPalette.rockLightOutlineVariant,
                scrim                   = ColorPalette.rockLightScrim,
            ) else darkColorScheme(
                primary                 = ColorPalette.rockDarkPrimary,
                onPrimary               = ColorPalette.rockDarkOnPrimary,
                primaryContainer        = ColorPalette.rockDarkPrimaryContainer,
                onPrimaryContainer      = ColorPalette.rockDarkOnPrimaryContainer,
                inversePrimary          = ColorPalette.rockDarkInversePrimary,
                secondary               = ColorPalette.rockDarkSecondary,
                onSecondary             = ColorPalette.rockDarkOnSecondary,
                secondaryContainer      = ColorPalette.rockDarkSecondaryContainer,
                onSecondaryContainer    = ColorPalette.rockDarkOnSecondaryContainer,
                tertiary                = ColorPalette.rockDarkTertiary,
                onTertiary              = ColorPalette.rockDarkOnTertiary,
                tertiaryContainer       = ColorPalette.rockDarkTertiaryContainer,
                onTertiaryContainer     = ColorPalette.rockDarkOnTertiaryContainer,
                background              = ColorPalette.rockDarkBackground,
                onBackground            = ColorPalette.rockDarkOnBackground,
                surface                 = ColorPalette.rockDarkSurface,
                onSurface               = ColorPalette.rockDarkOnSurface,
                surfaceVariant          = ColorPalette.rockDarkSurfaceVariant,
                onSurfaceVariant        = ColorPalette.rockDarkOnSurfaceVariant,
                surfaceTint             = ColorPalette.rockDarkSurfaceTint,
                inverseSurface          = ColorPalette.rockDarkInverseSurface,
                inverseOnSurface        = ColorPalette.rockDarkInverseOnSurface,
                error                   = ColorPalette.rockDarkError,
                onError                 = ColorPalette.rockDarkOnError,
                errorContainer          = ColorPalette.rockDarkErrorContainer,
                onErrorContainer        = ColorPalette.rockDarkOnErrorContainer,
                outline                 = ColorPalette.rockDarkOutline,
                outlineVariant          = ColorPalette.rockDarkOutlineVariant,
                scrim                   = ColorPalette.rockDarkScrim,
            )

        // RED and DRACULA_RED are separate branches that read separate entries, so editing one
        // palette leaves the other unchanged.
        ThemeType.RED ->
            if (!isDark) lightColorScheme(
                primary                 = ColorPalette.redLightPrimary,
                onPrimary               = ColorPalette.redLightOnPrimary,
                primaryContainer        = ColorPalette.redLightPrimaryContainer,
                onPrimaryContainer      = ColorPalette.redLightOnPrimaryContainer,
                inversePrimary          = ColorPalette.redLightInversePrimary,
                secondary               = ColorPalette.redLightSecondary,
                onSecondary             = ColorPalette.redLightOnSecondary,
                secondaryContainer      = ColorPalette.redLightSecondaryContainer,
                onSecondaryContainer    = ColorPalette.redLightOnSecondaryContainer,
                tertiary                = ColorPalette.redLightTertiary,
                onTertiary              = ColorPalette.redLightOnTertiary,
                tertiaryContainer       = ColorPalette.redLightTertiaryContainer,
                onTertiaryContainer     = ColorPalette.redLightOnTertiaryContainer,
                background              = ColorPalette.redLightBackground,
                onBackground            = ColorPalette.redLightOnBackground,
                surface                 = ColorPalette.redLightSurface,
                onSurface               = ColorPalette.redLightOnSurface,
                surfaceVariant          = ColorPalette.redLightSurfaceVariant,
                onSurfaceVariant        = ColorPalette.redLightOnSurfaceVariant,
                surfaceTint             = ColorPalette.redLightSurfaceTint,
                inverseSurface          = ColorPalette.redLightInverseSurface,
                inverseOnSurface        = ColorPalette.redLightInverseOnSurface,
                error                   = ColorPalette.redLightError,
                onError                 = ColorPalette.redLightOnError,
                errorContainer          = ColorPalette.redLightErrorContainer,
                onErrorContainer        = ColorPalette.redLightOnErrorContainer,
                outline                 = ColorPalette.redLightOutline,
                outlineVariant          = ColorPalette.redLightOutlineVariant,
                scrim                   = ColorPalette.redLightScrim,
            ) else darkColorScheme(
                primary                 = ColorPalette.redDarkPrimary,
                onPrimary               = ColorPalette.redDarkOnPrimary,
                primaryContainer        = ColorPalette.redDarkPrimaryContainer,
                onPrimaryContainer      = ColorPalette.redDarkOnPrimaryContainer,
                inversePrimary          = ColorPalette.redDarkInversePrimary,
                secondary               = ColorPalette.redDarkSecondary,
                onSecondary             = ColorPalette.redDarkOnSecondary,
                secondaryContainer      = ColorPalette.redDarkSecondaryContainer,
                onSecondaryContainer    = ColorPalette.redDarkOnSecondaryContainer,
                tertiary                = ColorPalette.redDarkTertiary,
                onTertiary              = ColorPalette.redDarkOnTertiary,
                tertiaryContainer       = ColorPalette.redDarkTertiaryContainer,
                onTertiaryContainer     = ColorPalette.redDarkOnTertiaryContainer,
                background              = ColorPalette.redDarkBackground,
                onBackground            = ColorPalette.redDarkOnBackground,
                surface                 = ColorPalette.redDarkSurface,
                onSurface               = ColorPalette.redDarkOnSurface,
                surfaceVariant          = ColorPalette.redDarkSurfaceVariant,
                onSurfaceVariant        = ColorPalette.redDarkOnSurfaceVariant,
                surfaceTint             = ColorPalette.redDarkSurfaceTint,
                inverseSurface          = ColorPalette.redDarkInverseSurface,
                inverseOnSurface        = ColorPalette.redDarkInverseOnSurface,
                error                   = ColorPalette.redDarkError,
                onError                 = ColorPalette.redDarkOnError,
                errorContainer          = ColorPalette.redDarkErrorContainer,
                onErrorContainer        = ColorPalette.redDarkOnErrorContainer,
                outline                 = ColorPalette.redDarkOutline,
                outlineVariant          = ColorPalette.redDarkOutlineVariant,
                scrim                   = ColorPalette.redDarkScrim,
            )

        // GREEN and OLIVE_GREEN likewise read disjoint entry sets, green and oliveGreen.
        ThemeType.GREEN ->
            if (!isDark) lightColorScheme(
                primary                 = ColorPalette.greenLightPrimary,
                onPrimary               = ColorPalette.greenLightOnPrimary,
                primaryContainer        = ColorPalette.greenLightPrimaryContainer,
                onPrimaryContainer      = ColorPalette.greenLightOnPrimaryContainer,
                inversePrimary          = ColorPalette.greenLightInversePrimary,
                secondary               = ColorPalette.greenLightSecondary,
                onSecondary             = ColorPalette.greenLightOnSecondary,
                secondaryContainer      = ColorPalette.greenLightSecondaryContainer,
                onSecondaryContainer    = ColorPalette.greenLightOnSecondaryContainer,
                tertiary                = ColorPalette.greenLightTertiary,
                onTertiary              = ColorPalette.greenLightOnTertiary,
                tertiaryContainer       = ColorPalette.greenLightTertiaryContainer,
                onTertiaryContainer     = ColorPalette.greenLightOnTertiaryContainer,
                background              = ColorPalette.greenLightBackground,
                onBackground            = ColorPalette.greenLightOnBackground,
                surface                 = ColorPalette.greenLightSurface,
                onSurface               = ColorPalette.greenLightOnSurface,
                surfaceVariant          = ColorPalette.greenLightSurfaceVariant,
                onSurfaceVariant        = ColorPalette.greenLightOnSurfaceVariant,
                surfaceTint             = ColorPalette.greenLightSurfaceTint,
                inverseSurface          = ColorPalette.greenLightInverseSurface,
                inverseOnSurface        = ColorPalette.greenLightInverseOnSurface,
                error                   = ColorPalette.greenLightError,
                onError                 = ColorPalette.greenLightOnError,
                errorContainer          = ColorPalette.greenLightErrorContainer,
                onErrorContainer        = ColorPalette.greenLightOnErrorContainer,
                outline                 = ColorPalette.greenLightOutline,
                outlineVariant          = ColorPalette.greenLightOutlineVariant,
                scrim                   = ColorPalette.greenLightScrim,
            ) else darkColorScheme(
                primary                 = ColorPalette.greenDarkPrimary,
                onPrimary               = ColorPalette.greenDarkOnPrimary,
                primaryContainer        = ColorPalette.greenDarkPrimaryContainer,
                onPrimaryContainer      = ColorPalette.greenDarkOnPrimaryContainer,
                inversePrimary          = ColorPalette.greenDarkInversePrimary,
                secondary               = ColorPalette.greenDarkSecondary,
                onSecondary             = ColorPalette.greenDarkOnSecondary,
                secondaryContainer      = ColorPalette.greenDarkSecondaryContainer,
                onSecondaryContainer    = ColorPalette.greenDarkOnSecondaryContainer,
                tertiary                = ColorPalette.greenDarkTertiary,
                onTertiary              = ColorPalette.greenDarkOnTertiary,
                tertiaryContainer       = ColorPalette.greenDarkTertiaryContainer,
                onTertiaryContainer     = ColorPalette.greenDarkOnTertiaryContainer,
                background              = ColorPalette.greenDarkBackground,
                onBackground            = ColorPalette.greenDarkOnBackground,
                surface                 = ColorPalette.greenDarkSurface,
                onSurface               = ColorPalette.greenDarkOnSurface,
                surfaceVariant          = ColorPalette.greenDarkSurfaceVariant,
                onSurfaceVariant        = ColorPalette.greenDarkOnSurfaceVariant,
                surfaceTint             = ColorPalette.greenDarkSurfaceTint,
                inverseSurface          = ColorPalette.greenDarkInverseSurface,
                inverseOnSurface        = ColorPalette.greenDarkInverseOnSurface,
                error                   = ColorPalette.greenDarkError,
                onError                 = ColorPalette.greenDarkOnError,
                errorContainer          = ColorPalette.greenDarkErrorContainer,
                onErrorContainer        = ColorPalette.greenDarkOnErrorContainer,
                outline                 = ColorPalette.greenDarkOutline,
                outlineVariant          = ColorPalette.greenDarkOutlineVariant,
                scrim                   = ColorPalette.greenDarkScrim,
            )

        // The prefix here is camel case, oliveGreen, with Light or Dark following it.
        ThemeType.OLIVE_GREEN ->
            if (!isDark) lightColorScheme(
                primary                 = ColorPalette.oliveGreenLightPrimary,
                onPrimary               = ColorPalette.oliveGreenLightOnPrimary,
                primaryContainer        = ColorPalette.oliveGreenLightPrimaryContainer,
                onPrimaryContainer      = ColorPalette.oliveGreenLightOnPrimaryContainer,
                inversePrimary          = ColorPalette.oliveGreenLightInversePrimary,
                secondary               = ColorPalette.oliveGreenLightSecondary,
                onSecondary             = ColorPalette.oliveGreenLightOnSecondary,
                secondaryContainer      = ColorPalette.oliveGreenLightSecondaryContainer,
                onSecondaryContainer    = ColorPalette.oliveGreenLightOnSecondaryContainer,
                tertiary                = ColorPalette.oliveGreenLightTertiary,
                onTertiary              = ColorPalette.oliveGreenLightOnTertiary,
                tertiaryContainer       = ColorPalette.oliveGreenLightTertiaryContainer,
                onTertiaryContainer     = ColorPalette.oliveGreenLightOnTertiaryContainer,
                background              = ColorPalette.oliveGreenLightBackground,
                onBackground            = ColorPalette.oliveGreenLightOnBackground,
                surface                 = ColorPalette.oliveGreenLightSurface,
                onSurface               = ColorPalette.oliveGreenLightOnSurface,
                surfaceVariant          = ColorPalette.oliveGreenLightSurfaceVariant,
                onSurfaceVariant        = ColorPalette.oliveGreenLightOnSurfaceVariant,
                surfaceTint             = ColorPalette.oliveGreenLightSurfaceTint,
                inverseSurface          = ColorPalette.oliveGreenLightInverseSurface,
                inverseOnSurface        = ColorPalette.oliveGreenLightInverseOnSurface,
                error                   = ColorPalette.oliveGreenLightError,
                onError                 = ColorPalette.oliveGreenLightOnError,
                errorContainer          = ColorPalette.oliveGreenLightErrorContainer,
                onErrorContainer        = ColorPalette.oliveGreenLightOnErrorContainer,
                outline                 = ColorPalette.oliveGreenLightOutline,
                outlineVariant          = ColorPalette.oliveGreenLightOutlineVariant,
                scrim                   = ColorPalette.oliveGreenLightScrim,
            ) else darkColorScheme(
                primary                 = ColorPalette.oliveGreenDarkPrimary,
                onPrimary               = ColorPalette.oliveGreenDarkOnPrimary,
                primaryContainer        = ColorPalette.oliveGreenDarkPrimaryContainer,
                onPrimaryContainer      = ColorPalette.oliveGreenDarkOnPrimaryContainer,
                inversePrimary          = ColorPalette.oliveGreenDarkInversePrimary,
                secondary               = ColorPalette.oliveGreenDarkSecondary,
                onSecondary             = ColorPalette.oliveGreenDarkOnSecondary,
                secondaryContainer      = ColorPalette.oliveGreenDarkSecondaryContainer,
                onSecondaryContainer    = ColorPalette.oliveGreenDarkOnSecondaryContainer,
                tertiary                = ColorPalette.oliveGreenDarkTertiary,
                onTertiary              = ColorPalette.oliveGreenDarkOnTertiary,
                tertiaryContainer       = ColorPalette.oliveGreenDarkTertiaryContainer,
                onTertiaryContainer     = ColorPalette.oliveGreenDarkOnTertiaryContainer,
                background              = ColorPalette.oliveGreenDarkBackground,
                onBackground            = ColorPalette.oliveGreenDarkOnBackground,
                surface                 = ColorPalette.oliveGreenDarkSurface,
                onSurface               = ColorPalette.oliveGreenDarkOnSurface,
                surfaceVariant          = ColorPalette.oliveGreenDarkSurfaceVariant,
                onSurfaceVariant        = ColorPalette.oliveGreenDarkOnSurfaceVariant,
                surfaceTint             = ColorPalette.oliveGreenDarkSurfaceTint,
                inverseSurface          = ColorPalette.oliveGreenDarkInverseSurface,
                inverseOnSurface        = ColorPalette.oliveGreenDarkInverseOnSurface,
                error                   = ColorPalette.oliveGreenDarkError,
                onError                 = ColorPalette.oliveGreenDarkOnError,
                errorContainer          = ColorPalette.oliveGreenDarkErrorContainer,
                onErrorContainer        = ColorPalette.oliveGreenDarkOnErrorContainer,
                outline                 = ColorPalette.oliveGreenDarkOutline,
                outlineVariant          = ColorPalette.oliveGreenDarkOutlineVariant,
                scrim                   = ColorPalette.oliveGreenDarkScrim,
            )

        // YELLOW follows the same light/dark switch on isDark as the other palettes.
        ThemeType.YELLOW ->
            if (!isDark) lightColorScheme(
                primary                 = ColorPalette.yellowLightPrimary,
                onPrimary               = ColorPalette.yellowLightOnPrimary,
                primaryContainer        = ColorPalette.yellowLightPrimaryContainer,
                onPrimaryContainer      = ColorPalette.yellowLightOnPrimaryContainer,
                inversePrimary          = ColorPalette.yellowLightInversePrimary,
                secondary               = ColorPalette.yellowLightSecondary,
                onSecondary             = ColorPalette.yellowLightOnSecondary,
                secondaryContainer      = ColorPalette.yellowLightSecondaryContainer,
                onSecondaryContainer    = ColorPalette.yellowLightOnSecondaryContainer,
                tertiary                = ColorPalette.yellowLightTertiary,
                onTertiary              = ColorPalette.yellowLightOnTertiary,
                tertiaryContainer       = ColorPalette.yellowLightTertiaryContainer,
                onTertiaryContainer     = ColorPalette.yellowLightOnTertiaryContainer,
                background              = ColorPalette.yellowLightBackground,
                onBackground            = ColorPalette.yellowLightOnBackground,
                surface                 = ColorPalette.yellowLightSurface,
                onSurface               = ColorPalette.yellowLightOnSurface,
                surfaceVariant          = ColorPalette.yellowLightSurfaceVariant,
                onSurfaceVariant        = ColorPalette.yellowLightOnSurfaceVariant,
                surfaceTint             = ColorPalette.yellowLightSurfaceTint,
                inverseSurface          = ColorPalette.yellowLightInverseSurface,
                inverseOnSurface        = ColorPalette.yellowLightInverseOnSurface,
                error                   = ColorPalette.yellowLightError,
                onError                 = ColorPalette.yellowLightOnError,
                errorContainer          = ColorPalette.yellowLightErrorContainer,
                onErrorContainer        = ColorPalette.yellowLightOnErrorContainer,
                outline                 = ColorPalette.yellowLightOutline,
                outlineVariant          = ColorPalette.yellowLightOutlineVariant,
                scrim                   = ColorPalette.yellowLightScrim,
            ) else darkColorScheme(
                primary                 = ColorPalette.yellowDarkPrimary,
                onPrimary               = ColorPalette.yellowDarkOnPrimary,
                primaryContainer        = ColorPalette.yellowDarkPrimaryContainer,
                onPrimaryContainer      = ColorPalette.yellowDarkOnPrimaryContainer,
                inversePrimary          = ColorPalette.yellowDarkInversePrimary,
                secondary               = ColorPalette.yellowDarkSecondary,
                onSecondary             = ColorPalette.yellowDarkOnSecondary,
                secondaryContainer      = ColorPalette.yellowDarkSecondaryContainer,
                onSecondaryContainer    = ColorPalette.yellowDarkOnSecondaryContainer,
                tertiary                = ColorPalette.yellowDarkTertiary,
                onTertiary              = ColorPalette.yellowDarkOnTertiary,
                tertiaryContainer       = ColorPalette.yellowDarkTertiaryContainer,
                onTertiaryContainer     = ColorPalette.yellowDarkOnTertiaryContainer,
                background              = ColorPalette.yellowDarkBackground,
                onBackground            = ColorPalette.yellowDarkOnBackground,
                surface                 = ColorPalette.yellowDarkSurface,
                onSurface               = ColorPalette.yellowDarkOnSurface,
                surfaceVariant          = ColorPalette.yellowDarkSurfaceVariant,
                onSurfaceVariant        = ColorPalette.yellowDarkOnSurfaceVariant,
                surfaceTint             = ColorPalette.yellowDarkSurfaceTint,
                inverseSurface          = ColorPalette.yellowDarkInverseSurface,
                inverseOnSurface        = ColorPalette.yellowDarkInverseOnSurface,
                error                   = ColorPalette.yellowDarkError,
                onError                 = ColorPalette.yellowDarkOnError,
                errorContainer          = ColorPalette.yellowDarkErrorContainer,
                onErrorContainer        = ColorPalette.yellowDarkOnErrorContainer,
                outline                 = ColorPalette.yellowDarkOutline,
                outlineVariant          = ColorPalette.yellowDarkOutlineVariant,
                scrim                   = ColorPalette.yellowDarkScrim,
            )

        // ORANGE sets the same 29 roles with the orange entries.
        ThemeType.ORANGE ->
            if (!isDark) lightColorScheme(
                primary                 = ColorPalette.orangeLightPrimary,
                onPrimary               = ColorPalette.orangeLightOnPrimary,
                primaryContainer        = ColorPalette.orangeLightPrimaryContainer,
                onPrimaryContainer      = ColorPalette.orangeLightOnPrimaryContainer,
                inversePrimary          = ColorPalette.orangeLightInversePrimary,
                secondary               = ColorPalette.orangeLightSecondary,
                onSecondary             = ColorPalette.orangeLightOnSecondary,
                secondaryContainer      = ColorPalette.orangeLightSecondaryContainer,
                onSecondaryContainer    = ColorPalette.orangeLightOnSecondaryContainer,
                tertiary                = ColorPalette.orangeLightTertiary,
                onTertiary              = ColorPalette.orangeLightOnTertiary,
                tertiaryContainer       = ColorPalette.orangeLightTertiaryContainer,
                onTertiaryContainer     = ColorPalette.orangeLightOnTertiaryContainer,
                background              = ColorPalette.orangeLightBackground,
                onBackground            = ColorPalette.orangeLightOnBackground,
                surface                 = ColorPalette.orangeLightSurface,
                onSurface               = ColorPalette.orangeLightOnSurface,
                surfaceVariant          = ColorPalette.orangeLightSurfaceVariant,
                onSurfaceVariant        = ColorPalette.orangeLightOnSurfaceVariant,
                surfaceTint             = ColorPalette.orangeLightSurfaceTint,
                inverseSurface          = ColorPalette.orangeLightInverseSurface,
                inverseOnSurface        = ColorPalette.orangeLightInverseOnSurface,
                error                   = ColorPalette.orangeLightError,
                onError                 = ColorPalette.orangeLightOnError,
                errorContainer          = ColorPalette.orangeLightErrorContainer,
                onErrorContainer        = ColorPalette.orangeLightOnErrorContainer,
                outline                 = ColorPalette.orangeLightOutline,
                outlineVariant          = ColorPalette.orangeLightOutlineVariant,
                scrim                   = ColorPalette.orangeLightScrim,
            ) else darkColorScheme(
                primary                 = ColorPalette.orangeDarkPrimary,
                onPrimary               = ColorPalette.orangeDarkOnPrimary,
                primaryContainer        = ColorPalette.orangeDarkPrimaryContainer,
                onPrimaryContainer      = ColorPalette.orangeDarkOnPrimaryContainer,
                inversePrimary          = ColorPalette.orangeDarkInversePrimary,
                secondary               = ColorPalette.orangeDarkSecondary,
                onSecondary             = ColorPalette.orangeDarkOnSecondary,
                secondaryContainer      = ColorPalette.orangeDarkSecondaryContainer,
                onSecondaryContainer    = ColorPalette.orangeDarkOnSecondaryContainer,
                tertiary                = ColorPalette.orangeDarkTertiary,
                onTertiary              = ColorPalette.orangeDarkOnTertiary,
                tertiaryContainer       = ColorPalette.orangeDarkTertiaryContainer,
                onTertiaryContainer     = ColorPalette.orangeDarkOnTertiaryContainer,
                background              = ColorPalette.orangeDarkBackground,
                onBackground            = ColorPalette.orangeDarkOnBackground,
                surface                 = ColorPalette.orangeDarkSurface,
                onSurface               = ColorPalette.orangeDarkOnSurface,
                surfaceVariant          = ColorPalette.orangeDarkSurfaceVariant,
                onSurfaceVariant        = ColorPalette.orangeDarkOnSurfaceVariant,
                surfaceTint             = ColorPalette.orangeDarkSurfaceTint,
                inverseSurface          = ColorPalette.orangeDarkInverseSurface,
                inverseOnSurface        = ColorPalette.orangeDarkInverseOnSurface,
                error                   = ColorPalette.orangeDarkError,
                onError                 = ColorPalette.orangeDarkOnError,
                errorContainer          = ColorPalette.orangeDarkErrorContainer,
                onErrorContainer        = ColorPalette.orangeDarkOnErrorContainer,
                outline                 = ColorPalette.orangeDarkOutline,
                outlineVariant          = ColorPalette.orangeDarkOutlineVariant,
                scrim                   = ColorPalette.orangeDarkScrim,
            )

        // PINK is the last branch. A new ThemeType needs a branch shaped like this one, with both
        // a light and a dark list.
        ThemeType.PINK ->
            if (!isDark) lightColorScheme(
                primary                 = ColorPalette.pinkLightPrimary,
                onPrimary               = ColorPalette.pinkLightOnPrimary,
                primaryContainer        = ColorPalette.pinkLightPrimaryContainer,
                onPrimaryContainer      = ColorPalette.pinkLightOnPrimaryContainer,
                inversePrimary          = ColorPalette.pinkLightInversePrimary,
                secondary               = ColorPalette.pinkLightSecondary,
                onSecondary             = ColorPalette.pinkLightOnSecondary,
                secondaryContainer      = ColorPalette.pinkLightSecondaryContainer,
                onSecondaryContainer    = ColorPalette.pinkLightOnSecondaryContainer,
                tertiary                = ColorPalette.pinkLightTertiary,
                onTertiary              = ColorPalette.pinkLightOnTertiary,
                tertiaryContainer       = ColorPalette.pinkLightTertiaryContainer,
                onTertiaryContainer     = ColorPalette.pinkLightOnTertiaryContainer,
                background              = ColorPalette.pinkLightBackground,
                onBackground            = ColorPalette.pinkLightOnBackground,
                surface                 = ColorPalette.pinkLightSurface,
                onSurface               = ColorPalette.pinkLightOnSurface,
                surfaceVariant          = ColorPalette.pinkLightSurfaceVariant,
                onSurfaceVariant        = ColorPalette.pinkLightOnSurfaceVariant,
                surfaceTint             = ColorPalette.pinkLightSurfaceTint,
                inverseSurface          = ColorPalette.pinkLightInverseSurface,
                inverseOnSurface        = ColorPalette.pinkLightInverseOnSurface,
                error                   = ColorPalette.pinkLightError,
                onError                 = ColorPalette.pinkLightOnError,
                errorContainer          = ColorPalette.pinkLightErrorContainer,
                onErrorContainer        = ColorPalette.pinkLightOnErrorContainer,
                outline                 = ColorPalette.pinkLightOutline,
                outlineVariant          = ColorPalette.pinkLightOutlineVariant,
                scrim                   = ColorPalette.pinkLightScrim,
            ) else darkColorScheme(
                primary                 = ColorPalette.pinkDarkPrimary,
                onPrimary               = ColorPalette.pinkDarkOnPrimary,
                primaryContainer        = ColorPalette.pinkDarkPrimaryContainer,
                onPrimaryContainer      = ColorPalette.pinkDarkOnPrimaryContainer,
                inversePrimary          = ColorPalette.pinkDarkInversePrimary,
                secondary               = ColorPalette.pinkDarkSecondary,
                onSecondary             = ColorPalette.pinkDarkOnSecondary,
                secondaryContainer      = ColorPalette.pinkDarkSecondaryContainer,
                onSecondaryContainer    = ColorPalette.pinkDarkOnSecondaryContainer,
                tertiary                = ColorPalette.pinkDarkTertiary,
                onTertiary              = ColorPalette.pinkDarkOnTertiary,
                tertiaryContainer       = ColorPalette.pinkDarkTertiaryContainer,
                onTertiaryContainer     = ColorPalette.pinkDarkOnTertiaryContainer,
                background              = ColorPalette.pinkDarkBackground,
                onBackground            = ColorPalette.pinkDarkOnBackground,
                surface                 = ColorPalette.pinkDarkSurface,
                onSurface               = ColorPalette.pinkDarkOnSurface,
                surfaceVariant          = ColorPalette.pinkDarkSurfaceVariant,
                onSurfaceVariant        = ColorPalette.pinkDarkOnSurfaceVariant,
                surfaceTint             = ColorPalette.pinkDarkSurfaceTint,
                inverseSurface          = ColorPalette.pinkDarkInverseSurface,
                inverseOnSurface        = ColorPalette.pinkDarkInverseOnSurface,
                error                   = ColorPalette.pinkDarkError,
                onError                 = ColorPalette.pinkDarkOnError,
                errorContainer          = ColorPalette.pinkDarkErrorContainer,
                onErrorContainer        = ColorPalette.pinkDarkOnErrorContainer,
                outline                 = ColorPalette.pinkDarkOutline,
                outlineVariant          = ColorPalette.pinkDarkOutlineVariant,
                scrim                   = ColorPalette.pinkDarkScrim,
            )
    }

    // ── 2. Configure the system status bar and navigation bar ────────────────
    val activity = LocalView.current.context as ComponentActivity
    // The cast on the line above throws ClassCastException unless the view's context is itself a
    // ComponentActivity. AppTheme therefore has to be the content of a ComponentActivity and not
    // sit under a wrapped context. This setup is not inside an effect, so it runs again on every
    // recomposition of AppTheme. !darkTheme asks for dark icons when the theme is light. 0.2f is
    // the bar alpha ImmersionBar uses instead when the device cannot draw dark icons.
    // keyboardEnable(true) lets ImmersionBar adjust the layout for the soft keyboard.
    ImmersionBar.with(activity)
        .statusBarDarkFont(!darkTheme, 0.2f)
        .navigationBarDarkIcon(!darkTheme, 0.2f)
        .keyboardEnable(true)
        .init()

    // This is called on every recomposition, after the system bars are set up and before the
    // scheme is provided to the content.
    transparentSystemBars()

    // ── 3. Let ThemeColors adjust the selected scheme ────────────────────────
    val finalScheme = ThemeColors.adjust(baseScheme)

    // ── 4. Provide typography + colour scheme down the tree ──────────────────
    MaterialTheme(
        colorScheme = finalScheme,
        typography = AppTypography,
    ) {
        // MaterialTheme.colorScheme is read inside the MaterialTheme block. The background is
        // therefore finalScheme.background, after ThemeColors.adjust, not baseScheme.background.
        // The modifier passed to AppTheme is applied here and nowhere else.
        Surface(
            modifier = modifier,
            color = MaterialTheme.colorScheme.background,
            content = content,
        )
    }
}

// ---------------------------------------------------------------------------
// Theme restore helper
// ---------------------------------------------------------------------------

/**
 * Reads the persisted [ThemeType] from [ThemePreferences] (falling back to
 * [ThemeType.DEFAULT] if that fails), applies it to [themeStateLazy] and
 * writes it back to the preferences.
 * The fallback after a failed read is applied but not written back.
 */
@Composable
fun restoreTheme() {
    // Any Exception thrown while reading the preference is printed and replaced by
    // ThemeType.DEFAULT, so a failed read never aborts composition. Throwables that are not
    // Exceptions still propagate.
    var readFailed = false
    // The try is an expression whose value is either the stored theme or the catch block's last
    // expression, and readFailed records which one it was. Example: if the read throws, theme is
    // DEFAULT, readFailed is true, the state becomes DEFAULT and nothing is saved. The next call
    // of restoreTheme tries the read again.
    val theme: ThemeType = try {
        // Only this read sits inside the try, so an exception from saveTheme further down is not
        // caught here. Whatever this returns is written to the state unchecked.
        ThemePreferences.theme.value
    } catch (e: Exception) {
        // The trace goes to standard error, and nothing else reports the failure; the UI just
        // shows the DEFAULT scheme.
        e.printStackTrace()
        // Setting the flag here is what keeps the fallback out of storage. Example: the stored
        // theme is ROCK and one read throws. Without this flag the save below would write DEFAULT,
        // and every later successful read would return DEFAULT instead of ROCK.
        readFailed = true
        // DEFAULT is also the state's initial value, so a failed read looks the same as a cold
        // start where nothing was restored.
        ThemeType.DEFAULT
    }
    // Reading themeStateLazy.value creates the state on first use, under the lazy lock.
    // mutableStateOf compares values structurally, so writing a value equal to the current one
    // does not invalidate readers. For example, if the state holds RED and the preference returns
    // RED, nothing recomposes. If the state holds DEFAULT and the preference returns GREEN, the
    // when below reads GREEN, and later passes write GREEN again without changing anything.
    themeStateLazy.value.value = theme
    // saveTheme is called on every pass but the fallback, so a failed read never replaces the
    // stored theme with DEFAULT. The call also repeats on each
    // recomposition of AppTheme even when the theme has not changed.
    if (!readFailed) ThemePreferences.saveTheme(theme)
}
