/*
 * Shows toasts from any thread. Each call hops to the main thread through MainThreadHandler, and
 * runCatching discards any exception from the string lookup or the toast itself. A bad resource id
 * or format argument therefore shows nothing instead of crashing. The top-level functions only
 * delegate to the object.
 */
package app.utils

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

object ToastUtils {

    /**
     * with(ctx) makes the Context the receiver, so getString and the this passed to makeText both
     * refer to it.
     */
    fun showLongFormatted(ctx: Context, @StringRes resId: Int, vararg formatArgs: Any) = with(ctx) {
        MainThreadHandler.runOnMainThread {
            runCatching {
                Toast.makeText(this, getString(resId, *formatArgs), Toast.LENGTH_LONG).show()
            }
        }
    }

    fun showLongText(ctx: Context, text: CharSequence) = with(ctx) {
        MainThreadHandler.runOnMainThread {
            runCatching {
                Toast.makeText(this, text, Toast.LENGTH_LONG).show()
            }
        }
    }

    fun showShortFormatted(ctx: Context, @StringRes resId: Int, vararg formatArgs: Any) = with(ctx) {
        MainThreadHandler.runOnMainThread {
            runCatching {
                Toast.makeText(this, getString(resId, *formatArgs), Toast.LENGTH_SHORT).show()
            }
        }
    }
}

fun showLongText(ctx: Context, text: CharSequence) = ToastUtils.showLongText(ctx, text)

/**
 * The extension form passes its receiver as the Context.
 */
fun Context.showShortFormatted(@StringRes resId: Int, vararg formatArgs: Any) =
    ToastUtils.showShortFormatted(this, resId, *formatArgs)
