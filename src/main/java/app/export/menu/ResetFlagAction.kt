/*
 * No-argument action that sets the boolean holder's value to false whenever it is invoked.
 */
package app.export.menu

import kotlin.jvm.internal.Lambda
import state.MutableStateHolder

class ResetFlagAction(val flag: MutableStateHolder<Boolean>) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        flag.value = false
    }
}
