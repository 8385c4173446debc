/*
 * Renders a read-only exposed dropdown whose field shows the label of the current value and whose
 * menu lists the entries, paired with values by index. Picking an item closes the menu and reports
 * both the value and its label through onSelectedChange. When values or entries change, a launched
 * effect reports again the value whose entry matches the shown text. Only the open state is
 * remembered; the displayed text is recomputed from value on each recomposition.
 */
package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalTextInputService
import androidx.compose.ui.text.font.FontWeight
import kotlin.math.max

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DropdownSelector(
    modifier: Modifier = Modifier,
    label: @Composable () -> Unit,
    value: Any,
    values: List<Any>,
    entries: List<String>,
    enabled: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = null,
    isSelected: (Any, Any) -> Boolean = { current, item -> current == item },
    onSelectedChange: (Any, String) -> Unit,
) {
    // Text shown in the field; falls back to the first entry when value is not in values
    var selectedText = entries.getOrNull(max(0, values.indexOf(value))) ?: ""
    val expanded = remember { mutableStateOf(false) }

    // Runs on first composition and whenever values or entries change. Example: value 7 is missing
    // from values [1, 2] with entries [one, two], so the field shows one and this reports (1, one)
    // to the caller. If the shown text is not among the new entries, indexOf gives -1 and nothing
    // is reported.
    LaunchedEffect(values, entries) {
        val index = entries.indexOf(selectedText)
        if (index in values.indices) {
            onSelectedChange(values[index], selectedText)
        }
    }

    // The field is read-only, so no text input service is needed
    CompositionLocalProvider(LocalTextInputService provides null) {
        ExposedDropdownMenuBox(
            expanded = expanded.value,
            onExpandedChange = { if (enabled) expanded.value = it },
            modifier = modifier,
        ) {
            OutlinedTextField(
                value = selectedText,
                onValueChange = {},
                modifier = Modifier.menuAnchor().fillMaxWidth(),
                enabled = enabled,
                readOnly = true,
                label = label,
                leadingIcon = leadingIcon,
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
            )
            ExposedDropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
            ) {
                entries.forEachIndexed { index, entry ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = entry,
                                fontWeight = if (isSelected(value, values[index])) FontWeight.Bold else null,
                            )
                        },
                        onClick = {
                            selectedText = entry
                            expanded.value = false
                            onSelectedChange(values[index], entry)
                        },
                    )
                }
            }
        }
    }
}
