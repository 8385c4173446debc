/*
 * Loads a document into a code editor in two steps. pickFile records which holder to fill and
 * launches the system open-document picker. onResult, called with the picker's result, reads the
 * chosen document and sets it as the editor's text.
 */
package app.model

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import app.render.displaylist.CodeEditorView
import app.state.MutableStateHolder

/**
 * Loads a document into the code editor: [pickFile] asks the system picker for one, and [onResult]
 * puts the picked document's text into the editor that the state held.
 */
class EditorFileLoader {
    private var target: MutableStateHolder<CodeEditorView>? = null

    fun pickFile(launcher: ManagedActivityResultLauncher<Intent, ActivityResult>, context: Context, state: MutableStateHolder<CodeEditorView>) {
        target = state
        launcher.launch(Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"))
    }

    fun onResult(context: Context, result: ActivityResult) {
        // A cancelled pick carries no data, so nothing changes.
        val uri = result.data?.data ?: return
        // The whole document is read as UTF-8, bufferedReader's default; a stream that cannot be
        // opened also ends here.
        val text = context.contentResolver.openInputStream(uri)?.bufferedReader()?.use { it.readText() } ?: return
        target?.value?.setText(text)
    }
}
