/*
 * Single shared callable, reached through instance, that turns on JavaScript, DOM storage and
 * database storage in the settings of each WebView passed to it.
 */
package app.settings2

import android.webkit.WebView

class WebSettingsSetup private constructor() : (WebView) -> Unit {
    companion object {
        val instance = WebSettingsSetup()
    }

    override fun invoke(webView: WebView) {
        webView.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
        }
    }
}
