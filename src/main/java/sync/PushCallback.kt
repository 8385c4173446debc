/*
 * Wraps onPush so every pushed code string reaches it through MainThreadHandler.runOnMainThread.
 */
package sync

import app.utils.MainThreadHandler

/** Hands code pushed by the sync server's client to onPush, on the main thread. */
class PushCallback(private val onPush: (String) -> Unit) : (String) -> Unit {
    override fun invoke(code: String) {
        MainThreadHandler.runOnMainThread { onPush(code) }
    }
}
