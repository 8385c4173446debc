/*
 * Resets the flag, then either hands the work to onDone or clears WebView cache, form data, SSL
 * preferences, cookies and web storage itself and shows the txt_clear_web_data message.
 */
package app.settings2

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.utils.showShortFormatted
import com.github.milerex.tts_server_android.R

class ClearWebDataAction(
    private val onDone: (() -> Unit)?,
    private val context: Context,
    private val flag: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        // This runs before either branch, so the flag ends false whether or not onDone is
        // supplied.
        flag.value = false
        // Use the provided onDone callback or fallback to Android Webkit Classes
        if (onDone != null) {
            onDone.invoke()

        } else {
            // Fallback
            val webView = WebView(context)
            // Passing true also removes disk cache files; the temporary WebView exists only for
            // these calls and is destroyed right after.
            webView.clearCache(true)
            webView.clearFormData()
            webView.clearSslPreferences()
            webView.destroy()

            // Clear cookies
            val cookieManager = CookieManager.getInstance()
            // A null callback means nothing is notified when the removal finishes.
            cookieManager.removeAllCookies(null)
            cookieManager.flush()

            // Clear local storage
            WebStorage.getInstance().deleteAllData()
            context.showShortFormatted(R.string.txt_clear_web_data)
        }
    }
}
