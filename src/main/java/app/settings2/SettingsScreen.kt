/*
 * Lays out a settings screen as a Scaffold with the caller's top bar, a bottom navigation bar
 * built from the tab title ids, and a horizontal pager whose pages come from PagerPageContent.
 * Tapping a tab launches scrollToPage in a remembered coroutine scope. The highlighted tab follows
 * the pager's settled page. Page 0 gets configScreen and page 1 gets the web page driven by
 * onGetUrl.
 */
package app.settings2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SettingsScreen(
    topBar: @Composable () -> Unit,
    configScreen: @Composable () -> Unit,
    onGetUrl: () -> String
) {
    // String resource ids of the tab titles
    val tabs = remember { listOf(2131886413, 2131886836) }

    // The page count comes from the tabs list, so its two ids give pages 0 and 1, which are the
    // only indices PagerPageContent draws anything for.
    val pagerState = rememberPagerState { tabs.size }
    val scope = rememberCoroutineScope()

    Scaffold(
        topBar = topBar,
        bottomBar = {
            NavigationBar {
                tabs.forEachIndexed { index, titleId ->
                    NavigationBarItem(
                        selected = pagerState.settledPage == index,
                        onClick = {
                            scope.launch {
                                // scrollToPage is a suspend function that jumps without animation,
                                // so it needs the coroutine launched from the click handler.
                                pagerState.scrollToPage(index)
                            }
                        },
                        icon = {},
                        label = { Text(text = stringResource(titleId)) }
                    )
                }
            }
        }
    ) { paddingValues ->
        val modifier = Modifier.padding(paddingValues).fillMaxSize()

        val pageContent = PagerPageContent(content = configScreen, urlProvider = onGetUrl)

        // Pages are switched only through the navigation bar
        HorizontalPager(
            state = pagerState,
            modifier = modifier,
            userScrollEnabled = false
        ) { page ->
            pageContent(this, page)
        }
    }
}
