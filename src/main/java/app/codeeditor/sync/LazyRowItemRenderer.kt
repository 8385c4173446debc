/*
 * Draws one map entry as a centred label inside a clickable box. A tap runs an
 * EditorSelectionAction for that entry. The label shows the pair's second string, which is also
 * the text inserted.
 */
package app.codeeditor.sync

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.clickableItem
import app.render.displaylist.CodeEditorView

class LazyRowItemRenderer(
    private val items: List<Pair<String, String>>,
    private val editorState: MutableState<CodeEditorView?>,
) {
    @Composable
    fun render(modifier: Modifier, index: Int) {
        val item = items[index]
        // The action is rebuilt only when the pair at this index changes. The editor is read from
        // editorState at click time, not when the item is composed.
        val action = remember(item) {
            EditorSelectionAction(editorState, item)
        }
        Box(
            modifier = modifier.clickableItem(onClick = action),
        ) {
            Text(
                text = item.second,
                modifier = Modifier.minimumInteractiveComponentSize().align(Alignment.Center),
            )
        }
    }
}
