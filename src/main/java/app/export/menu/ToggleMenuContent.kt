/*
 * Draws the overflow icon and a DropdownMenu whose visibility follows expanded. The menu entries
 * come from a DropdownMenuContent built over the same expanded, muted, dateShown and controller.
 * Dismissing the menu goes through DismissMenuAction on expanded.
 */
package app.export.menu

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.navigation.NavController

class ToggleMenuContent(
    private val expanded: MutableState<Boolean>,
    private val muted: MutableState<Boolean>,
    private val dateShown: MutableState<Boolean>,
    private val controller: NavController
) {
    @Composable
    operator fun invoke() {
        Icon(imageVector = Icons.Filled.MoreVert, contentDescription = stringResource(2131886110))
        // Reading expanded here makes this composable recompose when the menu opens or closes.
        val expandedState = expanded.value
        val content = DropdownMenuContent(expanded, muted, dateShown, controller)

        DropdownMenu(
            expanded = expandedState,
            onDismissRequest = remember { DismissMenuAction(expanded) }
        ) {
            content()
        }
    }
}
