/*
 * Carries a screen layout's colour down the composition, wrapped in LayoutColor; because it is a
 * compositionLocalOf, readers recompose when a provided colour changes.
 */
package app.lifecycle

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

/** The colour that a screen's layout hands to the slots drawn in it (share text and icon). */
data class LayoutColor(val color: Color)

object LayoutColors {
    /** Unspecified until a screen provides its colour. */
    val localLayoutColor = compositionLocalOf { LayoutColor(Color.Unspecified) }
}
