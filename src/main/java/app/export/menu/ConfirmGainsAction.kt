/*
 * Click handler that reads the three gain states when invoked and passes them, in order, to
 * onConfirm as a new AudioParams.
 */
package app.export.menu

import androidx.compose.runtime.MutableFloatState
import app.audio.AudioParams

class ConfirmGainsAction(
    private val onConfirm: (AudioParams) -> Unit,
    private val gain0: MutableFloatState,
    private val gain1: MutableFloatState,
    private val gain2: MutableFloatState
) : () -> Unit {
    override fun invoke() {
        onConfirm(AudioParams(gain0.floatValue, gain1.floatValue, gain2.floatValue))
    }
}
