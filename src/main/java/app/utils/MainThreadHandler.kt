/*
 * Runs actions on the main thread. An action runs inline when the caller is already on that
 * thread; otherwise it is posted to a Handler on the main looper that is created on first use.
 */
package app.utils

import android.os.Build
import android.os.Handler
import android.os.Looper

object MainThreadHandler {

    private val mainLooper = Looper.getMainLooper()

    private val mainThread = mainLooper.thread

    /**
     * API 28 and newer use createAsync. Older releases try, through reflection, the constructor
     * that takes an async flag and pass true; only a missing constructor falls back to a plain
     * Handler.
     */
    private val handler by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler.createAsync(mainLooper)
        } else {
            try {
                val constructor =
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                constructor.newInstance(mainLooper, null as Handler.Callback?, true)
            } catch (e: NoSuchMethodException) {
                Handler(mainLooper)
            }
        }
    }

    fun runOnMainThread(action: () -> Unit) {
        // Identity check against the main looper's thread; running inline here avoids the delay of
        // a post.
        if (mainThread === Thread.currentThread())
            action()
        else
            handler.post { action() }
    }
}
