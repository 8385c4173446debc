/*
 * Builds a Compose Color from an ARGB value packed in a Long.
 */
package graphics

import androidx.compose.ui.graphics.Color

object ColorSupport {
    /** A colour from its 0xAARRGGBB value. */
    fun fromArgb(argb: Long): Color = Color(argb)
}
