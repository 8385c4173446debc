/*
 * Builds the about dialog from InfoDialog, whose OK button also closes it. The dialog shows the
 * about title, and a column with the about text above the config list.
 */
package app.export.menu

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

/**
 * Shows a fixed title and text, then the TTS configs. Closing it only calls onDismissRequest.
 */
@Composable
public fun AboutExportDialog(onDismissRequest: () -> Unit): Unit {
    InfoDialog(
        onDismissRequest = onDismissRequest,
        title = AboutDialogComposables.titleContent,
        text = {
            Column {
                AboutDialogComposables.textContent()
                // A click on a config closes the dialog.
                ConfigList { onDismissRequest() }
            }
        }
    )
}
