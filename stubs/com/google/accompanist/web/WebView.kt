// Stand-in for accompanist-web (com.google.accompanist.web, built for Android Compose only): the
// state, navigator and clients that the app uses, over a real android.webkit.WebView. The desktop
// Compose host cannot draw an Android view, so the composable hands the WebView to the AndroidView
// stand-in, which keeps it in the host view (LocalView) and adds and removes it on the main thread;
// there it loads the state's url, takes the navigator's calls and reports to the clients.
package com.google.accompanist.web

import android.graphics.Bitmap
import android.os.Looper
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.CoroutineScope

sealed class LoadingState {
    object Initializing : LoadingState()
    data class Loading(val progress: Float) : LoadingState()
    object Finished : LoadingState()
}

sealed class WebContent {
    data class Url(val url: String) : WebContent()
}

class WebViewState(webContent: WebContent) {
    var content: WebContent by mutableStateOf(webContent)
    var loadingState: LoadingState by mutableStateOf(LoadingState.Initializing)
        internal set
    var pageTitle: String? by mutableStateOf(null)
        internal set
    /** The WebView that shows this state, once it is created. */
    internal var webView: WebView? by mutableStateOf(null)
}

class WebViewNavigator(private val coroutineScope: CoroutineScope) {
    internal var webView: WebView? = null

    fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }

    fun reload() {
        webView?.reload()
    }
}

@Composable
fun rememberWebViewState(url: String): WebViewState =
    remember { WebViewState(WebContent.Url(url)) }.apply { content = WebContent.Url(url) }

@Composable
fun rememberWebViewNavigator(
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
): WebViewNavigator = remember(coroutineScope) { WebViewNavigator(coroutineScope) }

open class AccompanistWebViewClient : WebViewClient() {
    open lateinit var state: WebViewState
        internal set
    open lateinit var navigator: WebViewNavigator
        internal set

    /**
     * Only the loading state and title are tracked. Accompanist's client also clears the errors of
     * the current request and records the page icon and last loaded url when a page starts.
     */
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        state.loadingState = LoadingState.Loading(0f)
        state.pageTitle = null
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        state.loadingState = LoadingState.Finished
    }
}

open class AccompanistWebChromeClient : WebChromeClient() {
    open lateinit var state: WebViewState
        internal set

    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        state.pageTitle = title
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (state.loadingState is LoadingState.Finished) return
        state.loadingState = LoadingState.Loading(newProgress / 100.0f)
    }
}

@Composable
fun WebView(
    state: WebViewState,
    modifier: Modifier = Modifier,
    navigator: WebViewNavigator = rememberWebViewNavigator(),
    onCreated: (WebView) -> Unit = {},
    client: AccompanistWebViewClient = remember { AccompanistWebViewClient() },
    chromeClient: AccompanistWebChromeClient = remember { AccompanistWebChromeClient() },
) {
    val context = LocalContext.current
    val webView = remember(context) {
        // A WebView belongs to a looper thread; the desktop host may compose on a thread without one.
        if (Looper.myLooper() == null) Looper.prepare()
        WebView(context).also(onCreated)
    }
    client.state = state
    client.navigator = navigator
    chromeClient.state = state
    webView.webViewClient = client
    webView.webChromeClient = chromeClient
    state.webView = webView
    navigator.webView = webView
    val content = state.content
    LaunchedEffect(webView, content) {
        if (content is WebContent.Url && content.url.isNotEmpty() && content.url != webView.url) {
            webView.loadUrl(content.url)
        }
    }
    AndroidView(factory = { webView }, modifier = modifier)
}
