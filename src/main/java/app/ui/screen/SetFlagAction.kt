/*
 * Runs onDone first and only then sets flag to true.
 */
package app.ui.screen

import app.state.MutableStateHolder

internal class SetFlagAction(val flag : MutableStateHolder<Boolean>, val onDone : () -> Unit) : () -> Unit {
    override fun invoke() {
        onDone()
        flag.value = true
    }
}
