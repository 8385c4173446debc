/*
 * Renders the entry at a given index of items as a menu item view, forwarding the shared enabled,
 * selected, divider, color, padding and text style settings. Each click is wrapped in an
 * ItemClickAction bound to that library, onItemClick and stateHolder.
 */
package ui.menu

import A.o0_2
import A0.r1_2
import actions.ItemClickAction
import library.stable.StableLibrary

class MenuItemsLambda(
    items: G7.a_2<StableLibrary>,
    val enabled: Boolean,
    val selected: Boolean,
    val showDivider: Boolean,
    val colors: MenuItemColors,
    val padding: MenuItemPaddings,
    val textStyle: o0_2?,
    val onItemClick: (StableLibrary) -> Unit,
    val stateHolder: r1_2
) : (B.c_2, Int, S.h_2, Int) -> Unit {
    val items: List<StableLibrary> = items

    override fun invoke(
        scope: B.c_2,
        index: Int,
        composer: S.h_2,
        i: Int
    ) {
        // Skip when neither the scope nor the index changed
        val dirty = if ((i and 0xe) == 0) {
            (if (composer.G(scope)) 4 else 2) or i
        } else {
            i
        }
        // Worked bits: with i = 128, an unchanged scope and index give 128 or 2 or 16 = 146 and
        // may skip, while a changed scope gives 148, which masks to 144 and renders.
        val dirtyWithIndex = if ((i and 0x70) == 0) dirty or (if (composer.i(index)) 32 else 16) else dirty
        if ((dirtyWithIndex and 0x2db) == 146 && composer.y()) {
            composer.e()
        } else {
            val item = items[index].library
            val onClick = ItemClickAction(item, onItemClick, stateHolder, 1)
            MenuItemView.render(
                item,
                enabled,
                selected,
                showDivider,
                colors,
                padding,
                textStyle,
                null,
                onClick,
                composer,
                0,
                128
            )
        }
    }
}
