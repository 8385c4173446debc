package app.utils

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

object ToastUtils {

    fun showLongFormatted(context: Context, @StringRes resId: Int, vararg formatArgs: Any) {
        // Toasts are always built on the main thread; runCatching drops any failure from
        // formatting or showing.
        MainThreadHandler.runOnMainThread {
            runCatching {
                Toast.makeText(context, context.getString(resId, *formatArgs), Toast.LENGTH_LONG).show()
            }
        }
    }

    fun Context.showLongText(text: CharSequence) {
        MainThreadHandler.runOnMainThread {
            runCatching {
                Toast.makeText(this, text, Toast.LENGTH_LONG).show()
            }
        }
    }

    fun showShortFormatted(context: Context, @StringRes resId: Int, vararg formatArgs: Any) {
        MainThreadHandler.runOnMainThread {
            runCatching {
                Toast.makeText(context, context.getString(resId, *formatArgs), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
