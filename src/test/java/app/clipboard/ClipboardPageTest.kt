/*
 * Drives PastePageAction directly against the Robolectric clipboard. A whitespace-only clip must
 * produce the invalid toast and never reach the paste callback.
 */
package app.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.runComposeUiTest
import app.R
import app.page.PageState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** A blank clipboard pastes nothing and shows the invalid message (PageScreenTest covers the rest). */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ClipboardPageTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Captures the ColumnScope from a short compose run so PastePageAction has a dialog host to
     * take.
     */
    private fun dialogHost(): ColumnScope {
        lateinit var host: ColumnScope
        runComposeUiTest { setContent { Column { host = this } } }
        return host
    }

    @Test
    fun blankClipboardShowsInvalidMessage() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Stays null unless the action calls its callback with a parsed page.
        var pasted: PageState? = null
        val paste = PastePageAction(context, dialogHost(), mutableStateOf(true), { pasted = it }, mutableStateOf(PageState()))

        // Whitespace only, which the assertions expect to count as an invalid page.
        clipboard.setPrimaryClip(ClipData.newPlainText("page", "  "))
        paste.invoke()
        assertEquals(context.getString(R.string.clipboard_page_invalid), ShadowToast.getTextOfLatestToast())
        assertNull(pasted)
    }
}
