/*
 * Runs the wrapped action, then sets the flag to true; if the action throws, the flag stays
 * unchanged.
 */
package app.export.menu

import kotlin.jvm.internal.Lambda
import state.MutableStateHolder

class RunThenSetFlagAction(
    val flag: MutableStateHolder<Boolean>,
    val action: () -> Unit,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        action.invoke()
        flag.value = true
    }
}
