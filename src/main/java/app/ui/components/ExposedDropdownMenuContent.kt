/*
 * Fills an exposed dropdown menu with one item per label, highlighting the item whose value equals
 * the selection. labels and items are read by the same index, so items must be at least as long as
 * labels. A click closes the menu, stores the label in textRef, then reports the item and label to
 * onSelect.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.internal.Ref

@Composable
fun ColumnScope.ExposedDropdownMenuContent(
    labels: List<String>,
    equality: (Any?, Any?) -> Boolean,
    selectedValue: Any?,
    items: List<Any?>,
    textRef: Ref.ObjectRef<String>,
    onSelect: (Any?, String) -> Unit,
    expanded: MutableState<Boolean>
) {
    labels.forEachIndexed { index, label ->
        val selected = equality(selectedValue, items[index])
        // Unselected items get a transparent background so the menu's own color shows through.
        val color = if (selected) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent
        DropdownMenuItem(
            text = {
                val fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                Text(text = label, fontWeight = fontWeight)
            },
            onClick = {
                expanded.value = false
                textRef.element = label
                onSelect(items[index], label)
            },
            modifier = Modifier.background(color)
        )
    }
}
