package app.ui.screens2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BatteryFull
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.compose.internal.EditorUtils
import app.ui.importer.ImporterScreen

/**
 * 主界面导航路由及各处文本、图标使用的 Composable lambda
 */

private val homeScreenEntry: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
    ImporterScreen()
}

/**
 * Ignores the back stack entry; this route always shows HomeScreen whatever arguments it carries.
 */
private val labelTextEntry: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
    HomeScreen()
}

/**
 * The entry is likewise discarded and ThemeScreen is always shown.
 */
private val infoIconEntry: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
    ThemeScreen()
}

/**
 * 底部时间文本，显示固定的时间戳
 */
private val dateFooterEntry: @Composable AnimatedVisibilityScope.() -> Unit = {
    val formatted = DateFormats.dateTimeFormat.value.format(1736842642000L)
    Text(
        modifier = Modifier.padding(4.dp),
        text = formatted
    )
}
/**
 * A null description marks the icon as decorative, so accessibility services skip it; the same
 * holds for the icons below.
 */
private val batteryIconEntry: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.BatteryFull, contentDescription = null)
}
/**
 * Labels here come from string resources and follow the app locale.
 */
private val labelEntry: @Composable () -> Unit = {
    Text(EditorUtils.getStringResource(R.string.launch))
}
private val iconButtonEntry: @Composable () -> Unit = {
    Icon(imageVector = HomeIcons.home(), contentDescription = null)
}
private val itemLabelEntry: @Composable () -> Unit = {
    Text(EditorUtils.getStringResource(R.string.releases))
}
private val listIconEntry: @Composable () -> Unit = {
    Icon(imageVector = ListIcons.list(), contentDescription = null)
}

private val defaultLabelEntry: @Composable () -> Unit = {
    Text(EditorUtils.getStringResource(R.string.ui_default))
}
private val infoIconButtonEntry: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Info, contentDescription = null)
}
private val listItemEntry: @Composable () -> Unit = {
    Text(EditorUtils.getStringResource(R.string.ui_holo))
}
