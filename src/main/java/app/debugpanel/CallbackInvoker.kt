/*
 * Wraps a no-argument callback as a function object that runs it when invoked.
 */
package app.debugpanel

class CallbackInvoker(val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
