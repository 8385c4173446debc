package app.export.menu

import androidx.compose.runtime.Composable

/**
 * Shows a fixed title and text. Closing it only calls onDismissRequest.
 */
@Composable
public fun showDismissDialog(onDismissRequest: () -> Unit): Unit {
    InfoDialog(
        onDismissRequest = onDismissRequest,
        title = DismissDialogComposables.titleContent,
        text = DismissDialogComposables.textContent
    )
}
