package app.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// Menu item with a trailing checkbox; clicking the row reports the inverted checked state to onClick.
@Composable
fun CheckboxMenuItem(
    modifier: Modifier = Modifier,
    text: @Composable () -> Unit,
    checked: Boolean,
    onClick: (Boolean) -> Unit,
    onCheckedChange: (Boolean) -> Unit = onClick,
    icon: (@Composable (() -> Unit))? = null,
    enabled: Boolean = true,
    colors: MenuItemColors = MenuDefaults.itemColors(),
    contentPadding: PaddingValues = MenuDefaults.DropdownMenuItemContentPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Clicking the row calls onClick with the inverted state, and the checkbox calls
    // onCheckedChange. onCheckedChange defaults to onClick, so both paths share one handler unless a
    // caller overrides it. remember(onCheckedChange) keeps one wrapper instance until
    // onCheckedChange changes. The enabled flag applies to both the row and the checkbox.
    DropdownMenuItem(
        text = text,
        onClick = {
            onClick.invoke(!checked)
        },
        modifier = modifier,
        leadingIcon = icon,
        trailingIcon = {
            Checkbox(
                checked = checked,
                onCheckedChange = remember(onCheckedChange) { BooleanCallbackWrapper(onCheckedChange) },
                enabled = enabled,
            )
        },
        enabled = enabled,
        colors = colors,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
    )
}
