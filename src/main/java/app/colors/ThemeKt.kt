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
import app.ui.components.bindWindowToView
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
                    dynamicDarkColorScheme(context)
                } else {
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
                primary                 = ColorPalette.draculaMonoPrimaryLight,
                onPrimary               = ColorPalette.draculaMonoOnPrimaryLight,
                primaryContainer        = ColorPalette.draculaMonoPrimaryContainerLight,
                onPrimaryContainer      = ColorPalette.draculaMonoOnPrimaryContainerLight,
                inversePrimary          = ColorPalette.draculaMonoInversePrimaryLight,
                secondary               = ColorPalette.draculaMonoSecondaryLight,
                onSecondary             = ColorPalette.draculaMonoOnSecondaryLight,
                secondaryContainer      = ColorPalette.draculaMonoSecondaryContainerLight,
                onSecondaryContainer    = ColorPalette.draculaMonoOnSecondaryContainerLight,
                tertiary                = ColorPalette.draculaMonoTertiaryLight,
                onTertiary              = ColorPalette.draculaMonoOnTertiaryLight,
                tertiaryContainer       = ColorPalette.draculaMonoTertiaryContainerLight,
                onTertiaryContainer     = ColorPalette.draculaMonoOnTertiaryContainerLight,
                background              = ColorPalette.draculaMonoBackgroundLight,
                onBackground            = ColorPalette.draculaMonoOnBackgroundLight,
                surface                 = ColorPalette.draculaMonoSurfaceLight,
                onSurface               = ColorPalette.draculaMonoOnSurfaceLight,
                surfaceVariant          = ColorPalette.draculaMonoSurfaceVariantLight,
                onSurfaceVariant        = ColorPalette.draculaMonoOnSurfaceVariantLight,
                surfaceTint             = ColorPalette.draculaMonoSurfaceTintLight,
                inverseSurface          = ColorPalette.draculaMonoInverseSurfaceLight,
                inverseOnSurface        = ColorPalette.draculaMonoInverseOnSurfaceLight,
                error                   = ColorPalette.draculaMonoErrorLight,
                onError                 = ColorPalette.draculaMonoOnErrorLight,
                errorContainer          = ColorPalette.draculaMonoErrorContainerLight,
                onErrorContainer        = ColorPalette.draculaMonoOnErrorContainerLight,
                outline                 = ColorPalette.draculaMonoOutlineLight,
                outlineVariant          = ColorPalette.draculaMonoOutlineVariantLight,
                scrim                   = ColorPalette.draculaMonoScrimLight,
            ) else darkColorScheme(
                primary                 = ColorPalette.draculaMonoPrimaryDark,
                onPrimary               = ColorPalette.draculaMonoOnPrimaryDark,
                primaryContainer        = ColorPalette.draculaMonoPrimaryContainerDark,
                onPrimaryContainer      = ColorPalette.draculaMonoOnPrimaryContainerDark,
                inversePrimary          = ColorPalette.draculaMonoInversePrimaryDark,
                secondary               = ColorPalette.draculaMonoSecondaryDark,
                onSecondary             = ColorPalette.draculaMonoOnSecondaryDark,
                secondaryContainer      = ColorPalette.draculaMonoSecondaryContainerDark,
                onSecondaryContainer    = ColorPalette.draculaMonoOnSecondaryContainerDark,
                tertiary                = ColorPalette.draculaMonoTertiaryDark,
                onTertiary              = ColorPalette.draculaMonoOnTertiaryDark,
                tertiaryContainer       = ColorPalette.draculaMonoTertiaryContainerDark,
                onTertiaryContainer     = ColorPalette.draculaMonoOnTertiaryContainerDark,
                background              = ColorPalette.draculaMonoBackgroundDark,
                onBackground            = ColorPalette.draculaMonoOnBackgroundDark,
                surface                 = ColorPalette.draculaMonoSurfaceDark,
                onSurface               = ColorPalette.draculaMonoOnSurfaceDark,
                surfaceVariant          = ColorPalette.draculaMonoSurfaceVariantDark,
                onSurfaceVariant        = ColorPalette.draculaMonoOnSurfaceVariantDark,
                surfaceTint             = ColorPalette.draculaMonoSurfaceTintDark,
                inverseSurface          = ColorPalette.draculaMonoInverseSurfaceDark,
                inverseOnSurface        = ColorPalette.draculaMonoInverseOnSurfaceDark,
                error                   = ColorPalette.draculaMonoErrorDark,
                onError                 = ColorPalette.draculaMonoOnErrorDark,
                errorContainer          = ColorPalette.draculaMonoErrorContainerDark,
                onErrorContainer        = ColorPalette.draculaMonoOnErrorContainerDark,
                outline                 = ColorPalette.draculaMonoOutlineDark,
                outlineVariant          = ColorPalette.draculaMonoOutlineVariantDark,
                scrim                   = ColorPalette.draculaMonoScrimDark,
            )

        // DRACULA_RED sets the same 29 roles as DRACULA_MONO, taken from the draculaRed entries.
        // Every branch lists its roles on its own, so a role added to one theme is not picked up
        // by the others.
        ThemeType.DRACULA_RED ->
            if (!isDark) lightColorScheme(
                primary                 = ColorPalette.draculaRedPrimaryLight,
                onPrimary               = ColorPalette.draculaRedOnPrimaryLight,
                primaryContainer        = ColorPalette.draculaRedPrimaryContainerLight,
                onPrimaryContainer      = ColorPalette.draculaRedOnPrimaryContainerLight,
                inversePrimary          = ColorPalette.draculaRedInversePrimaryLight,
                secondary               = ColorPalette.draculaRedSecondaryLight,
                onSecondary             = ColorPalette.draculaRedOnSecondaryLight,
                secondaryContainer      = ColorPalette.draculaRedSecondaryContainerLight,
                onSecondaryContainer    = ColorPalette.draculaRedOnSecondaryContainerLight,
                tertiary                = ColorPalette.draculaRedTertiaryLight,
                onTertiary              = ColorPalette.draculaRedOnTertiaryLight,
                tertiaryContainer       = ColorPalette.draculaRedTertiaryContainerLight,
                onTertiaryContainer     = ColorPalette.draculaRedOnTertiaryContainerLight,
                background              = ColorPalette.draculaRedBackgroundLight,
                onBackground            = ColorPalette.draculaRedOnBackgroundLight,
                surface                 = ColorPalette.draculaRedSurfaceLight,
                onSurface               = ColorPalette.draculaRedOnSurfaceLight,
                surfaceVariant          = ColorPalette.draculaRedSurfaceVariantLight,
                onSurfaceVariant        = ColorPalette.draculaRedOnSurfaceVariantLight,
                surfaceTint             = ColorPalette.draculaRedSurfaceTintLight,
                inverseSurface          = ColorPalette.draculaRedInverseSurfaceLight,
                inverseOnSurface        = ColorPalette.draculaRedInverseOnSurfaceLight,
                error                   = ColorPalette.draculaRedErrorLight,
                onError                 = ColorPalette.draculaRedOnErrorLight,
                errorContainer          = ColorPalette.draculaRedErrorContainerLight,
                onErrorContainer        = ColorPalette.draculaRedOnErrorContainerLight,
                outline                 = ColorPalette.draculaRedOutlineLight,
                outlineVariant          = ColorPalette.draculaRedOutlineVariantLight,
                scrim                   = ColorPalette.draculaRedScrimLight,
            ) else darkColorScheme(
                primary                 = ColorPalette.draculaRedPrimaryDark,
                onPrimary               = ColorPalette.draculaRedOnPrimaryDark,
                primaryContainer        = ColorPalette.draculaRedPrimaryContainerDark,
                onPrimaryContainer      = ColorPalette.draculaRedOnPrimaryContainerDark,
                inversePrimary          = ColorPalette.draculaRedInversePrimaryDark,
                secondary               = ColorPalette.draculaRedSecondaryDark,
                onSecondary             = ColorPalette.draculaRedOnSecondaryDark,
                secondaryContainer      = ColorPalette.draculaRedSecondaryContainerDark,
                onSecondaryContainer    = ColorPalette.draculaRedOnSecondaryContainerDark,
                tertiary                = ColorPalette.draculaRedTertiaryDark,
                onTertiary              = ColorPalette.draculaRedOnTertiaryDark,
                tertiaryContainer       = ColorPalette.draculaRedTertiaryContainerDark,
                onTertiaryContainer     = ColorPalette.draculaRedOnTertiaryContainerDark,
                background              = ColorPalette.draculaRedBackgroundDark,
                onBackground            = ColorPalette.draculaRedOnBackgroundDark,
                surface                 = ColorPalette.draculaRedSurfaceDark,
                onSurface               = ColorPalette.draculaRedOnSurfaceDark,
                surfaceVariant          = ColorPalette.draculaRedSurfaceVariantDark,
                onSurfaceVariant        = ColorPalette.draculaRedOnSurfaceVariantDark,
                surfaceTint             = ColorPalette.draculaRedSurfaceTintDark,
                inverseSurface          = ColorPalette.draculaRedInverseSurfaceDark,
                inverseOnSurface        = ColorPalette.draculaRedInverseOnSurfaceDark,
                error                   = ColorPalette.draculaRedErrorDark,
                onError                 = ColorPalette.draculaRedOnErrorDark,
                errorContainer          = ColorPalette.draculaRedErrorContainerDark,
                onErrorContainer        = ColorPalette.draculaRedOnErrorContainerDark,
                outline                 = ColorPalette.draculaRedOutlineDark,
                outlineVariant          = ColorPalette.draculaRedOutlineVariantDark,
                scrim                   = ColorPalette.draculaRedScrimDark,
            )

        // Entry names follow prefix, then Light or Dark, then the role. For example,
        // rockDarkOutline is the outline colour in dark mode.
        ThemeType.ROCK ->
            if (!isDark) lightColorScheme(
                primary                 = ColorPalette.rockPrimaryLight,
                onPrimary               = ColorPalette.rockOnPrimaryLight,
                primaryContainer        = ColorPalette.rockPrimaryContainerLight,
                onPrimaryContainer      = ColorPalette.rockOnPrimaryContainerLight,
                inversePrimary          = ColorPalette.rockInversePrimaryLight,
                secondary               = ColorPalette.rockSecondaryLight,
                onSecondary             = ColorPalette.rockOnSecondaryLight,
                secondaryContainer      = ColorPalette.rockSecondaryContainerLight,
                onSecondaryContainer    = ColorPalette.rockOnSecondaryContainerLight,
                tertiary                = ColorPalette.rockTertiaryLight,
                onTertiary              = ColorPalette.rockOnTertiaryLight,
                tertiaryContainer       = ColorPalette.rockTertiaryContainerLight,
                onTertiaryContainer     = ColorPalette.rockOnTertiaryContainerLight,
                background              = ColorPalette.rockBackgroundLight,
                onBackground            = ColorPalette.rockOnBackgroundLight,
                surface                 = ColorPalette.rockSurfaceLight,
                onSurface               = ColorPalette.rockOnSurfaceLight,
                surfaceVariant          = ColorPalette.rockSurfaceVariantLight,
                onSurfaceVariant        = ColorPalette.rockOnSurfaceVariantLight,
                surfaceTint             = ColorPalette.rockSurfaceTintLight,
                inverseSurface          = ColorPalette.rockInverseSurfaceLight,
                inverseOnSurface        = ColorPalette.rockInverseOnSurfaceLight,
                error                   = ColorPalette.rockErrorLight,
                onError                 = ColorPalette.rockOnErrorLight,
                errorContainer          = ColorPalette.rockErrorContainerLight,
                onErrorContainer        = ColorPalette.rockOnErrorContainerLight,
                outline                 = ColorPalette.rockOutlineLight,
                outlineVariant          = ColorPalette.rockOutlineVariantLight,
                scrim                   = ColorPalette.rockScrimLight,
            ) else darkColorScheme(
                primary                 = ColorPalette.rockPrimaryDark,
                onPrimary               = ColorPalette.rockOnPrimaryDark,
                primaryContainer        = ColorPalette.rockPrimaryContainerDark,
                onPrimaryContainer      = ColorPalette.rockOnPrimaryContainerDark,
                inversePrimary          = ColorPalette.rockInversePrimaryDark,
                secondary               = ColorPalette.rockSecondaryDark,
                onSecondary             = ColorPalette.rockOnSecondaryDark,
                secondaryContainer      = ColorPalette.rockSecondaryContainerDark,
                onSecondaryContainer    = ColorPalette.rockOnSecondaryContainerDark,
                tertiary                = ColorPalette.rockTertiaryDark,
                onTertiary              = ColorPalette.rockOnTertiaryDark,
                tertiaryContainer       = ColorPalette.rockTertiaryContainerDark,
                onTertiaryContainer     = ColorPalette.rockOnTertiaryContainerDark,
                background              = ColorPalette.rockBackgroundDark,
                onBackground            = ColorPalette.rockOnBackgroundDark,
                surface                 = ColorPalette.rockSurfaceDark,
                onSurface               = ColorPalette.rockOnSurfaceDark,
                surfaceVariant          = ColorPalette.rockSurfaceVariantDark,
                onSurfaceVariant        = ColorPalette.rockOnSurfaceVariantDark,
                surfaceTint             = ColorPalette.rockSurfaceTintDark,
                inverseSurface          = ColorPalette.rockInverseSurfaceDark,
                inverseOnSurface        = ColorPalette.rockInverseOnSurfaceDark,
                error                   = ColorPalette.rockErrorDark,
                onError                 = ColorPalette.rockOnErrorDark,
                errorContainer          = ColorPalette.rockErrorContainerDark,
                onErrorContainer        = ColorPalette.rockOnErrorContainerDark,
                outline                 = ColorPalette.rockOutlineDark,
                outlineVariant          = ColorPalette.rockOutlineVariantDark,
                scrim                   = ColorPalette.rockScrimDark,
            )

        // RED and DRACULA_RED are separate branches that read separate entries, so editing one
        // palette leaves the other unchanged.
        ThemeType.RED ->
            if (!isDark) lightColorScheme(
                primary                 = ColorPalette.redPrimaryLight,
                onPrimary               = ColorPalette.redOnPrimaryLight,
                primaryContainer        = ColorPalette.redPrimaryContainerLight,
                onPrimaryContainer      = ColorPalette.redOnPrimaryContainerLight,
                inversePrimary          = ColorPalette.redInversePrimaryLight,
                secondary               = ColorPalette.redSecondaryLight,
                onSecondary             = ColorPalette.redOnSecondaryLight,
                secondaryContainer      = ColorPalette.redSecondaryContainerLight,
                onSecondaryContainer    = ColorPalette.redOnSecondaryContainerLight,
                tertiary                = ColorPalette.redTertiaryLight,
                onTertiary              = ColorPalette.redOnTertiaryLight,
                tertiaryContainer       = ColorPalette.redTertiaryContainerLight,
                onTertiaryContainer     = ColorPalette.redOnTertiaryContainerLight,
                background              = ColorPalette.redBackgroundLight,
                onBackground            = ColorPalette.redOnBackgroundLight,
                surface                 = ColorPalette.redSurfaceLight,
                onSurface               = ColorPalette.redOnSurfaceLight,
                surfaceVariant          = ColorPalette.redSurfaceVariantLight,
                onSurfaceVariant        = ColorPalette.redOnSurfaceVariantLight,
                surfaceTint             = ColorPalette.redSurfaceTintLight,
                inverseSurface          = ColorPalette.redInverseSurfaceLight,
                inverseOnSurface        = ColorPalette.redInverseOnSurfaceLight,
                error                   = ColorPalette.redErrorLight,
                onError                 = ColorPalette.redOnErrorLight,
                errorContainer          = ColorPalette.redErrorContainerLight,
                onErrorContainer        = ColorPalette.redOnErrorContainerLight,
                outline                 = ColorPalette.redOutlineLight,
                outlineVariant          = ColorPalette.redOutlineVariantLight,
                scrim                   = ColorPalette.redScrimLight,
            ) else darkColorScheme(
                primary                 = ColorPalette.redPrimaryDark,
                onPrimary               = ColorPalette.redOnPrimaryDark,
                primaryContainer        = ColorPalette.redPrimaryContainerDark,
                onPrimaryContainer      = ColorPalette.redOnPrimaryContainerDark,
                inversePrimary          = ColorPalette.redInversePrimaryDark,
                secondary               = ColorPalette.redSecondaryDark,
                onSecondary             = ColorPalette.redOnSecondaryDark,
                secondaryContainer      = ColorPalette.redSecondaryContainerDark,
                onSecondaryContainer    = ColorPalette.redOnSecondaryContainerDark,
                tertiary                = ColorPalette.redTertiaryDark,
                onTertiary              = ColorPalette.redOnTertiaryDark,
                tertiaryContainer       = ColorPalette.redTertiaryContainerDark,
                onTertiaryContainer     = ColorPalette.redOnTertiaryContainerDark,
                background              = ColorPalette.redBackgroundDark,
                onBackground            = ColorPalette.redOnBackgroundDark,
                surface                 = ColorPalette.redSurfaceDark,
                onSurface               = ColorPalette.redOnSurfaceDark,
                surfaceVariant          = ColorPalette.redSurfaceVariantDark,
                onSurfaceVariant        = ColorPalette.redOnSurfaceVariantDark,
                surfaceTint             = ColorPalette.redSurfaceTintDark,
                inverseSurface          = ColorPalette.redInverseSurfaceDark,
                inverseOnSurface        = ColorPalette.redInverseOnSurfaceDark,
                error                   = ColorPalette.redErrorDark,
                onError                 = ColorPalette.redOnErrorDark,
                errorContainer          = ColorPalette.redErrorContainerDark,
                onErrorContainer        = ColorPalette.redOnErrorContainerDark,
                outline                 = ColorPalette.redOutlineDark,
                outlineVariant          = ColorPalette.redOutlineVariantDark,
                scrim                   = ColorPalette.redScrimDark,
            )

        // GREEN and OLIVE_GREEN likewise read disjoint entry sets, green and oliveGreen.
        ThemeType.GREEN ->
            if (!isDark) lightColorScheme(
                primary                 = ColorPalette.greenPrimaryLight,
                onPrimary               = ColorPalette.greenOnPrimaryLight,
                primaryContainer        = ColorPalette.greenPrimaryContainerLight,
                onPrimaryContainer      = ColorPalette.greenOnPrimaryContainerLight,
                inversePrimary          = ColorPalette.greenInversePrimaryLight,
                secondary               = ColorPalette.greenSecondaryLight,
                onSecondary             = ColorPalette.greenOnSecondaryLight,
                secondaryContainer      = ColorPalette.greenSecondaryContainerLight,
                onSecondaryContainer    = ColorPalette.greenOnSecondaryContainerLight,
                tertiary                = ColorPalette.greenTertiaryLight,
                onTertiary              = ColorPalette.greenOnTertiaryLight,
                tertiaryContainer       = ColorPalette.greenTertiaryContainerLight,
                onTertiaryContainer     = ColorPalette.greenOnTertiaryContainerLight,
                background              = ColorPalette.greenBackgroundLight,
                onBackground            = ColorPalette.greenOnBackgroundLight,
                surface                 = ColorPalette.greenSurfaceLight,
                onSurface               = ColorPalette.greenOnSurfaceLight,
                surfaceVariant          = ColorPalette.greenSurfaceVariantLight,
                onSurfaceVariant        = ColorPalette.greenOnSurfaceVariantLight,
                surfaceTint             = ColorPalette.greenSurfaceTintLight,
                inverseSurface          = ColorPalette.greenInverseSurfaceLight,
                inverseOnSurface        = ColorPalette.greenInverseOnSurfaceLight,
                error                   = ColorPalette.greenErrorLight,
                onError                 = ColorPalette.greenOnErrorLight,
                errorContainer          = ColorPalette.greenErrorContainerLight,
                onErrorContainer        = ColorPalette.greenOnErrorContainerLight,
                outline                 = ColorPalette.greenOutlineLight,
                outlineVariant          = ColorPalette.greenOutlineVariantLight,
                scrim                   = ColorPalette.greenScrimLight,
            ) else darkColorScheme(
                primary                 = ColorPalette.greenPrimaryDark,
                onPrimary               = ColorPalette.greenOnPrimaryDark,
                primaryContainer        = ColorPalette.greenPrimaryContainerDark,
                onPrimaryContainer      = ColorPalette.greenOnPrimaryContainerDark,
                inversePrimary          = ColorPalette.greenInversePrimaryDark,
                secondary               = ColorPalette.greenSecondaryDark,
                onSecondary             = ColorPalette.greenOnSecondaryDark,
                secondaryContainer      = ColorPalette.greenSecondaryContainerDark,
                onSecondaryContainer    = ColorPalette.greenOnSecondaryContainerDark,
                tertiary                = ColorPalette.greenTertiaryDark,
                onTertiary              = ColorPalette.greenOnTertiaryDark,
                tertiaryContainer       = ColorPalette.greenTertiaryContainerDark,
                onTertiaryContainer     = ColorPalette.greenOnTertiaryContainerDark,
                background              = ColorPalette.greenBackgroundDark,
                onBackground            = ColorPalette.greenOnBackgroundDark,
                surface                 = ColorPalette.greenSurfaceDark,
                onSurface               = ColorPalette.greenOnSurfaceDark,
                surfaceVariant          = ColorPalette.greenSurfaceVariantDark,
                onSurfaceVariant        = ColorPalette.greenOnSurfaceVariantDark,
                surfaceTint             = ColorPalette.greenSurfaceTintDark,
                inverseSurface          = ColorPalette.greenInverseSurfaceDark,
                inverseOnSurface        = ColorPalette.greenInverseOnSurfaceDark,
                error                   = ColorPalette.greenErrorDark,
                onError                 = ColorPalette.greenOnErrorDark,
                errorContainer          = ColorPalette.greenErrorContainerDark,
                onErrorContainer        = ColorPalette.greenOnErrorContainerDark,
                outline                 = ColorPalette.greenOutlineDark,
                outlineVariant          = ColorPalette.greenOutlineVariantDark,
                scrim                   = ColorPalette.greenScrimDark,
            )

        // The prefix here is camel case, oliveGreen, with Light or Dark following it.
        ThemeType.OLIVE_GREEN ->
            if (!isDark) lightColorScheme(
                primary                 = ColorPalette.oliveGreenPrimaryLight,
                onPrimary               = ColorPalette.oliveGreenOnPrimaryLight,
                primaryContainer        = ColorPalette.oliveGreenPrimaryContainerLight,
                onPrimaryContainer      = ColorPalette.oliveGreenOnPrimaryContainerLight,
                inversePrimary          = ColorPalette.oliveGreenInversePrimaryLight,
                secondary               = ColorPalette.oliveGreenSecondaryLight,
                onSecondary             = ColorPalette.oliveGreenOnSecondaryLight,
                secondaryContainer      = ColorPalette.oliveGreenSecondaryContainerLight,
                onSecondaryContainer    = ColorPalette.oliveGreenOnSecondaryContainerLight,
                tertiary                = ColorPalette.oliveGreenTertiaryLight,
                onTertiary              = ColorPalette.oliveGreenOnTertiaryLight,
                tertiaryContainer       = ColorPalette.oliveGreenTertiaryContainerLight,
                onTertiaryContainer     = ColorPalette.oliveGreenOnTertiaryContainerLight,
                background              = ColorPalette.oliveGreenBackgroundLight,
                onBackground            = ColorPalette.oliveGreenOnBackgroundLight,
                surface                 = ColorPalette.oliveGreenSurfaceLight,
                onSurface               = ColorPalette.oliveGreenOnSurfaceLight,
                surfaceVariant          = ColorPalette.oliveGreenSurfaceVariantLight,
                onSurfaceVariant        = ColorPalette.oliveGreenOnSurfaceVariantLight,
                surfaceTint             = ColorPalette.oliveGreenSurfaceTintLight,
                inverseSurface          = ColorPalette.oliveGreenInverseSurfaceLight,
                inverseOnSurface        = ColorPalette.oliveGreenInverseOnSurfaceLight,
                error                   = ColorPalette.oliveGreenErrorLight,
                onError                 = ColorPalette.oliveGreenOnErrorLight,
                errorContainer          = ColorPalette.oliveGreenErrorContainerLight,
                onErrorContainer        = ColorPalette.oliveGreenOnErrorContainerLight,
                outline                 = ColorPalette.oliveGreenOutlineLight,
                outlineVariant          = ColorPalette.oliveGreenOutlineVariantLight,
                scrim                   = ColorPalette.oliveGreenScrimLight,
            ) else darkColorScheme(
                primary                 = ColorPalette.oliveGreenPrimaryDark,
                onPrimary               = ColorPalette.oliveGreenOnPrimaryDark,
                primaryContainer        = ColorPalette.oliveGreenPrimaryContainerDark,
                onPrimaryContainer      = ColorPalette.oliveGreenOnPrimaryContainerDark,
                inversePrimary          = ColorPalette.oliveGreenInversePrimaryDark,
                secondary               = ColorPalette.oliveGreenSecondaryDark,
                onSecondary             = ColorPalette.oliveGreenOnSecondaryDark,
                secondaryContainer      = ColorPalette.oliveGreenSecondaryContainerDark,
                onSecondaryContainer    = ColorPalette.oliveGreenOnSecondaryContainerDark,
                tertiary                = ColorPalette.oliveGreenTertiaryDark,
                onTertiary              = ColorPalette.oliveGreenOnTertiaryDark,
                tertiaryContainer       = ColorPalette.oliveGreenTertiaryContainerDark,
                onTertiaryContainer     = ColorPalette.oliveGreenOnTertiaryContainerDark,
                background              = ColorPalette.oliveGreenBackgroundDark,
                onBackground            = ColorPalette.oliveGreenOnBackgroundDark,
                surface                 = ColorPalette.oliveGreenSurfaceDark,
                onSurface               = ColorPalette.oliveGreenOnSurfaceDark,
                surfaceVariant          = ColorPalette.oliveGreenSurfaceVariantDark,
                onSurfaceVariant        = ColorPalette.oliveGreenOnSurfaceVariantDark,
                surfaceTint             = ColorPalette.oliveGreenSurfaceTintDark,
                inverseSurface          = ColorPalette.oliveGreenInverseSurfaceDark,
                inverseOnSurface        = ColorPalette.oliveGreenInverseOnSurfaceDark,
                error                   = ColorPalette.oliveGreenErrorDark,
                onError                 = ColorPalette.oliveGreenOnErrorDark,
                errorContainer          = ColorPalette.oliveGreenErrorContainerDark,
                onErrorContainer        = ColorPalette.oliveGreenOnErrorContainerDark,
                outline                 = ColorPalette.oliveGreenOutlineDark,
                outlineVariant          = ColorPalette.oliveGreenOutlineVariantDark,
                scrim                   = ColorPalette.oliveGreenScrimDark,
            )

        // YELLOW follows the same light/dark switch on isDark as the other palettes.
        ThemeType.YELLOW ->
            if (!isDark) lightColorScheme(
                primary                 = ColorPalette.yellowPrimaryLight,
                onPrimary               = ColorPalette.yellowOnPrimaryLight,
                primaryContainer        = ColorPalette.yellowPrimaryContainerLight,
                onPrimaryContainer      = ColorPalette.yellowOnPrimaryContainerLight,
                inversePrimary          = ColorPalette.yellowInversePrimaryLight,
                secondary               = ColorPalette.yellowSecondaryLight,
                onSecondary             = ColorPalette.yellowOnSecondaryLight,
                secondaryContainer      = ColorPalette.yellowSecondaryContainerLight,
                onSecondaryContainer    = ColorPalette.yellowOnSecondaryContainerLight,
                tertiary                = ColorPalette.yellowTertiaryLight,
                onTertiary              = ColorPalette.yellowOnTertiaryLight,
                tertiaryContainer       = ColorPalette.yellowTertiaryContainerLight,
                onTertiaryContainer     = ColorPalette.yellowOnTertiaryContainerLight,
                background              = ColorPalette.yellowBackgroundLight,
                onBackground            = ColorPalette.yellowOnBackgroundLight,
                surface                 = ColorPalette.yellowSurfaceLight,
                onSurface               = ColorPalette.yellowOnSurfaceLight,
                surfaceVariant          = ColorPalette.yellowSurfaceVariantLight,
                onSurfaceVariant        = ColorPalette.yellowOnSurfaceVariantLight,
                surfaceTint             = ColorPalette.yellowSurfaceTintLight,
                inverseSurface          = ColorPalette.yellowInverseSurfaceLight,
                inverseOnSurface        = ColorPalette.yellowInverseOnSurfaceLight,
                error                   = ColorPalette.yellowErrorLight,
                onError                 = ColorPalette.yellowOnErrorLight,
                errorContainer          = ColorPalette.yellowErrorContainerLight,
                onErrorContainer        = ColorPalette.yellowOnErrorContainerLight,
                outline                 = ColorPalette.yellowOutlineLight,
                outlineVariant          = ColorPalette.yellowOutlineVariantLight,
                scrim                   = ColorPalette.yellowScrimLight,
            ) else darkColorScheme(
                primary                 = ColorPalette.yellowPrimaryDark,
                onPrimary               = ColorPalette.yellowOnPrimaryDark,
                primaryContainer        = ColorPalette.yellowPrimaryContainerDark,
                onPrimaryContainer      = ColorPalette.yellowOnPrimaryContainerDark,
                inversePrimary          = ColorPalette.yellowInversePrimaryDark,
                secondary               = ColorPalette.yellowSecondaryDark,
                onSecondary             = ColorPalette.yellowOnSecondaryDark,
                secondaryContainer      = ColorPalette.yellowSecondaryContainerDark,
                onSecondaryContainer    = ColorPalette.yellowOnSecondaryContainerDark,
                tertiary                = ColorPalette.yellowTertiaryDark,
                onTertiary              = ColorPalette.yellowOnTertiaryDark,
                tertiaryContainer       = ColorPalette.yellowTertiaryContainerDark,
                onTertiaryContainer     = ColorPalette.yellowOnTertiaryContainerDark,
                background              = ColorPalette.yellowBackgroundDark,
                onBackground            = ColorPalette.yellowOnBackgroundDark,
                surface                 = ColorPalette.yellowSurfaceDark,
                onSurface               = ColorPalette.yellowOnSurfaceDark,
                surfaceVariant          = ColorPalette.yellowSurfaceVariantDark,
                onSurfaceVariant        = ColorPalette.yellowOnSurfaceVariantDark,
                surfaceTint             = ColorPalette.yellowSurfaceTintDark,
                inverseSurface          = ColorPalette.yellowInverseSurfaceDark,
                inverseOnSurface        = ColorPalette.yellowInverseOnSurfaceDark,
                error                   = ColorPalette.yellowErrorDark,
                onError                 = ColorPalette.yellowOnErrorDark,
                errorContainer          = ColorPalette.yellowErrorContainerDark,
                onErrorContainer        = ColorPalette.yellowOnErrorContainerDark,
                outline                 = ColorPalette.yellowOutlineDark,
                outlineVariant          = ColorPalette.yellowOutlineVariantDark,
                scrim                   = ColorPalette.yellowScrimDark,
            )

        // ORANGE sets the same 29 roles with the orange entries.
        ThemeType.ORANGE ->
            if (!isDark) lightColorScheme(
                primary                 = ColorPalette.orangePrimaryLight,
                onPrimary               = ColorPalette.orangeOnPrimaryLight,
                primaryContainer        = ColorPalette.orangePrimaryContainerLight,
                onPrimaryContainer      = ColorPalette.orangeOnPrimaryContainerLight,
                inversePrimary          = ColorPalette.orangeInversePrimaryLight,
                secondary               = ColorPalette.orangeSecondaryLight,
                onSecondary             = ColorPalette.orangeOnSecondaryLight,
                secondaryContainer      = ColorPalette.orangeSecondaryContainerLight,
                onSecondaryContainer    = ColorPalette.orangeOnSecondaryContainerLight,
                tertiary                = ColorPalette.orangeTertiaryLight,
                onTertiary              = ColorPalette.orangeOnTertiaryLight,
                tertiaryContainer       = ColorPalette.orangeTertiaryContainerLight,
                onTertiaryContainer     = ColorPalette.orangeOnTertiaryContainerLight,
                background              = ColorPalette.orangeBackgroundLight,
                onBackground            = ColorPalette.orangeOnBackgroundLight,
                surface                 = ColorPalette.orangeSurfaceLight,
                onSurface               = ColorPalette.orangeOnSurfaceLight,
                surfaceVariant          = ColorPalette.orangeSurfaceVariantLight,
                onSurfaceVariant        = ColorPalette.orangeOnSurfaceVariantLight,
                surfaceTint             = ColorPalette.orangeSurfaceTintLight,
                inverseSurface          = ColorPalette.orangeInverseSurfaceLight,
                inverseOnSurface        = ColorPalette.orangeInverseOnSurfaceLight,
                error                   = ColorPalette.orangeErrorLight,
                onError                 = ColorPalette.orangeOnErrorLight,
                errorContainer          = ColorPalette.orangeErrorContainerLight,
                onErrorContainer        = ColorPalette.orangeOnErrorContainerLight,
                outline                 = ColorPalette.orangeOutlineLight,
                outlineVariant          = ColorPalette.orangeOutlineVariantLight,
                scrim                   = ColorPalette.orangeScrimLight,
            ) else darkColorScheme(
                primary                 = ColorPalette.orangePrimaryDark,
                onPrimary               = ColorPalette.orangeOnPrimaryDark,
                primaryContainer        = ColorPalette.orangePrimaryContainerDark,
                onPrimaryContainer      = ColorPalette.orangeOnPrimaryContainerDark,
                inversePrimary          = ColorPalette.orangeInversePrimaryDark,
                secondary               = ColorPalette.orangeSecondaryDark,
                onSecondary             = ColorPalette.orangeOnSecondaryDark,
                secondaryContainer      = ColorPalette.orangeSecondaryContainerDark,
                onSecondaryContainer    = ColorPalette.orangeOnSecondaryContainerDark,
                tertiary                = ColorPalette.orangeTertiaryDark,
                onTertiary              = ColorPalette.orangeOnTertiaryDark,
                tertiaryContainer       = ColorPalette.orangeTertiaryContainerDark,
                onTertiaryContainer     = ColorPalette.orangeOnTertiaryContainerDark,
                background              = ColorPalette.orangeBackgroundDark,
                onBackground            = ColorPalette.orangeOnBackgroundDark,
                surface                 = ColorPalette.orangeSurfaceDark,
                onSurface               = ColorPalette.orangeOnSurfaceDark,
                surfaceVariant          = ColorPalette.orangeSurfaceVariantDark,
                onSurfaceVariant        = ColorPalette.orangeOnSurfaceVariantDark,
                surfaceTint             = ColorPalette.orangeSurfaceTintDark,
                inverseSurface          = ColorPalette.orangeInverseSurfaceDark,
                inverseOnSurface        = ColorPalette.orangeInverseOnSurfaceDark,
                error                   = ColorPalette.orangeErrorDark,
                onError                 = ColorPalette.orangeOnErrorDark,
                errorContainer          = ColorPalette.orangeErrorContainerDark,
                onErrorContainer        = ColorPalette.orangeOnErrorContainerDark,
                outline                 = ColorPalette.orangeOutlineDark,
                outlineVariant          = ColorPalette.orangeOutlineVariantDark,
                scrim                   = ColorPalette.orangeScrimDark,
            )

        // PINK is the last branch. A new ThemeType needs a branch shaped like this one, with both
        // a light and a dark list.
        ThemeType.PINK ->
            if (!isDark) lightColorScheme(
                primary                 = ColorPalette.pinkPrimaryLight,
                onPrimary               = ColorPalette.pinkOnPrimaryLight,
                primaryContainer        = ColorPalette.pinkPrimaryContainerLight,
                onPrimaryContainer      = ColorPalette.pinkOnPrimaryContainerLight,
                inversePrimary          = ColorPalette.pinkInversePrimaryLight,
                secondary               = ColorPalette.pinkSecondaryLight,
                onSecondary             = ColorPalette.pinkOnSecondaryLight,
                secondaryContainer      = ColorPalette.pinkSecondaryContainerLight,
                onSecondaryContainer    = ColorPalette.pinkOnSecondaryContainerLight,
                tertiary                = ColorPalette.pinkTertiaryLight,
                onTertiary              = ColorPalette.pinkOnTertiaryLight,
                tertiaryContainer       = ColorPalette.pinkTertiaryContainerLight,
                onTertiaryContainer     = ColorPalette.pinkOnTertiaryContainerLight,
                background              = ColorPalette.pinkBackgroundLight,
                onBackground            = ColorPalette.pinkOnBackgroundLight,
                surface                 = ColorPalette.pinkSurfaceLight,
                onSurface               = ColorPalette.pinkOnSurfaceLight,
                surfaceVariant          = ColorPalette.pinkSurfaceVariantLight,
                onSurfaceVariant        = ColorPalette.pinkOnSurfaceVariantLight,
                surfaceTint             = ColorPalette.pinkSurfaceTintLight,
                inverseSurface          = ColorPalette.pinkInverseSurfaceLight,
                inverseOnSurface        = ColorPalette.pinkInverseOnSurfaceLight,
                error                   = ColorPalette.pinkErrorLight,
                onError                 = ColorPalette.pinkOnErrorLight,
                errorContainer          = ColorPalette.pinkErrorContainerLight,
                onErrorContainer        = ColorPalette.pinkOnErrorContainerLight,
                outline                 = ColorPalette.pinkOutlineLight,
                outlineVariant          = ColorPalette.pinkOutlineVariantLight,
                scrim                   = ColorPalette.pinkScrimLight,
            ) else darkColorScheme(
                primary                 = ColorPalette.pinkPrimaryDark,
                onPrimary               = ColorPalette.pinkOnPrimaryDark,
                primaryContainer        = ColorPalette.pinkPrimaryContainerDark,
                onPrimaryContainer      = ColorPalette.pinkOnPrimaryContainerDark,
                inversePrimary          = ColorPalette.pinkInversePrimaryDark,
                secondary               = ColorPalette.pinkSecondaryDark,
                onSecondary             = ColorPalette.pinkOnSecondaryDark,
                secondaryContainer      = ColorPalette.pinkSecondaryContainerDark,
                onSecondaryContainer    = ColorPalette.pinkOnSecondaryContainerDark,
                tertiary                = ColorPalette.pinkTertiaryDark,
                onTertiary              = ColorPalette.pinkOnTertiaryDark,
                tertiaryContainer       = ColorPalette.pinkTertiaryContainerDark,
                onTertiaryContainer     = ColorPalette.pinkOnTertiaryContainerDark,
                background              = ColorPalette.pinkBackgroundDark,
                onBackground            = ColorPalette.pinkOnBackgroundDark,
                surface                 = ColorPalette.pinkSurfaceDark,
                onSurface               = ColorPalette.pinkOnSurfaceDark,
                surfaceVariant          = ColorPalette.pinkSurfaceVariantDark,
                onSurfaceVariant        = ColorPalette.pinkOnSurfaceVariantDark,
                surfaceTint             = ColorPalette.pinkSurfaceTintDark,
                inverseSurface          = ColorPalette.pinkInverseSurfaceDark,
                inverseOnSurface        = ColorPalette.pinkInverseOnSurfaceDark,
                error                   = ColorPalette.pinkErrorDark,
                onError                 = ColorPalette.pinkOnErrorDark,
                errorContainer          = ColorPalette.pinkErrorContainerDark,
                onErrorContainer        = ColorPalette.pinkOnErrorContainerDark,
                outline                 = ColorPalette.pinkOutlineDark,
                outlineVariant          = ColorPalette.pinkOutlineVariantDark,
                scrim                   = ColorPalette.pinkScrimDark,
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
    bindWindowToView()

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
 */
@Composable
fun restoreTheme() {
    // Any Exception thrown while reading the preference is printed and replaced by
    // ThemeType.DEFAULT, so a failed read never aborts composition. Throwables that are not
    // Exceptions still propagate.
    val theme: ThemeType = try {
        ThemePreferences.theme.value
    } catch (e: Exception) {
        e.printStackTrace()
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
    // saveTheme is called on every pass, including after the fallback. After a failed read,
    // DEFAULT is the value handed back to ThemePreferences. The call also repeats on each
    // recomposition of AppTheme even when the theme has not changed.
    ThemePreferences.saveTheme(theme)
}
