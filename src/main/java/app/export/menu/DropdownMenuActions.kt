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
    val firstItemIcon: @Composable () -> Unit = { Icon(Icons.Filled.Dashboard, contentDescription = null) }
    val secondItemIcon: @Composable () -> Unit = { Icon(Icons.Filled.Description, contentDescription = null) }
    val thirdItemIcon: @Composable () -> Unit = { Icon(Icons.Filled.Notifications, contentDescription = null) }
    val fourthItemIcon: @Composable () -> Unit = { Icon(Icons.Filled.Gavel, contentDescription = null) }
    val fifthItemIcon: @Composable () -> Unit = { Icon(Icons.Filled.Schedule, contentDescription = null) }
}

/** Opens the dashboard. */
class FirstItemAction(private val controller: NavController) : () -> Unit {
    override fun invoke() = controller.navigate(MenuRoutes.DASHBOARD)
}

/** Opens the detail screen. */
class SecondItemAction(private val controller: NavController) : () -> Unit {
    override fun invoke() = controller.navigate(MenuRoutes.DETAIL)
}

/** Turns the notices (the battery icon of the title bar) off or back on. */
class ThirdItemAction(private val muted: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        muted.value = !muted.value
    }
}

/** Opens the licences. */
class FourthItemAction(private val controller: NavController) : () -> Unit {
    override fun invoke() = controller.navigate(MenuRoutes.LICENCES)
}

/** Hides or shows the date footer. */
class FifthItemAction(private val enabled: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        enabled.value = !enabled.value
    }
}

/** A menu item's click: the menu closes, then the item's action runs. */
class MenuItemClickAction(private val expanded: MutableState<Boolean>, private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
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
