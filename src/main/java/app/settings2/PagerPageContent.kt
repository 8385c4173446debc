/*
 * Maps a pager page index to what that page shows, and SettingsScreen calls it from inside
 * HorizontalPager. For the web page, the remembered web view state and navigator are linked to a
 * local receiver. Each matching broadcast makes the navigator load whatever the provider returns
 * at that moment.
 */
package app.settings2

import android.content.Intent
import android.content.IntentFilter
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.google.accompanist.web.rememberWebViewNavigator
import com.google.accompanist.web.rememberWebViewState
import app.ui.components.registerLocalReceiver

// Page 0 shows the configuration screen, page 1 a web view that reloads the url on ACTION_ON_STARTING
class PagerPageContent(
    val content: (@Composable () -> Unit),
    val urlProvider: (() -> String)
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) = when (page) {
        0 -> content()

        1 -> {
            val url = urlProvider()
            val state = rememberWebViewState(url)
            val navigator = rememberWebViewNavigator()

            val action = "ACTION_ON_STARTING"
            val filter = IntentFilter(action)
            // Keyed on navigator and urlProvider, so the same callback object survives
            // recompositions until either one changes. It calls urlProvider again on every
            // broadcast instead of reusing the url read above.
            val callBack = remember(navigator, urlProvider) {
                { _: Intent ->
                    navigator.loadUrl(urlProvider())
                }
            }
            registerLocalReceiver(filter, callBack)
            WebContent(
                modifier = Modifier.fillMaxSize(),
                state = state,
                navigator = navigator
            )
        }

        else -> {}
    }
}
