/*
 * Sets all three gain states to zero. The dialog's reset button and its onReset callback both use
 * it.
 */
package app.export.menu

import androidx.compose.runtime.MutableFloatState

class ResetGainsAction(
    private val gain0: MutableFloatState,
    private val gain1: MutableFloatState,
    private val gain2: MutableFloatState,
) : () -> Unit {
    override fun invoke() {
        gain0.floatValue = 0f
        gain1.floatValue = 0f
        gain2.floatValue = 0f
    }
}
