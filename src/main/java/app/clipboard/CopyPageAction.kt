/*
 * Copies the current page's data to the system clipboard as JSON and shows a confirmation toast.
 * When invoked it clears copiedFlag and reads entryState at that moment. It then encodes pageData
 * with the shared codec and sets the result as the primary clip.
 */
package app.clipboard

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.R
import app.context.AppContext
import app.json.JsonCodec
import app.page.PageData
import app.page.PageState
import app.utils.ToastUtils
import kotlin.jvm.internal.Lambda

internal class CopyPageAction(
    private val context: Context,
    private val copiedFlag: MutableState<Boolean>,
    private val entryState: State<PageState>
) : () -> Unit, Lambda<Unit>(0) {

    override fun invoke() {
        copiedFlag.value = false
        val pageData = entryState.value.pageData
        val json = JsonCodec.instance().encodeToString(PageData.serializer(), pageData)
        val clipboard = AppContext.get().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The package name is the clip's label, and the JSON string is its text.
        val clip = ClipData.newPlainText(AppContext.get().packageName, json)
        clipboard.setPrimaryClip(clip)
        ToastUtils.showShortFormatted(context, R.string.saved_to_clipboard_toast)
    }
}
