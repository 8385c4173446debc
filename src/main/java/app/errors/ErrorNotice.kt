/*
 * A callable that logs the message and the error's stack trace under the ErrorNotice tag, then
 * shows a long toast of the message over the error's localized message; a null localized message
 * shows as null.
 */
package app.errors

import android.content.Context
import android.util.Log
import android.widget.Toast

/** Tells the user that [message] went wrong and why; run it on the main thread. */
class ErrorNotice(
    private val context: Context,
    private val message: String,
    private val error: Throwable,
) : () -> Unit {
    override fun invoke() {
        Log.e("ErrorNotice", message, error)
        Toast.makeText(context, "$message\n${error.localizedMessage}", Toast.LENGTH_LONG).show()
    }
}
