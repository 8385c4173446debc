/*
 * Opens the code editor from the main screen and waits until the sync address is shown and the
 * CodeEditorView in the activity's host is ready. It then types through the editor's input
 * connection and calls the sync server with plain HTTP. Requests that change the text take effect
 * on the main looper, so each is followed by idling it before the editor's text is read.
 */
package app.ui.screens2

import android.os.Looper
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.render.displaylist.CodeEditorView
import com.github.milerex.tts_server_android.R
import com.github.milerex.tts_server_android.runMainScreenUiTest
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The editor route: JavaScript typed into the editor, with its pair closed and a symbol of the bar
 * inserted at the caret, is what the sync server's pull gives; a push replaces it, as does the save
 * action, which then says so; leaving the route closes the port.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class CodeEditorScreenTest {
    @Test
    fun typedCodeIsPulledPushAndSaveReplaceItAndLeavingClosesThePort() {
        val address = "http://127.0.0.1:$SYNC_PORT"
        runMainScreenUiTest { activity ->
            onNodeWithText(activity.getString(R.string.code_editor)).performClick()
            // The route shows the sync address once its server is up.
            waitUntil(timeoutMillis = 5_000) { onAllNodesWithText(address).fetchSemanticsNodes().isNotEmpty() }
            val host = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
            fun hosted() = (0 until host.childCount).map(host::getChildAt).filterIsInstance<CodeEditorView>().singleOrNull()
            // Ready for input once made, styled and its lines measured (see CodeEditorTest.ready).
            waitUntil(timeoutMillis = 10_000) {
                // Each poll runs 100 ms of main-looper time so the editor's set-up posted there
                // can move on.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                hosted()?.run { styles != null && isEditable && layout.layoutWidth != Int.MAX_VALUE / 10 } == true
            }
            val editor = hosted()!!

            val input = editor.onCreateInputConnection(EditorInfo())
            "f(a".forEach { input.commitText("$it", 1) }
            // The symbol bar's comma goes in at the caret, before the added parenthesis, which
            // gives "f(a,)".
            onNodeWithText(",").performClick()
            assertEquals("f(a,)", URL("$address/pull").readText())

            // Reading responseCode sends the request and returns its status.
            fun post(path: String, body: String) = (URL("$address/$path").openConnection() as HttpURLConnection).run {
                requestMethod = "POST"
                doOutput = true
                outputStream.use { it.write(body.toByteArray()) }
                responseCode
            }
            assertEquals(200, post("push", "let b = 2"))
            // The push is applied on the main looper, so it is run before the text is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("let b = 2", editor.text.toString())
            assertEquals(200, post("action?name=save", "let c = 3"))
            // The save action also replaces the text, and its toast is posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("let c = 3", editor.text.toString())
            assertEquals(activity.getString(R.string.script_saved), ShadowToast.getTextOfLatestToast())

            onNodeWithText(activity.getString(R.string.launch)).performClick()
            waitForIdle()
            // Leaving the route stops the server, so connecting fails.
            assertThrows(ConnectException::class.java) { URL("$address/pull").readText() }
        }
    }
}
