/*
 * Shows one checkbox and the caller's label in a row, and gives the label a CheckBoxScope over
 * that row.
 */
package app.ui.screen

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.media.drm.CheckBoxScope

/** A checkbox with its label beside it; ticking it runs [onChecked]. */
@Composable
fun CheckBoxRow(checked: Boolean, enabled: Boolean, onChecked: () -> Unit, label: @Composable CheckBoxScope.() -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // onChecked runs only when the box is ticked, and unticking reports nothing.
        Checkbox(checked = checked, onCheckedChange = { if (it) onChecked() }, enabled = enabled)
        CheckBoxScope(this).label()
    }
}
