/*
 * Turns the inner list at a given index into text buttons. Each button shows its item's first
 * character, passes that character to onItemClick, and carries the full item string as semantics
 * text.
 */
package app.debugpanel

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

class PickerItemsContent(
    val items: List<List<String>>,
    val onItemClick: (String) -> Unit
) {
    // One horizontally scrollable row of buttons per list entry
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // rememberScrollState keeps each row's scroll offset across recompositions.
        Row(
            modifier = Modifier.padding(8.dp).horizontalScroll(rememberScrollState())
        ) {
            // index must lie within items, and every inner string must be non-empty, or the
            // indexing throws.
            for (item in items[index]) {
                // Click actions are remembered per onItemClick and item, and semantics setters per
                // item, so recomposition reuses them until those inputs change. mergeDescendants =
                // false keeps the button as its own semantics node, whose text is the whole item.
                TextButton(
                    onClick = remember(onItemClick, item) { FirstCharClickAction(item, onItemClick) },
                    modifier = Modifier.semantics(
                        mergeDescendants = false,
                        properties = remember(item) { SemanticsTextSetter(item) }
                    )
                ) {
                    FirstCharButtonContent(item)(this)
                }
            }
        }
    }
}
