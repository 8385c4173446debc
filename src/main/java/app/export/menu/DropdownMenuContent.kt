package app.export.menu

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController as z_2

/**
 * Builds the five menu items. Actions holding only a MutableState are remembered; actions taking
 * the controller are new instances on each composition.
 */
class DropdownMenuContent(
    private val expanded: MutableState<Boolean>,
    private val muted: MutableState<Boolean>,
    private val enabled: MutableState<Boolean>,
    private val controller: z_2
) {
    @Composable
    operator fun invoke() {
        menuItem(expanded, DropdownMenuIcons.firstItemIcon, 2131886728, FirstItemAction(controller))
        menuItem(expanded, DropdownMenuIcons.secondItemIcon, 2131886115, SecondItemAction(controller))
        menuItem(expanded, DropdownMenuIcons.thirdItemIcon, 2131886729, remember { ThirdItemAction(muted) })
        menuItem(expanded, DropdownMenuIcons.fourthItemIcon, 2131886109, FourthItemAction(controller))
        menuItem(expanded, DropdownMenuIcons.fifthItemIcon, 2131886114, remember { FifthItemAction(enabled) })
    }

    companion object {
        @Composable
        @JvmStatic
        fun menuItem(
            expanded: MutableState<Boolean>,
            icon: @Composable () -> Unit,
            text: Int,
            onClick: () -> Unit
        ) {
            // The click wrapper is rebuilt whenever onClick changes. Unremembered actions are new
            // objects on each composition, so their wrappers are rebuilt too.
            DropdownMenuItem(
                text = { Text(stringResource(text)) },
                onClick = remember(onClick) { MenuItemClickAction(expanded, onClick) },
                leadingIcon = icon
            )
        }
    }
}
