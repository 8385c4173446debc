/*
 * Inserts the clicked pair's second string into the editor at the caret and replaces any selection
 * first. While a snippet is active, a tab advances to the next tab stop and inserts nothing. A
 * read-only editor, or no editor at all, makes the click do nothing.
 */
package app.codeeditor.sync

import androidx.compose.runtime.MutableState
import app.render.displaylist.CodeEditorView

class EditorSelectionAction(
    private val editorState: MutableState<CodeEditorView?>,
    private val snippet: Pair<String, String>
) : () -> Unit {
    override fun invoke() {
        val editor = editorState.value ?: return

        if (!editor.isEditable()) {
            return
        }

        val replacement = snippet.second

        // A tab inside a snippet always returns here, even when snippetIndex is -1, so it never
        // falls through to a literal insert.
        if ("\t" == replacement && editor.snippetController.isInSnippet()) {
            val activeSnippet = editor.snippetController.snippetIndex
            if (activeSnippet != -1) {
                // Moves on to the next tab stop
                editor.snippetController.shiftToNextTabStop()
            }
            return
        }

        // An empty replacement throws IllegalArgumentException before the text is touched.
        require(1 <= replacement.length) { "selectionOffset is invalid" }

        val textField = editor.text
        val selection = editor.cursor
        // The selection is deleted first, so the insert lands at its left edge.
        if (selection.isSelected) {
            editor.deleteText()
            editor.refresh()
        }

        editor.textBuffer.insert(selection.leftLine, selection.leftColumn, replacement)
        editor.refresh()

        // Multi-character snippets move the caret back by length - 1. For example, length 3 at
        // offset 10 leaves it at 11, after the first character.
        if (1 != replacement.length) {
            val charIndex = editor.textBuffer.indexer.getCharPosition(
                selection.left - (replacement.length - 1)
            )
            editor.setSelection(charIndex.line, charIndex.column)
        }
    }
}
