package app.ui.screen

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import app.model.PdfStore
import app.render.displaylist.CodeEditorView
import app.state.MutableStateHolder

/**
 * Bundles what loadPdf needs so it can be passed as a plain () -> Unit callback.
 */
internal class LaunchEffectAction(val onDismiss: () -> Unit, val store: PdfStore,
                                  val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
                                  val context: Context,
                                  val state: MutableStateHolder<CodeEditorView>) : () -> Unit {
    override fun invoke()   {
        // Dismissal runs before loadPdf, so it still happens if loading throws.
        onDismiss()
        store.loadPdf(launcher, context, state)
    }
}
