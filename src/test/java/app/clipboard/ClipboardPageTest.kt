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
import app.page.PageData
import app.page.PageState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** A page config goes to the clipboard as JSON and comes back from it. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ClipboardPageTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun dialogHost(): ColumnScope {
        lateinit var host: ColumnScope
        runComposeUiTest { setContent { Column { host = this } } }
        return host
    }

    @Test
    fun copyThenPasteRestoresThePage() {
        val page = PageState(PageData(name = "News", field = "body", stage = 4), message = "copied")
        CopyPageAction(context, mutableStateOf(true), mutableStateOf(page)).invoke()
        assertEquals(context.getString(R.string.saved_to_clipboard_toast), ShadowToast.getTextOfLatestToast())

        var pasted: PageState? = null
        PastePageAction(context, dialogHost(), mutableStateOf(true), { pasted = it }, mutableStateOf(PageState(message = "open"))).invoke()
        assertEquals(PageState(page.pageData, message = "open"), pasted)
        assertEquals(context.getString(R.string.loaded_from_clipboard_toast), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun blankOrInvalidClipboardShowsInvalidMessage() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val invalid = context.getString(R.string.clipboard_page_invalid)
        var pasted: PageState? = null
        val paste = PastePageAction(context, dialogHost(), mutableStateOf(true), { pasted = it }, mutableStateOf(PageState()))

        clipboard.setPrimaryClip(ClipData.newPlainText("page", "  "))
        paste.invoke()
        assertEquals(invalid, ShadowToast.getTextOfLatestToast())

        clipboard.setPrimaryClip(ClipData.newPlainText("page", "{\"stage\": \"four\"}"))
        paste.invoke()
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("$invalid\n"))
        assertNull(pasted)
    }
}
