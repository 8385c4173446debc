/*
 * Shows an editor for the three gain values of an AudioParams. Each gain lives in its own
 * remembered float state, seeded from params. BasicAudioParamsDialog gets the current values and
 * setters for those states, and the button row below resets, dismisses or confirms. Nothing leaves
 * the dialog until confirm, which builds a new AudioParams from the states at click time.
 */
package app.export.menu

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.audio.AudioParams

/**
 * This class is responsible for displaying the audio parameters dialog.
 */
object AudioParamsDialog {
    /**
     * This method is responsible for displaying the audio parameters dialog.
     */
    @Composable
    @JvmStatic
    fun showDialog(
        onDismissRequest: () -> Unit,
        params: AudioParams,
        onConfirm: (AudioParams) -> Unit
    ) {
        // These are remembered without a key, so a later params argument does not reseed them
        // while this call stays in the composition.
        val gain0 = remember { mutableFloatStateOf(params.gain0) }
        val gain1 = remember { mutableFloatStateOf(params.gain1) }
        val gain2 = remember { mutableFloatStateOf(params.gain2) }

        // The setter lambdas are remembered, so the same instances are passed on every
        // recomposition.
        BasicAudioParamsDialog(
            onDismissRequest = onDismissRequest,
            gain0 = gain0.floatValue,
            onGain0Change = remember { { value: Float -> gain0.floatValue = value } },
            gain1 = gain1.floatValue,
            onGain1Change = remember { { value: Float -> gain1.floatValue = value } },
            gain2 = gain2.floatValue,
            onGain2Change = remember { { value: Float -> gain2.floatValue = value } },
            onReset = remember { ResetGainsAction(gain0, gain1, gain2) }
        ) {
            Row {
                // Reset is only offered while any value differs from zero
                TextButton(
                    onClick = remember { ResetGainsAction(gain0, gain1, gain2) },
                    enabled = gain0.floatValue != 0f || gain1.floatValue != 0f || gain2.floatValue != 0f,
                    content = AudioParamsDialogContent.resetButtonContent
                )
                // Takes all leftover width, pushing dismiss and confirm to the end of the row.
                Spacer(Modifier.weight(1f))
                Row {
                    TextButton(
                        onClick = onDismissRequest,
                        content = AudioParamsDialogContent.dismissButtonContent
                    )
                    // The action is keyed on onConfirm, so a new callback from the caller replaces
                    // the stored action.
                    TextButton(
                        onClick = remember(onConfirm) { ConfirmGainsAction(onConfirm, gain0, gain1, gain2) },
                        content = AudioParamsDialogContent.confirmButtonContent
                    )
                }
            }
        }
    }
}
