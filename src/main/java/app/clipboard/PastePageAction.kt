/*
 * Loads page data from JSON text on the system clipboard into the current page state. It clears
 * pastingFlag, reads the first clip item as text and rejects blank text with a short toast.
 * Otherwise it decodes the text and passes entryState's value, with the new pageData, to onPasted.
 * Success shows a long toast, and any error thrown during decoding or onPasted is posted to the
 * main thread as an ErrorNotice.
 */
package app.clipboard

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import android.content.ClipboardManager
import android.content.Context
import app.R
import app.context.AppContext
import app.errors.ErrorNotice
import app.json.JsonCodec
import app.page.PageData
import app.page.PageState
import app.utils.MainThreadHandler
import app.utils.ToastUtils
import kotlin.jvm.internal.Lambda

internal class PastePageAction(
    private val context: Context,
    private val dialogHost: ColumnScope,
    private val pastingFlag: MutableState<Boolean>,
    private val onPasted: (PageState) -> Unit,
    private val entryState: State<PageState>
) : () -> Unit, Lambda<Unit>(0) {

    override fun invoke() {
        pastingFlag.value = false
        val clipboard = AppContext.get().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A missing clip, or one with no items, falls back to an empty string, which the blank
        // check below rejects.
        val raw = clipboard.primaryClip
            ?.takeIf { it.itemCount > 0 }
            ?.getItemAt(0)
            ?.coerceToText(AppContext.get())
            ?: ""
        val text = raw.toString()
        if (text.isBlank()) {
            ToastUtils.showShortFormatted(context, R.string.clipboard_page_invalid)
        } else runCatching {
            val pageData = JsonCodec.instance().decodeFromString(PageData.serializer(), text)
            onPasted.invoke(entryState.value.copy(pageData = pageData))
        }.onSuccess {
            ToastUtils.showLongFormatted(context, R.string.loaded_from_clipboard_toast)
        }.onFailure { t ->
            MainThreadHandler.runOnMainThread(
                ErrorNotice(context, context.getString(R.string.clipboard_page_invalid), t)
            )
        }
    }
}
