/*
 * Adds nothing of its own: all four arguments go unchanged to DialogComposables.AlertDialog, which
 * gives both content and buttons a ColumnScope receiver.
 */
package app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/** The app's dialog: [title], [content] and the [buttons] under it, on the dialog of [DialogComposables]. */
@Composable
fun AppDialog(
    onDismissRequest: () -> Unit,
    title: @Composable () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
    buttons: @Composable ColumnScope.() -> Unit,
) {
    DialogComposables.AlertDialog(onDismissRequest = onDismissRequest, title = title, content = content, buttons = buttons)
}
