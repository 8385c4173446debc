/*
 * Turns the insertion-ordered map into LazyRow items addressed by index, all drawn by one shared
 * renderer.
 */
package app.codeeditor.sync

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.render.displaylist.CodeEditorView

// LazyRow content: one clickable item per map entry
class LazyRowBuilder(
    private val items: LinkedHashMap<String, String>,
    private val editorState: MutableState<CodeEditorView?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The list keeps the map's insertion order, so each index maps to the same entry.
        val itemsList = items.toList()
        val renderer = LazyRowItemRenderer(itemsList, editorState)
        // With a null key, items are identified by position, and every content type resolves to
        // null.
        scope.items(
            count = itemsList.size,
            key = null,
            contentType = { idx -> NullUnaryFunction(itemsList[idx]) },
            itemContent = { idx -> renderer.render(Modifier, idx) },
        )
    }
}
