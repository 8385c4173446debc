/*
 * Adds one lazy row for each inner list to a LazyListScope, and draws every row with a single
 * shared PickerItemsContent.
 */
package app.debugpanel

import androidx.compose.foundation.lazy.LazyListScope

class PickerListBuilder(
    val items: List<List<String>>,
    val onItemSelected: (String) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val content = PickerItemsContent(items, onItemSelected)
        // A null key gives rows position-based keys, and NullItemContent gives every row the null
        // content type.
        scope.items(
            count = items.size,
            key = null,
            contentType = { index -> NullItemContent(items[index]) },
            itemContent = { index -> content(this, index) }
        )
    }
}
