/*
 * Turns a Boolean callback into a no-argument one that always passes true.
 */
package app.ui.components

internal class InvokeWithTrue(private val callback: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke(true)
    }
}
