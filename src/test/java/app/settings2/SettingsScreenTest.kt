/*
 * Exercises MainActivity's settings screen: its config and web tabs, the WebView the web tab keeps
 * in the activity's view host, that WebView's JavaScript confirm dialog, the clear-web-data action
 * and the top bar's forwarder start and stop. Most tests render the activity's composeContent
 * inside runComposeUiTest. They find WebViews by walking the first child of android.R.id.content,
 * idling the main looper before the host reflects a tab change. The forwarder test builds the
 * service from the intent the app sent and checks its HTTP port directly.
 */
package app.settings2

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.screens2.SETTINGS_WEB_URL
import com.github.milerex.tts_server_android.MainActivity
import com.github.milerex.tts_server_android.R
import com.github.milerex.tts_server_android.runMainScreenUiTest
import com.github.milerex.tts_server_android.service.forwarder.system.SysTtsForwarderService
import java.net.ConnectException
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    // Created but not shown: the compose test draws on its own thread, away from a view root.
    private val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()

    /** The WebViews that the web page composable keeps in the activity's host view. */
    private fun Activity.hostedWebViews(): List<WebView> {
        // WebViews sit directly under this first child, so only one level is searched and other
        // children are filtered out.
        val host = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        return (0 until host.childCount).map { host.getChildAt(it) }.filterIsInstance<WebView>()
    }

    /**
     * single() fails when the host holds no WebView or more than one.
     */
    private fun Activity.hostedWebView(): WebView = hostedWebViews().single()

    @Test
    fun settingsShowsBothTabsSwitchesToTheWebPageAndReloadsItOnStarting() {
        runComposeUiTest {
            // composeContent is non-null once the activity was created; the test draws the same
            // content the activity set.
            setContent { activity.composeContent!!() }
            onNodeWithText(activity.getString(R.string.settings)).performClick()
            onNodeWithText(activity.getString(R.string.tab_config)).assertExists()
            onAllNodesWithText(activity.getString(R.string.follow_system_mode))[0].assertExists()

            onNodeWithText(activity.getString(R.string.tab_web)).performClick()
            waitForIdle()
            // After the switch no dark-mode row text remains, so the config tab's content is gone.
            onAllNodesWithText(activity.getString(R.string.follow_system_mode)).fetchSemanticsNodes().let { assertTrue(it.isEmpty()) }
            val webView = activity.hostedWebView()
            assertEquals(SETTINGS_WEB_URL, shadowOf(webView).lastLoadedUrl)

            // A blank page first lets the next check tell a reload apart from the first load.
            webView.loadUrl("about:blank")
            // sendBroadcastSync delivers before it returns, so the reload can be checked on the
            // next line without idling.
            LocalBroadcastManager.getInstance(activity).sendBroadcastSync(Intent("ACTION_ON_STARTING"))
            assertEquals(SETTINGS_WEB_URL, shadowOf(webView).lastLoadedUrl)
        }
    }

    @Test
    fun leavingTheWebTabAfterTheMainLooperRanTakesTheWebViewOutOfTheHost() = runMainScreenUiTest { started ->
        onNodeWithText(started.getString(R.string.settings)).performClick()
        onNodeWithText(started.getString(R.string.tab_web)).performClick()
        waitForIdle()
        // The host changes on the main looper, so it is run before the WebView is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // Fails unless the web tab left exactly one WebView in the host.
        started.hostedWebView()
        onNodeWithText(started.getString(R.string.tab_config)).performClick()
        waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()
        // After leaving the tab and running the looper again, no WebView may remain.
        assertTrue(started.hostedWebViews().isEmpty())
    }

    @Test
    fun jsConfirmAnsweredOkReturnsTrueToThePage() {
        // Shown after the first frame: the test's first composition runs on a thread without a
        // looper, where no WebView can be made; later ones run on the main thread, as in the app.
        var shown by mutableStateOf(false)
        activity.setContent { if (shown) WebContent(Modifier, url = SETTINGS_WEB_URL) }
        // Set by the receiver when the dialog confirms or cancels the JsResult.
        var answer: Boolean? = null
        val result = JsResult(JsResult.ResultReceiver { answer = it.result })
        runComposeUiTest {
            setContent { activity.composeContent!!() }
            shown = true
            waitForIdle()
            shadowOf(Looper.getMainLooper()).idle()
            val webView = activity.hostedWebView()
            // true means the app shows its own dialog and answers result later.
            assertTrue(shadowOf(webView).webChromeClient.onJsConfirm(webView, SETTINGS_WEB_URL, "Delete it?", result))
            onNodeWithText("Delete it?").assertExists()
            // The dialog's confirm button; clicking it confirms result and closes the dialog.
            onNodeWithText("确定").performClick()
            onNodeWithText("Delete it?").assertDoesNotExist()
        }
        // Checked after runComposeUiTest, once the receiver has run.
        assertEquals(true, answer)
    }

    @Test
    fun clearingWebDataRemovesTheCookies() {
        // A cookie set before the screen opens gives the clear action something to remove.
        CookieManager.getInstance().setCookie(SETTINGS_WEB_URL, "session=1")
        runComposeUiTest {
            setContent { activity.composeContent!!() }
            onNodeWithText(activity.getString(R.string.settings)).performClick()
            // This tagged action opens the confirmation dialog with the logo and an OK button.
            onNodeWithTag("clear_web_data").performClick()
            // The placeholder art shows: a round shape in the icon colour over the dialog's background.
            val icon = onNodeWithContentDescription(activity.getString(R.string.alert_logo)).captureToImage().toPixelMap()
            assertNotEquals(icon[0, 0], icon[icon.width / 2, icon.height / 2])
            onNodeWithText(activity.getString(android.R.string.ok)).performClick()
            // Confirming closes the dialog.
            onNodeWithText(activity.getString(android.R.string.ok)).assertDoesNotExist()
        }
        // Clearing and its toast finish on the main looper, so it runs before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(CookieManager.getInstance().hasCookies())
        assertEquals(activity.getString(R.string.txt_clear_web_data), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun topBarStartsTheForwarderOnItsPortAndStopsIt() {
        // The forwarder's engines endpoint on its default port, reachable only while the service
        // runs.
        val engines = URL("http://127.0.0.1:${SysTtsForwarderService.DEFAULT_PORT}/api/engines")
        val system = shadowOf(activity.application)
        runComposeUiTest {
            setContent { activity.composeContent!!() }
            onNodeWithText(activity.getString(R.string.settings)).performClick()
            onNodeWithContentDescription(activity.getString(R.string.forwarder_start)).performClick()
            // Robolectric plays the system's part: it hands the start intent to the service.
            val service = Robolectric.buildService(SysTtsForwarderService::class.java, system.nextStartedService).create().startCommand(0, 1)
            // An empty JSON list shows the service's HTTP server answers on the port.
            assertEquals("[]", engines.readText())

            onNodeWithContentDescription(activity.getString(R.string.forwarder_stop)).performClick()
            // The stop button asks to stop the service; Robolectric only records that request, so
            // destroy() is called by hand.
            assertEquals(SysTtsForwarderService::class.java.name, system.nextStoppedService.component?.className)
            service.destroy()
            // The button turns back to start once the service is gone.
            onNodeWithContentDescription(activity.getString(R.string.forwarder_start)).assertExists()
        }
        // Nothing listens on the port after destroy.
        assertThrows(ConnectException::class.java) { engines.readText() }
    }
}
