/*
 * Shows a dropdown chooser whose open state lives in one remembered flag shared by the box, the
 * chip and the menu. items and labels are parallel lists matched by position, and the chip's text
 * is recomputed from value on every composition.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Ref
import kotlin.math.max

/**
 * A dropdown selector drawn as a read-only chip ([ChipContent]) over the menu of [labels]
 * ([ExposedDropdownMenuContent]). The chip shows the label of [value], or the first label when
 * [value] is not among [items]; choosing an entry closes the menu and reports its item and label.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun dropdownMenu(
    modifier: Modifier,
    value: Any,
    items: List<Any>,
    labels: List<String>,
    label: @Composable () -> Unit,
    leadingIcon: @Composable () -> Unit,
    onValueChange: (Any, String) -> Unit,
    areEqual: (Any, Any) -> Boolean,
    enabled: Boolean,
) {
    val expanded = remember { mutableStateOf(false) }
    val text = Ref.ObjectRef<String>()
    // indexOf uses equals, not areEqual. A value missing from items gives -1, which max turns into
    // 0. So with items [a, b], labels [A, B] and value c, the chip shows A; an empty labels list
    // shows an empty string.
    text.element = labels.getOrNull(max(0, items.indexOf(value))) ?: ""

    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { if (enabled) expanded.value = it },
        modifier = modifier,
    ) {
        Box(Modifier.menuAnchor()) {
            ChipContent(enabled, text.element, label, leadingIcon, expanded)
        }
        ExposedDropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            ExposedDropdownMenuContent(
                labels = labels,
                equality = { current, item -> current != null && item != null && areEqual(current, item) },
                selectedValue = value,
                items = items,
                textRef = text,
                onSelect = { item, itemLabel -> onValueChange(item!!, itemLabel) },
                expanded = expanded,
            )
        }
    }
}
