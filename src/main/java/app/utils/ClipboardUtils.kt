/*
 * Reads and writes the system clipboard's first plain-text item through the application context.
 */
package app.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.github.milerex.tts_server_android.App

object ClipboardUtils {
    /**
     * Looked up on every access, so no ClipboardManager is held. No clip, an empty clip, or a
     * first item without text (such as a URI-only item) all read as "".
     */
    private val clipboard: ClipboardManager
        get() = App.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /** The clipboard's text; "" when it holds none. */
    var text: CharSequence
        get() = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text ?: ""
        set(value) = clipboard.setPrimaryClip(ClipData.newPlainText(null, value))
}
