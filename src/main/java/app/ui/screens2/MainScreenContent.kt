/*
 * Builds the main screen. Each bottom-bar destination is a MainRoute that pairs a route string
 * with icon, label and screen lambdas, and mainRoutes drives both the NavigationBar items and the
 * NavHost graph so the two stay aligned. MainScreen owns the NavController and three remembered
 * flags (menu open, muted, footer shown) and hands them to ToggleMenuContent. The muted flag hides
 * the battery icon and the footer flag animates the date footer. The menu routes (dashboard,
 * detail, item, licences) live in the same NavHost but have no bottom-bar item.
 */
package app.ui.screens2

import com.github.milerex.tts_server_android.R
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BatteryFull
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.media.drm.CompositionUtils
import app.ui.importer.ImporterScreen
import androidx.compose.material3.IconButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.material.icons.filled.FindReplace
import app.clipboard.PageScreen
import androidx.compose.material.icons.automirrored.filled.Article
import androidx.compose.material.icons.filled.Code
import app.debugpanel.RuleTestScreen
import app.export.menu.MenuRoutes
import app.export.menu.ToggleMenuContent
import app.ui.screen.DashboardScreen
import app.ui.screen.DetailScreenLambdas
import app.ui.screens.DetailRoutes

/**
 * 主界面导航路由及各处文本、图标使用的 Composable lambda
 */

private val importerEntry: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
    ImporterScreen()
}

/**
 * Screen for the "home" route, which is the NavHost start destination because it is first in
 * mainRoutes.
 */
private val homeEntry: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
    HomeScreen()
}

private val themeEntry: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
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
 * Shown in the top bar actions only while muted is false.
 */
private val batteryIconEntry: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.BatteryFull, contentDescription = null)
}
private val homeLabelEntry: @Composable () -> Unit = {
    Text(CompositionUtils.getStringResource(R.string.launch))
}
private val homeIconEntry: @Composable () -> Unit = {
    Icon(imageVector = HomeIcons.home(), contentDescription = null)
}
private val importerLabelEntry: @Composable () -> Unit = {
    Text(CompositionUtils.getStringResource(R.string.releases))
}
private val importerIconEntry: @Composable () -> Unit = {
    Icon(imageVector = ListIcons.list(), contentDescription = null)
}

private val themeLabelEntry: @Composable () -> Unit = {
    Text(CompositionUtils.getStringResource(R.string.ui_default))
}
private val themeIconEntry: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Info, contentDescription = null)
}
private val titleEntry: @Composable () -> Unit = {
    Text(CompositionUtils.getStringResource(R.string.ui_holo))
}

/** The replace-rule test route. */
private val ruleIconEntry: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.FindReplace, contentDescription = null)
}
private val ruleLabelEntry: @Composable () -> Unit = {
    Text(CompositionUtils.getStringResource(R.string.rule_title))
}
/**
 * The route screens ignore the NavBackStackEntry argument, so these routes take no navigation
 * arguments.
 */
private val ruleEntry: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
    RuleTestScreen()
}
/** The page config route. */
private val pageIconEntry: @Composable () -> Unit = {
    Icon(imageVector = Icons.AutoMirrored.Filled.Article, contentDescription = null)
}
private val pageLabelEntry: @Composable () -> Unit = {
    Text(CompositionUtils.getStringResource(R.string.page_title))
}
private val pageEntry: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
    PageScreen()
}
/** The script editor route. */
private val editorIconEntry: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Code, contentDescription = null)
}
private val editorLabelEntry: @Composable () -> Unit = {
    Text(CompositionUtils.getStringResource(R.string.code_editor))
}
private val editorEntry: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
    CodeEditorScreen()
}
private val settingsIconEntry: @Composable () -> Unit = {
    Icon(imageVector = SettingsIcons.settings(), contentDescription = null)
}
private val settingsLabelEntry: @Composable () -> Unit = {
    Text(CompositionUtils.getStringResource(R.string.settings))
}
private val settingsEntry: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
    AppSettingsScreen()
}

/**
 * One bottom-bar destination, where route is both the NavHost key and the value compared with the
 * current back-stack route to mark the item selected.
 */
private class MainRoute(
    val route: String,
    val icon: @Composable () -> Unit,
    val label: @Composable () -> Unit,
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
)

/**
 * The order sets the bottom-bar order and the start destination (the first entry, home); a
 * duplicated route string would mark two items as selected at once.
 */
private val mainRoutes = listOf(
    MainRoute("home", homeIconEntry, homeLabelEntry, homeEntry),
    MainRoute("importer", importerIconEntry, importerLabelEntry, importerEntry),
    MainRoute("theme", themeIconEntry, themeLabelEntry, themeEntry),
    MainRoute("rules", ruleIconEntry, ruleLabelEntry, ruleEntry),
    MainRoute("page", pageIconEntry, pageLabelEntry, pageEntry),
    MainRoute("editor", editorIconEntry, editorLabelEntry, editorEntry),
    MainRoute("settings", settingsIconEntry, settingsLabelEntry, settingsEntry),
)

/** The route of the item screen, which the dashboard's add button opens. */
private const val ITEM_ROUTE = "item"

/**
 * The main navigation: a top bar, the routes in a NavHost, a bottom bar that switches between
 * them, and the date footer; the title bar's overflow menu opens the other routes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScreen() {
    val navController = rememberNavController()
    // Route of the top back-stack entry, or null while there is none; it recomposes on navigation
    // so the bar selection follows it.
    val current = navController.currentBackStackEntryAsState().value?.destination?.route
    // Shared with ToggleMenuContent, which receives these mutable states and the NavController.
    val menuExpanded = remember { mutableStateOf(false) }
    val muted = remember { mutableStateOf(false) }
    val footerShown = remember { mutableStateOf(true) }
    Scaffold(
        topBar = {
            TopAppBar(title = titleEntry, actions = {
                if (!muted.value) batteryIconEntry()
                IconButton(onClick = { menuExpanded.value = true }) {
                    // ToggleMenuContent returns a composable lambda, which the trailing () invokes
                    // at once inside the button; the button's own click sets menuExpanded to true.
                    ToggleMenuContent(menuExpanded, muted, footerShown, navController)()
                }
            })
        },
        bottomBar = {
            NavigationBar {
                mainRoutes.forEach { item ->
                    NavigationBarItem(
                        selected = current == item.route,
                        onClick = {
                            navController.navigate(item.route) {
                                // Pops back to the start destination before pushing, so switching
                                // tabs never stacks entries and Back from any tab returns to home.
                                popUpTo(navController.graph.findStartDestination().id)
                                // Avoids a second copy when the route is already on top, for
                                // example when the selected item is tapped again.
                                launchSingleTop = true
                            }
                        },
                        icon = item.icon,
                        label = item.label,
                    )
                }
            }
        },
    ) { padding ->
        Column(Modifier.padding(padding)) {
            // weight(1f) gives the NavHost all the height the footer leaves, which keeps the
            // footer at the bottom when it is shown.
            NavHost(navController, startDestination = mainRoutes[0].route, modifier = Modifier.weight(1f)) {
                // Registers each mainRoutes entry under the same route string that the bottom bar
                // navigates to.
                mainRoutes.forEach { composable(it.route, content = it.content) }
                // The menu routes have no bottom-bar item, so none is selected while they show;
                // the add button pushes ITEM_ROUTE without popUpTo, so Back returns to the
                // dashboard.
                composable(MenuRoutes.DASHBOARD) { DashboardScreen(onAdd = { navController.navigate(ITEM_ROUTE) }) }
                composable(MenuRoutes.DETAIL, content = DetailRoutes.DetailRouteContent)
                composable(ITEM_ROUTE, content = DetailScreenLambdas.detailLambda)
                // popBackStack returns to whichever route opened the licences screen.
                composable(MenuRoutes.LICENCES) { LicencesScreen(onBack = { navController.popBackStack() }) }
            }
            // The footer animates in and out with footerShown, and its lambda receives the
            // AnimatedVisibilityScope.
            AnimatedVisibility(visible = footerShown.value, content = dateFooterEntry)
        }
    }
}
