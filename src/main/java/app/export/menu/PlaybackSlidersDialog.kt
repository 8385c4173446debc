/*
 * Shows a dialog with three sliders for speed, volume and pitch. The caller owns all three values
 * and receives each change through its own callback, because the dialog keeps no state of its own.
 * Each slider's label shows the default text when its value equals its default, and the action row
 * offers reset and close.
 */
package app.export.menu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.components.AppDialog
import app.ui.components.SliderWithCustomLabel

/**
 * Every default range is 0 to 3, and every default and reset value is 0, so without overrides a
 * value of 0 shows the default text and disables reset.
 */
@Composable
fun PlaybackSlidersDialog(
    titleComposable: @Composable () -> Unit = { MenuComposables.titleComposable() },
    onDismissRequest: () -> Unit,
    resetValue: Float = 0f,
    onReset: () -> Unit,
    speedDefault: Float = 0f,
    speedRange: ClosedFloatingPointRange<Float> = 0f..3f,
    speed: Float,
    onSpeedChange: (Float) -> Unit,
    volumeDefault: Float = 0f,
    volumeRange: ClosedFloatingPointRange<Float> = 0f..3f,
    volume: Float,
    onVolumeChange: (Float) -> Unit,
    pitchDefault: Float = 0f,
    pitchRange: ClosedFloatingPointRange<Float> = 0f..3f,
    pitch: Float,
    onPitchChange: (Float) -> Unit,
    actionComposable: @Composable ColumnScope.() -> Unit = {
        Row {
            // Reset is only offered while any value differs from the reset value
            TextButton(
                onClick = { onReset() },
                enabled = speed != resetValue || volume != resetValue || pitch != resetValue
            ) {
                Text(stringResource(R.string.reset))
            }
            // Close reuses onDismissRequest, the same handler that AppDialog receives.
            TextButton(onClick = onDismissRequest) {
                Text(stringResource(R.string.close))
            }
        }
    },
) {
    AppDialog(
        onDismissRequest = onDismissRequest,
        title = titleComposable,
        content = {
            Column {
                // This is exact Float equality: 1.0 against a default of 1.0 shows the default
                // text, while 1.01 shows as 1.01.
                val speedText: String =
                    if (speed == speedDefault) stringResource(R.string.text_default) else speed.toString()
                // The shown value is formatted into the string resource, and the one label string
                // serves both as the slider's label and as its visible text.
                val speedLabel: String = stringResource(R.string.hint, speedText)
                SliderWithCustomLabel(
                    value = speed,
                    onValueChange = remember(onSpeedChange) { FloatValueLambda(onSpeedChange) },
                    valueRange = speedRange,
                    label = speedLabel,
                    text = { Text(speedLabel) },
                )
                val volumeText: String =
                    if (volume == volumeDefault) stringResource(R.string.text_default) else volume.toString()
                val volumeLabel: String = stringResource(R.string.volumeboost, volumeText)
                SliderWithCustomLabel(
                    value = volume,
                    onValueChange = remember(onVolumeChange) { FloatValueLambda(onVolumeChange) },
                    valueRange = volumeRange,
                    label = volumeLabel,
                    text = { Text(volumeLabel) },
                )
                val pitchText: String =
                    if (pitch == pitchDefault) stringResource(R.string.text_default) else pitch.toString()
                val pitchLabel: String = stringResource(R.string.pitch, pitchText)
                SliderWithCustomLabel(
                    value = pitch,
                    onValueChange = remember(onPitchChange) { FloatValueLambda(onPitchChange) },
                    valueRange = pitchRange,
                    label = pitchLabel,
                    text = { Text(pitchLabel) },
                )
            }
        },
        buttons = actionComposable,
    )
}
