/*
 * Fills a LazyColumn with the picked folder row and the config's audio files, as an object passed
 * where a LazyListScope builder lambda is expected. The folder row appears only when pathState
 * holds a non-empty path, and it has no click action. Every file row selects its file through
 * onFileSelected. The row equal to selectedFile is drawn in the primary colour, and the others use
 * onSurface.
 */
package app.ui.storage

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.nodes.PickedFile
import com.github.milerex.tts_server_android.model.speech.tts.TtsEngineConfig

/**
 * The card's file list: the folder in [pathState] (when one was picked) with the media icon, then
 * the config's audio files; [selectedFile], the selected one, is drawn in the primary colour, and a
 * click selects a file through [onFileSelected].
 */
class FileListContent(
    private val ttsConfig: TtsEngineConfig,
    private val pathState: MutableState<String>,
    private val onFileSelected: (PickedFile) -> Unit,
    private val selectedFile: PickedFile,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // pathState is read while the list is built, so an empty path drops the folder row
        // entirely; "" gives only the file rows.
        if (pathState.value.isNotEmpty()) {
            scope.item {
                androidx.compose.foundation.layout.Row {
                    TintedIconLambda()
                    Text(pathState.value, Modifier.padding(start = 8.dp))
                }
            }
        }
        // Rows keep the order of ttsConfig.files and, given no key, are tracked by position.
        scope.items(ttsConfig.files) { file ->
            Text(
                file.name,
                Modifier.fillMaxWidth().clickable { onFileSelected(file) }.padding(8.dp),
                color = if (file == selectedFile) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
            )
        }
    }
}
