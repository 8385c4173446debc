/*
 * Draws a read-only outlined field that serves as the anchor of an exposed dropdown. It shows the
 * label, and a dropdown arrow that follows the shared expanded state. Typing is always blocked, so
 * when enabled the disabled colors are repainted to look like an active field.
 */
package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@OptIn(ExperimentalMaterial3Api::class)
@Composable
/**
 * 표시할 콘텐츠를 구성합니다.
 */
internal fun ChipContent(
    enabled: Boolean,
    label: String,
    leadingContent: @Composable (() -> Unit)?,
    trailingContent: @Composable (() -> Unit)?,
    expanded: MutableState<Boolean>,
) {
    val modifier = Modifier.fillMaxWidth()
    // The expanded state is read both here and in the trailing icon, so a change to it recomposes
    // the border color and the arrow together.
    val textColors =
        if (enabled) {
            // 입력은 막아 두지만 활성 상태처럼 보이도록 비활성 색을 바꿉니다.
            OutlinedTextFieldDefaults.colors(
                disabledContainerColor = Color.Transparent,
                disabledTextColor = MaterialTheme.colorScheme.onSurface,
                disabledLabelColor = MaterialTheme.colorScheme.onSurface,
                disabledPlaceholderColor = MaterialTheme.colorScheme.onSurface,
                disabledTrailingIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
                disabledLeadingIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
                disabledBorderColor =
                    if (expanded.value) {
                        // A primary border marks the open menu, in step with the expanded
                        // trailing arrow.
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.outline
                    },
                disabledPrefixColor = MaterialTheme.colorScheme.onSurface,
                disabledSuffixColor = MaterialTheme.colorScheme.onSurface,
            )
        } else {
            // When not enabled, the default colors are kept, so the field looks disabled, which
            // matches enabled = false below.
            OutlinedTextFieldDefaults.colors()
        }

    // leadingContent fills the label slot and trailingContent fills the leading icon slot, leaving
    // the trailing slot for the arrow. The expanded state is only read here and never written, so
    // the caller must open and close the menu.
    OutlinedTextField(
        value = label,
        onValueChange = {},
        modifier = modifier,
        enabled = false,
        readOnly = true,
        label = leadingContent,
        leadingIcon = trailingContent,
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
        colors = textColors,
    )
}
