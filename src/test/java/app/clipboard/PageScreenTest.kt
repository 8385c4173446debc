/*
 * Walks the page screen end to end inside the main-screen harness, using the real clipboard
 * service. Each step depends on the page the step before left: the pasted JSON sets stage 4, which
 * unlocks the name field that copy then serialises.
 */
package app.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.R
import com.github.milerex.tts_server_android.runMainScreenUiTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The page route: a page pasted from the clipboard shows, its name is edited only at stage 4, copy
 * puts it back as JSON, plain text on the clipboard gives the invalid-clipboard message, and the
 * message clears without touching the page.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class PageScreenTest {
    @Test
    fun pastedPageShowsAndPlainTextIsInvalid() {
        runMainScreenUiTest { activity ->
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Opens the clipboard menu by its content description, then picks the given item by
            // its text; each use reopens the menu.
            fun menu(item: Int) {
                onNodeWithContentDescription(activity.getString(R.string.page_clipboard)).performClick()
                onNodeWithText(activity.getString(item)).performClick()
            }
            // Finds the editable field whose text includes the name label, so the matcher still
            // holds whatever name is typed.
            val name = hasSetTextAction() and hasText(activity.getString(R.string.page_name))
            onNodeWithText(activity.getString(R.string.page_title)).performClick()

            // Stage 0: the name does not take the edit.
            onNode(name).performTextReplacement("Draft")
            onNodeWithText("Draft").assertDoesNotExist()

            // A page whose stage is 4, so after the paste the name field accepts edits.
            clipboard.setPrimaryClip(ClipData.newPlainText("page", """{"name":"Weather","field":"forecast","stage":4}"""))
            menu(R.string.page_paste)
            onNodeWithText("Weather").assertExists()
            onNodeWithText("forecast").assertExists()
            assertEquals(activity.getString(R.string.loaded_from_clipboard_toast), ShadowToast.getTextOfLatestToast())

            onNode(name).performTextReplacement("News")
            menu(R.string.page_copy)
            // Copy writes the page back with the edited name and with the keys in the same order
            // as pasted.
            assertEquals("""{"name":"News","field":"forecast","stage":4}""", clipboard.primaryClip!!.getItemAt(0).text)
            assertEquals(activity.getString(R.string.saved_to_clipboard_toast), ShadowToast.getTextOfLatestToast())

            clipboard.setPrimaryClip(ClipData.newPlainText("page", "just text"))
            menu(R.string.page_paste)
            // The parse failure adds a line after the invalid message, so only its prefix is
            // checked; the page keeps the name News.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.clipboard_page_invalid) + "\n"))
            onNodeWithText("News").assertExists()

            // Text typed into the message field is cleared by the clear button, while the page
            // name stays.
            onNode(hasSetTextAction() and hasText(activity.getString(R.string.page_message))).performTextInput("draft")
            onNodeWithContentDescription(activity.getString(R.string.page_clear)).performClick()
            onNodeWithText("draft").assertDoesNotExist()
            onNodeWithText("News").assertExists()
        }
    }
}
