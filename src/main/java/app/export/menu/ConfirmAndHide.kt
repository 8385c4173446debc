/*
 * Runs the given action, then sets the shared boolean state to false; if the action throws, the
 * state stays unchanged.
 */
package app.export.menu

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class ConfirmAndHide(
    @JvmField val visibleState: MutableState<Boolean>,
    @JvmField val action: () -> Unit,
    ) : Lambda<Unit>(0), () -> Unit {

    override fun invoke(): Unit {
        action.invoke()
        visibleState.value = false
    }
}
