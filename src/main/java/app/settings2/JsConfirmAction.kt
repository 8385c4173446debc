/*
 * Callable action that confirms the pending JavaScript dialog result, then clears the shared
 * dialog state to null.
 */
package app.settings2

import androidx.compose.runtime.MutableState
import android.webkit.JsResult

class JsConfirmAction(
    val result: JsResult,
    val jsAlertState: MutableState<Triple<String, String, JsResult>?>,
) : (() -> Unit) {
    override fun invoke() {
        result.confirm()
        jsAlertState.value = null
    }
}
