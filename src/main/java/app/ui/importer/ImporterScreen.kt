/*
 * Shows the importer screen and keeps the picker's results in remembered state: the engine config,
 * the chosen folder path and the selected file. One activity-result launcher serves both picking
 * modes, and its callback uses the request's mode to decide where a result goes.
 */
package app.ui.importer

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.nodes.PickedFile
import app.ui.storage.filePickerCardContent
import com.github.milerex.tts_server_android.R
import com.github.milerex.tts_server_android.model.speech.tts.TtsEngineConfig
import com.github.milerex.tts_server_android.ui.FilePickerActivity

/**
 * The importer route: its title and the file picker card, where picked audio files join the
 * config's list and a picked folder becomes the path that new folders go into.
 */
@Composable
fun ImporterScreen() {
    // All three values last only while this screen stays in the composition.
    var config by remember { mutableStateOf(TtsEngineConfig()) }
    val pathState = remember { mutableStateOf("") }
    var selected by remember { mutableStateOf(PickedFile()) }
    val launcher = rememberLauncherForActivityResult(FilePickerActivity.Contract()) { (request, uri) ->
        if (uri == Uri.EMPTY) return@rememberLauncherForActivityResult
        if (request.mode == FilePickerActivity.AUDIO_FILES) {
            // A new config is assigned instead of changing the old one, which is what lets the
            // state notice the change. The name is the uri's last path segment, or empty when it
            // has none, and picking the same file twice adds it twice.
            config = config.copy(files = config.files + PickedFile(uri.lastPathSegment.orEmpty(), uri.toString()))
        } else {
            pathState.value = uri.toString()
        }
    }
    Column {
        Text(
            text = stringResource(R.string.releases),
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.titleLarge,
        )
        Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            filePickerCardContent(launcher, config, pathState, onFileSelected = { selected = it }, selectedFile = selected)
        }
    }
}
