/*
 * Supplies the menu's spacing constants, a uniform content padding, and the LibraryColors and
 * LibraryPadding handed to the about-libraries components. Each color comes either from the
 * caller's arguments or from MaterialTheme, and one bit in defaultMask decides which for each
 * argument. Paddings are built from the spacing constants through the private Float overload,
 * which turns plain floats into dp.
 */
package ui.menu

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.mikepenz.aboutlibraries.ui.compose.LibraryColors
import com.mikepenz.aboutlibraries.ui.compose.LibraryDefaults
import com.mikepenz.aboutlibraries.ui.compose.LibraryPadding
import com.mikepenz.aboutlibraries.ui.compose.m3.chipColors
import com.mikepenz.aboutlibraries.ui.compose.m3.libraryColors

// The spacings are in dp.
private fun PaddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

object MenuDefaults {
    const val TinySpacing: Float = 4f

    const val SmallSpacing: Float = 8f

    // Aliases SmallSpacing, so changing SmallSpacing also moves icon spacing; likewise TextSpacing
    // follows TinySpacing.
    const val IconSpacing: Float = MenuDefaults.SmallSpacing

    const val TextSpacing: Float = MenuDefaults.TinySpacing

    const val NoSpacing: Float = 0f

    // Each side is SmallSpacing * 2, that is 8 * 2 = 16 dp, converted by the Float overload.
    @JvmField
    val ContentPadding: PaddingValues = PaddingValues(
        MenuDefaults.SmallSpacing * 2,
        MenuDefaults.SmallSpacing * 2,
        MenuDefaults.SmallSpacing * 2,
        MenuDefaults.SmallSpacing * 2
    )

    // Each bit of defaultMask marks a color argument that is taken from the theme instead.
    @Composable
    @JvmStatic
    fun colors(
        containerColor: Color,
        contentColor: Color,
        disabledContainerColor: Color,
        disabledContentColor: Color,
        defaultMask: Int
    ): LibraryColors {
        // Bit 1 picks the container, 2 the content, 4 the disabled container and 8 the disabled
        // content; for example defaultMask = 5 takes background and primary from the theme and
        // keeps the caller's contentColor and disabledContentColor.
        val container = if ((defaultMask and 1) != 0) {
            MaterialTheme.colors.background
        } else {
            containerColor
        }
        // Derived from the already resolved container, so with bit 2 set but bit 1 clear,
        // contentColorFor is applied to the caller's containerColor.
        val content = if ((defaultMask and 2) != 0) contentColorFor(container) else contentColor
        val disabledContainer = if ((defaultMask and 4) != 0) {
            MaterialTheme.colors.primary
        } else {
            disabledContainerColor
        }
        val disabledContent = if ((defaultMask and 8) != 0) contentColorFor(disabledContainer) else disabledContentColor
        // The badge colours are the chip colours of the version, licence and funding chips.
        val chips = LibraryDefaults.chipColors(disabledContainer, disabledContent)
        // Always the theme primary, whatever the mask says.
        val disabledBorderColor = MaterialTheme.colors.primary
        return LibraryDefaults.libraryColors(container, content, chips, chips, chips, container, content, disabledBorderColor)
    }

    @Composable
    @JvmStatic
    fun paddings(): LibraryPadding {
        val tinyPadding = PaddingValues(top = MenuDefaults.TinySpacing.dp)
        val smallPadding = PaddingValues(start = MenuDefaults.SmallSpacing.dp)
        // License chips get 8 dp on top and 4 dp at the end, with a zero padding as second
        // argument; names get 4 dp on top and versions 8 dp at the start.
        val spacedPadding = PaddingValues(top = MenuDefaults.IconSpacing.dp, end = MenuDefaults.TextSpacing.dp)
        val zero = 0f
        val noPadding = PaddingValues(zero, zero, zero, zero)
        return LibraryDefaults.libraryPadding(
            namePadding = tinyPadding,
            versionPadding = LibraryDefaults.chipPadding(smallPadding),
            licensePadding = LibraryDefaults.chipPadding(spacedPadding, noPadding)
        )
    }
}
