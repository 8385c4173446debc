/*
 * Supplies the overflow menu's pieces as plain values: route strings, leading icons, and small
 * callable classes. Each callable either navigates with a NavController or flips a shared
 * MutableState<Boolean>. MenuItemClickAction wraps any item's action so the menu's expanded state
 * is cleared first, and DismissMenuAction only clears it. Because each action is a class that
 * holds its controller or state, one instance can be passed wherever a () -> Unit is expected.
 */
package app.export.menu

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Gavel
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

/** The routes that the overflow menu opens. */
object MenuRoutes {
    const val DASHBOARD = "dashboard"
    const val DETAIL = "detail"
    const val LICENCES = "licences"
}

/** The leading icons of the overflow menu's five items. */
object DropdownMenuIcons {
    /**
     * A null contentDescription marks these icons as decorative to accessibility services.
     */
    val dashboardIcon: @Composable () -> Unit = { Icon(Icons.Filled.Dashboard, contentDescription = null) }
    val detailIcon: @Composable () -> Unit = { Icon(Icons.Filled.Description, contentDescription = null) }
    val batteryIcon: @Composable () -> Unit = { Icon(Icons.Filled.Notifications, contentDescription = null) }
    val licencesIcon: @Composable () -> Unit = { Icon(Icons.Filled.Gavel, contentDescription = null) }
    val dateIcon: @Composable () -> Unit = { Icon(Icons.Filled.Schedule, contentDescription = null) }
}

/** Opens the dashboard. */
class OpenDashboardAction(private val controller: NavController) : () -> Unit {
    /**
     * Each navigate call pushes the route onto the back stack, so repeated clicks stack further
     * copies of the screen.
     */
    override fun invoke() = controller.navigate(MenuRoutes.DASHBOARD)
}

/** Opens the detail screen. */
class OpenDetailAction(private val controller: NavController) : () -> Unit {
    override fun invoke() = controller.navigate(MenuRoutes.DETAIL)
}

/** Turns the notices (the battery icon of the title bar) off or back on. */
class ToggleBatteryIconAction(private val muted: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // The state is read, then written inverted, so observers recompose with the new value; two
        // calls restore the original value.
        muted.value = !muted.value
    }
}

/** Opens the licences. */
class OpenLicencesAction(private val controller: NavController) : () -> Unit {
    override fun invoke() = controller.navigate(MenuRoutes.LICENCES)
}

/** Hides or shows the date footer. */
class ToggleDateAction(private val dateShown: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        dateShown.value = !dateShown.value
    }
}

/** A menu item's click: the menu closes, then the item's action runs. */
class MenuItemClickAction(private val expanded: MutableState<Boolean>, private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        // expanded is set false before onClick runs, so the menu stays closed even if the action
        // navigates away or throws.
        expanded.value = false
        onClick()
    }
}

/** Closes the menu. */
class DismissMenuAction(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
