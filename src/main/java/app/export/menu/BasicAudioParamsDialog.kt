/*
 * Builds the gains dialog from the app's AppDialog and SliderWithCustomLabel. Each of the three
 * gains is shown and changed only through its value and callback pair, so the caller holds the
 * state and writes changes back. All sliders share gainRange and the same step sizes.
 * AudioParamsDialogContent gathers the button labels that callers can pass into the buttons slot.
 */
package app.export.menu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.AppDialog
import app.ui.components.SliderWithCustomLabel
import com.github.milerex.tts_server_android.R

/** The range of each gain, in dB. */
private val gainRange = -12f..12f

/**
 * The gains dialog: the title with a reset button ([onReset]), a stepped slider for each of the
 * three gains, and the caller's [buttons].
 */
@Composable
fun BasicAudioParamsDialog(
    onDismissRequest: () -> Unit,
    gain0: Float,
    onGain0Change: (Float) -> Unit,
    gain1: Float,
    onGain1Change: (Float) -> Unit,
    gain2: Float,
    onGain2Change: (Float) -> Unit,
    onReset: () -> Unit,
    buttons: @Composable () -> Unit,
) {
    AppDialog(
        onDismissRequest = onDismissRequest,
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The weight makes the title take the row's free width, which pushes the reset
                // icon to the end.
                Text(stringResource(R.string.export_gains), Modifier.weight(1f))
                IconButton(onClick = onReset) { Icon(Icons.Filled.RestartAlt, stringResource(R.string.reset)) }
            }
        },
        content = {
            Column(Modifier.fillMaxWidth()) {
                GainSlider(R.string.gain_low, gain0, onGain0Change)
                GainSlider(R.string.gain_mid, gain1, onGain1Change)
                GainSlider(R.string.gain_high, gain2, onGain2Change)
            }
        },
        buttons = { buttons() },
    )
}

@Composable
private fun GainSlider(labelId: Int, gain: Float, onGainChange: (Float) -> Unit) {
    // The gain is passed as a format argument, so the label shows the current value and is
    // formatted again whenever a new gain recomposes it.
    val label = stringResource(labelId, gain)
    // The range -12 to 12 with stepSize 0.1 spans 240 intervals of 0.1; the callback is wrapped in
    // FloatValueLambda before it reaches the slider.
    SliderWithCustomLabel(
        value = gain,
        onValueChange = FloatValueLambda(onGainChange),
        valueRange = gainRange,
        stepSize = 0.1f,
        largeStep = 1f,
        label = label,
        text = { Text(label) },
    )
}

/** The labels of the gains dialog's buttons. */
object AudioParamsDialogContent {
    /**
     * Reset and dismiss reuse the labels declared in their own files; only the confirm label is
     * built here.
     */
    val resetButtonContent = resetButtonLabel
    val dismissButtonContent = closeButtonLabel
    val confirmButtonContent: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text(stringResource(R.string.ok)) }
}
