package ui.menu

import A.p0_2
import androidx.compose.foundation.layout.d_2

/**
 * TinySpacing and SmallSpacing are the base values; IconSpacing and TextSpacing alias them, so
 * changing a base value moves both.
 */
object MenuDefaults {
    const val TinySpacing: Float = 4f

    const val SmallSpacing: Float = 8f

    const val IconSpacing: Float = MenuDefaults.SmallSpacing

    const val TextSpacing: Float = MenuDefaults.TinySpacing

    const val NoSpacing: Float = 0f

    /**
     * Twice SmallSpacing on all four sides, so 16f each.
     */
    @JvmField
    val ContentPadding: p0_2 = p0_2(
        MenuDefaults.SmallSpacing * 2,
        MenuDefaults.SmallSpacing * 2,
        MenuDefaults.SmallSpacing * 2,
        MenuDefaults.SmallSpacing * 2
    )

    // Each bit of defaultMask marks a color argument that is taken from the theme instead.
    @JvmStatic
    fun colors(
        containerColor: Long,
        contentColor: Long,
        disabledContainerColor: Long,
        disabledContentColor: Long,
        composer: S.h_2,
        changed: Int,
        defaultMask: Int
    ): MenuItemColors {
        composer.f(-1978391194)
        // Mask bits: 1 container, 2 content, 4 disabled container, 8 disabled content. A set bit
        // ignores the argument and uses the theme.
        val container = if ((defaultMask and 1) != 0) {
            ((composer.H(K.h_2.a_5) as K.g_2).e.value as k0.t_2).a
        } else {
            containerColor
        }
        // The default content color is derived from the resolved container, so a caller-given
        // container still drives it.
        val content = if ((defaultMask and 2) != 0) K.h_2.a(container, composer) else contentColor
        val disabledContainer = if ((defaultMask and 4) != 0) {
            (composer.H(K.h_2.a_5) as K.g_2).a()
        } else {
            disabledContainerColor
        }
        val disabledContent = if ((defaultMask and 8) != 0) K.h_2.a(disabledContainer, composer) else disabledContentColor
        // Always read from the theme; no argument or mask bit overrides it.
        val disabledBorderColor = (composer.H(K.h_2.a_5) as K.g_2).a()
        val colors = MenuItemColors(container, content, disabledContainer, disabledContent, disabledBorderColor)
        composer.C()
        return colors
    }

    @JvmStatic
    fun paddings(composer: S.h_2): MenuItemPaddings {
        composer.f(-1999538687)
        val tinyPadding = d_2.b(0f, MenuDefaults.TinySpacing, 0f, 0f, 13)
        val smallPadding = d_2.b(MenuDefaults.SmallSpacing, 0f, 0f, 0f, 14)
        val spacedPadding = d_2.b(0f, MenuDefaults.IconSpacing, MenuDefaults.TextSpacing, 0f, 9)
        val zero = 0f
        // No space on any side.
        val noPadding = p0_2(zero, zero, zero, zero)
        val paddings = MenuItemPaddings(tinyPadding, smallPadding, spacedPadding, noPadding)
        composer.C()
        return paddings
    }
}
