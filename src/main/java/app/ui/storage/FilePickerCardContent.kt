/*
 * Lays out the body of the file-picker card from top to bottom: a storage-permission section, a
 * centered row with buttons to pick audio files and to create a folder, and a padded lazy list of
 * files. Both buttons hand the same launcher to their click handlers. The list is built from the
 * TTS config, the parent's path state, the current selection and the selection callback.
 */
package app.ui.storage

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.github.milerex.tts_server_android.model.speech.tts.TtsEngineConfig
import com.github.milerex.tts_server_android.ui.FilePickerActivity.PickerRequest
import app.ui.nodes.PickedFile

/**
 * ColumnScope receiver is needed for Modifier.align on the row below.
 */
@Composable
fun ColumnScope.filePickerCardContent(
    launcher: ManagedActivityResultLauncher<PickerRequest, Pair<PickerRequest, Uri>>,
    ttsConfig: TtsEngineConfig,
    pathState: MutableState<String>,  // 从父级传入
    onFileSelected: (PickedFile) -> Unit,
    selectedFile: PickedFile,
) {
    storagePermissionSection(Modifier.fillMaxWidth())
    Row(
        modifier = Modifier.align(Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both click handlers are built from the launcher, so each result comes back as a
        // PickerRequest paired with a Uri.
        TextButton(onClick = PickAudioFilesClick(launcher), content = AudioFileButtonLambda)
        VerticalDivider(modifier = Modifier.height(16.dp))
        TextButton(onClick = CreateFolderClick(launcher), content = NewFolderButtonLambda)
    }
    LazyColumn(
        modifier = Modifier.padding(8.dp),
        content = FileListContent(ttsConfig, pathState, onFileSelected, selectedFile),
    )
}
