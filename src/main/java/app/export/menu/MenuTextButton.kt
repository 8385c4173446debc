/*
 * Adapts the export menu's checkbox items to the app's CheckboxMenuItem, passing the label, icon
 * and checked state through unchanged. When no onCheckedChange is given, the row and the box share
 * a single handler.
 */
package app.export.menu

import androidx.compose.runtime.Composable
import app.ui.components.CheckboxMenuItem

/**
 * A menu item with a checkbox showing [enabled]: a click on the row gives [onClick] the flipped
 * value, a click on the box gives it to [onCheckedChange] (to [onClick] when there is none).
 */
@Composable
fun MenuTextButton(
    onClick: (Boolean) -> Unit,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    labelContent: @Composable () -> Unit,
    enabled: Boolean,
    leadingIcon: @Composable () -> Unit,
) {
    CheckboxMenuItem(text = labelContent, checked = enabled, onClick = onClick, onCheckedChange = onCheckedChange ?: onClick, icon = leadingIcon)
}
