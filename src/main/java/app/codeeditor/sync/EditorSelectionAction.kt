package app.codeeditor.sync

import androidx.compose.runtime.MutableState
import app.render.displaylist.PdfView

/**
 * Clicking a row entry inserts its second value into the editor. Nothing happens when no editor is
 * attached or it is not editable.
 */
class EditorSelectionAction(
    private val editorState: MutableState<PdfView?>,
    private val snippet: Pair<String, String>
) : () -> Unit {
    override fun invoke() {
        val pg = editorState.value ?: return

        if (!pg.isEditable()) {
            return
        }

        val replacement = snippet.second

        // A tab pressed while a snippet session is open is never inserted as text.
        if ("\t" == replacement && pg.snippetController.isSnippetOpen()) {
            val activeSnippet = pg.snippetController.cursor
            if (activeSnippet != -1) {
                // Fails while a tab stop is active
                throw NullPointerException()
            }
            return
        }

        // An empty replacement throws IllegalArgumentException.
        require(1 <= replacement.length) { "selectionOffset is invalid" }

        val textField = pg.text
        val selection = textField.selection()
        if (selection.isCollapsed()) {
            pg.deleteSelection()
            pg.refresh()
        }

        pg.textBuffer.insert(selection.start.line, selection.start.column, replacement)
        pg.refresh()

        // Multi-character snippets move the caret back by length - 1. For example, length 3 at
        // offset 10 lands at 8.
        if (1 != replacement.length) {
            val charIndex = pg.textBuffer.mapper().positionAt(
                selection.start.offset - (replacement.length - 1)
            )
            pg.setSelection(charIndex.line, charIndex.column)
        }
    }
}
