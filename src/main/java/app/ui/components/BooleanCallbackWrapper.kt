/*
 * Wraps a Boolean callback in a function object that forwards values unchanged.
 */
package app.ui.components

// 组件: BooleanCallbackWrapper
class BooleanCallbackWrapper(private val callback: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        callback.invoke(checked)
    }
}
