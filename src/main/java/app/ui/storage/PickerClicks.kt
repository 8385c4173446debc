/*
 * Two click callbacks launch the same FilePickerActivity launcher with different request kinds:
 * audio files, or a new folder's parent. The launcher's result pairs the PickerRequest with the
 * chosen Uri, so one result handler can tell which click it answers.
 */
package app.ui.storage

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import com.github.milerex.tts_server_android.ui.FilePickerActivity
import com.github.milerex.tts_server_android.ui.FilePickerActivity.PickerRequest

/** Asks the picker for audio files. */
class PickAudioFilesClick(private val launcher: ManagedActivityResultLauncher<PickerRequest, Pair<PickerRequest, Uri>>) : () -> Unit {
    override fun invoke() = launcher.launch(PickerRequest(FilePickerActivity.AUDIO_FILES))
}

/** Asks the picker for the folder that a new folder goes into. */
class CreateFolderClick(private val launcher: ManagedActivityResultLauncher<PickerRequest, Pair<PickerRequest, Uri>>) : () -> Unit {
    override fun invoke() = launcher.launch(PickerRequest(FilePickerActivity.NEW_FOLDER))
}
