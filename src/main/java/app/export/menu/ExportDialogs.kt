/*
 * Holds the export menu's dialogs. InfoDialog is a bare AlertDialog whose OK button only dismisses
 * it. The other dialogs read and write the Preferences object directly, so a change made in one is
 * what the next export and the next opening of any dialog see. ConfigList renders the configs from
 * ListManagerViewModel as lazy rows.
 */
package app.export.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.audio.AudioParams
import com.github.milerex.tts_server_android.R
import entries.Entry

/** A dialog that only informs: [title], [text] and an OK button that closes it. */
@Composable
fun InfoDialog(onDismissRequest: () -> Unit, title: @Composable () -> Unit, text: @Composable () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onClick = onDismissRequest) { Text(stringResource(R.string.ok)) } },
        title = title,
        text = text,
    )
}

/** The export's gains: confirmed gains are stored for the next export. */
@Composable
fun GainsDialog(onDismissRequest: () -> Unit) {
    // The gains open from the stored values. They are stored only on confirm, which then closes
    // the dialog, and a dismiss leaves them untouched.
    AudioParamsDialog.showDialog(
        onDismissRequest = onDismissRequest,
        params = Preferences.audioParams,
        onConfirm = { params: AudioParams ->
            Preferences.audioParams = params
            onDismissRequest()
        },
    )
}

/** The internal player's speed, volume and pitch, stored as they change; Reset sets them back to 1. */
@Composable
fun InternalPlayerDialog(onDismissRequest: () -> Unit) {
    // Each slider writes straight to its preference through a bound set reference, so there is no
    // confirm step. The values passed in are the ones stored when this composes.
    PlaybackSlidersDialog(
        onDismissRequest = onDismissRequest,
        resetValue = 1f,
        onReset = {
            Preferences.speed.value = 1f
            Preferences.volume.value = 1f
            Preferences.pitch.value = 1f
        },
        speedDefault = 1f,
        speed = Preferences.speed.value,
        onSpeedChange = Preferences.speed::set,
        volumeDefault = 1f,
        volume = Preferences.volume.value,
        onVolumeChange = Preferences.volume::set,
        pitchDefault = 1f,
        pitch = Preferences.pitch.value,
        onPitchChange = Preferences.pitch::set,
    )
}

/**
 * The export options as cards (each shown while it is on); Reset turns them all off, Close keeps
 * them.
 */
@Composable
fun OptionsDialog(onDismissRequest: () -> Unit) {
    // Built at composition from the current values, so only options that are on become cards, in
    // this order. For example, split and open-after switched on give two cards, split first.
    val on = listOf(
        Preferences.isSplit to R.string.export_split,
        Preferences.isMultiVoice to R.string.export_multi_voice,
        Preferences.isInternalPlayer to R.string.export_internal_player,
        Preferences.openAfterExport to R.string.export_open_after,
    ).filter { it.first.value }
    // Reset clears only the options captured in on, which are exactly those that were on, and it
    // does not dismiss the dialog.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = MenuComposables.titleComposable,
        text = {
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                on.forEach { (_, label) -> LabeledItemContent(text = stringResource(label)) }
            }
        },
        confirmButton = {
            TextButton(onClick = { on.forEach { it.first.value = false } }, content = MenuComposables.resetComposable)
        },
        dismissButton = { TextButton(onClick = onDismissRequest, content = MenuComposables.closeComposable) },
    )
}

/** The TTS configs that [ListManagerViewModel] reads, one entry row each; a click hands its config to [onClick]. */
@Composable
fun ConfigList(onClick: (Entry) -> Unit) {
    // viewModel returns the view model scoped to the current owner and runs the lambda only when
    // none exists yet, so the list survives recomposition.
    val configs by viewModel { ListManagerViewModel() }.list.collectAsState()
    // A null list gives no rows, and elements that are not Entry are dropped before ListBuilder
    // builds the LazyColumn's content.
    LazyColumn(content = ListBuilder(configs.orEmpty().filterIsInstance<Entry>(), onClick))
}
