/*
 * Wraps the file-open click as an object that can go wherever a () -> Unit is expected. Running it
 * first calls onDismiss, then asks the EditorFileLoader to pick a file with the given launcher,
 * context and editor holder. The picked file itself arrives through the launcher's callback, not
 * here.
 */
package app.ui.screen

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import app.model.EditorFileLoader
import app.render.displaylist.CodeEditorView
import app.state.MutableStateHolder

/**
 * Bundles what pickFile needs so it can be passed as a plain () -> Unit callback.
 */
internal class OpenFileAction(val onDismiss: () -> Unit, val store: EditorFileLoader,
                                  val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
                                  val context: Context,
                                  val state: MutableStateHolder<CodeEditorView>) : () -> Unit {
    override fun invoke()   {
        // Dismissal runs before pickFile, so it still happens if loading throws.
        onDismiss()
        // CodeEditorScreen passes an empty onDismiss, so there only this picker call has an
        // effect.
        store.pickFile(launcher, context, state)
    }
}
