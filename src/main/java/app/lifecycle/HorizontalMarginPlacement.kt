/*
 * Computes a Material3 menu's horizontal offset in the window, keeping it a fixed margin from both
 * edges. A menu too wide for the space between the margins is centred; otherwise the alignment's
 * offset is clamped into that space. The suppressions allow implementing the internal
 * MenuPosition.Horizontal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE")

package app.lifecycle

import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.material3.internal.MenuPosition
import kotlin.math.roundToInt

data class HorizontalMarginPlacement private constructor(
    val alignment: Alignment.Horizontal,
    val margin: Int
) : MenuPosition.Horizontal {

    constructor(alignment: BiasAlignment.Horizontal) : this(alignment, 0)

    override fun position(
        anchorBounds: IntRect,
        windowSize: IntSize,
        menuWidth: Int,
        layoutDirection: LayoutDirection
    ): Int {
        // The width is packed into the upper 32 bits
        val windowWidth = windowSize.width
        return if (menuWidth >= windowWidth - margin * 2) {
            // Center the menu when it does not fit between the margins
            ((1 + (if (layoutDirection != LayoutDirection.Ltr) 0.0f * -1 else 0.0f)) * ((windowWidth - menuWidth) / 2.0f)).roundToInt()
        } else {
            // The clamp range is never empty here because menuWidth < windowWidth - 2 * margin;
            // for example, window 400, menu 200 and margin 16 give the range [16, 184].
            alignment.align(menuWidth, windowWidth, layoutDirection)
                .coerceIn(margin, windowWidth - margin - menuWidth)
        }
    }

    override fun toString(): String {
        return "Horizontal(alignment=$alignment, margin=$margin)"
    }
}
