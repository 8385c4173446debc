/*
 * Shows a web page in Compose: a title line above an Accompanist WebView, with a progress bar
 * while loading and a pull-to-refresh indicator that reloads the page. The chrome client turns the
 * page's alert() and confirm() into a Compose dialog through shared state. The view client sends
 * links with non-http schemes to other apps. The WebView, the progress bar, the title and the
 * refresh gesture all share one WebViewState and navigator.
 */
package app.settings2

import android.annotation.SuppressLint
import android.content.Intent
import android.webkit.JsResult
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.web.WebView as AccompanistWebView
import com.google.accompanist.web.rememberWebViewState
import com.google.accompanist.web.rememberWebViewNavigator
import com.google.accompanist.web.WebViewState
import com.google.accompanist.web.WebViewNavigator
import com.google.accompanist.web.LoadingState
import com.google.accompanist.web.AccompanistWebChromeClient
import com.google.accompanist.web.AccompanistWebViewClient
import app.utils.showLongText

/**
 * By default the state is built from url and the navigator is a new remembered one; passing them
 * in lets a caller drive the page from outside.
 */
@OptIn(ExperimentalMaterialApi::class)
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebContent(
    modifier: Modifier,
    url: String = "",
    state: WebViewState = rememberWebViewState(url),
    navigator: WebViewNavigator = rememberWebViewNavigator(),
) {
    // Non-null while a page dialog is open: page URL, message and the pending JsResult, which must
    // be confirmed or cancelled to let the page script continue.
    val jsAlertState = remember { mutableStateOf<Triple<String, String, JsResult>?>(null) }
    // Reading the triple here puts the dialog into the composition; setting it back to null
    // removes the dialog on the next recomposition.
    if (jsAlertState.value != null) {
        val pageUrl = jsAlertState.value!!.first
        val message = jsAlertState.value!!.second
        val result = jsAlertState.value!!.third
        // Dismissing outside the dialog and pressing the second button take the same path: cancel,
        // then clear.
        AlertDialog(
            onDismissRequest = {
                result.cancel()
                jsAlertState.value = null
            },
            confirmButton = {
                TextButton(onClick = JsConfirmAction(result, jsAlertState)) { Text(text = "确定") }
            },
            dismissButton = {
                TextButton(onClick = {
                    result.cancel()
                    jsAlertState.value = null
                }) { Text(text = "取消") }
            },
            title = { Text(text = pageUrl) },
            text = { Text(text = message) },
        )
    }
    val context = LocalContext.current
    // Remembered without keys, so the WebView keeps one chrome client; its callbacks only write
    // jsAlertState, and the dialog above reacts on recomposition.
    val chromeClient = remember {
        object : AccompanistWebChromeClient() {
            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?,
            ): Boolean {
                // Without a result there is nothing to answer, so returning false leaves the
                // WebView to show its default dialog.
                result ?: return false
                // A null url or message shows as an empty title or text.
                jsAlertState.value = Triple(url.orEmpty(), message.orEmpty(), result)
                // True tells the WebView this app will resolve the result through the Compose
                // dialog.
                return true
            }

            override fun onJsConfirm(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?,
            ): Boolean {
                // Same null rule as onJsAlert; prompt() is not overridden and keeps the WebView's
                // default handling.
                result ?: return false
                // Shares the alert dialog: the confirm button makes the page's confirm() return
                // true, dismissing it returns false.
                jsAlertState.value = Triple(url.orEmpty(), message.orEmpty(), result)
                return true
            }
        }
    }
    // Remembered so each recomposition keeps the same client; it captures the context from the
    // first composition.
    val client = remember {
        object : AccompanistWebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                // Links with a non-http scheme are handed to other apps
                runCatching {
                    // A null request, or a URL with no scheme, skips the check and falls through.
                    if (request != null) {
                        val scheme = request.url?.scheme
                        // startsWith("http") keeps both http and https in the WebView; other
                        // schemes such as mailto go to a chooser.
                        if (scheme != null && !scheme.startsWith("http")) {
                            // The chooser's title is the link's full URL; if no activity can take
                            // the link, startActivity throws and onFailure reports it.
                            context.startActivity(
                                Intent.createChooser(
                                    Intent(Intent.ACTION_VIEW, request.url),
                                    request.url.toString()
                                )
                            )
                            // runCatching is inline, so this returns from shouldOverrideUrlLoading
                            // itself and stops the WebView loading the link.
                            return true
                        }
                    }
                }.onFailure {
                    // Any exception from launching shows this toast, then loading falls through to
                    // the default handling.
                    showLongText(context, "跳转APP失败: ${request?.url}")
                }
                // Reached for http and https links, for null requests or schemes, and after a
                // failed launch.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }
    // Top to bottom: an optional progress bar, a one-line title, then the page filling the rest.
    Column(modifier = modifier) {
        // Only the Loading state carries progress; any other state gives 0, which hides the bar.
        val progress = if (state.loadingState is LoadingState.Loading)
            (state.loadingState as LoadingState.Loading).progress
        else
            0f
        // Example: progress 0.4 draws a bar 40% full; progress of exactly 0 at the start of a load
        // draws none.
        if (progress > 0f)
            LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
        // Remembered so that the last title survives recompositions; it is written during
        // composition below.
        val title = remember { mutableStateOf("") }
        // Initializing also counts as refreshing, so the indicator shows until loading is
        // Finished.
        val isRefreshing = state.loadingState !is LoadingState.Finished
        // Refreshing follows the load, not the gesture: onRefresh only asks the navigator to
        // reload, and the indicator stays up until that load finishes.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = isRefreshing,
            onRefresh = { navigator.reload() },
        )
        // Keep the last known page title while a new page has none yet
        val pageTitle = state.pageTitle
        // Example: page A titled "Docs" stores that title; after navigating, a null title still
        // shows "Docs" until the new page reports one.
        val text = if (pageTitle != null) {
            title.value = pageTitle
            pageTitle
        } else {
            title.value
        }
        // The pull-to-refresh gesture is attached to the title text only, not to the WebView.
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .pullRefresh(pullRefreshState),
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium,
        )
        // The indicator column comes after the WebView, so it is drawn on top of the page.
        Box(modifier = Modifier.fillMaxSize()) {
            // Shares state and navigator with the bar, title and refresh above, so loads it runs
            // update them; onCreated hands the new WebView to WebSettingsSetup.instance.
            AccompanistWebView(
                state = state,
                modifier = Modifier.fillMaxSize(),
                navigator = navigator,
                onCreated = WebSettingsSetup.instance,
                client = client,
                chromeClient = chromeClient,
            )
            Column(modifier = Modifier.fillMaxWidth()) {
                // Centred at the top of the page area and tied to the same pull state as the
                // title.
                PullRefreshIndicator(
                    refreshing = isRefreshing,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                )
            }
        }
    }
}
