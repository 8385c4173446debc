/*
 * Builds the five entries of a dropdown menu, each from an icon, a string resource id and a click
 * action. Three actions get controller and two get the shared muted or dateShown state. menuItem
 * pairs every action with expanded inside a MenuItemClickAction.
 */
package app.export.menu

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

class DropdownMenuContent(
    private val expanded: MutableState<Boolean>,
    private val muted: MutableState<Boolean>,
    private val dateShown: MutableState<Boolean>,
    private val controller: NavController
) {
    @Composable
    operator fun invoke() {
        // The controller actions are rebuilt on each composition, while the state actions are
        // remembered. menuItem's remember(onClick) reuses its wrapper only when the key compares
        // equal.
        menuItem(expanded, DropdownMenuIcons.dashboardIcon, 2131886728, OpenDashboardAction(controller))
        menuItem(expanded, DropdownMenuIcons.detailIcon, 2131886115, OpenDetailAction(controller))
        menuItem(expanded, DropdownMenuIcons.batteryIcon, 2131886729, remember { ToggleBatteryIconAction(muted) })
        menuItem(expanded, DropdownMenuIcons.licencesIcon, 2131886109, OpenLicencesAction(controller))
        menuItem(expanded, DropdownMenuIcons.dateIcon, 2131886114, remember { ToggleDateAction(dateShown) })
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
            DropdownMenuItem(
                text = { Text(stringResource(text)) },
                onClick = remember(onClick) { MenuItemClickAction(expanded, onClick) },
                leadingIcon = icon
            )
        }
    }
}
