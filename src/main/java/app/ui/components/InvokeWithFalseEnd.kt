/*
 * Turns a Boolean callback into a no-argument one that always passes false.
 */
package app.ui.components

internal class InvokeWithFalseEnd(private val callback: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke(false)
    }
}
