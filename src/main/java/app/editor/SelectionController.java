package app.editor;

import io.github.rosemoe.sora.widget.CodeEditor;
import io.github.rosemoe.sora.widget.component.EditorTextActionWindow;

/**
 * The text action window (copy, cut, paste) over the editor's selection, with the time of the last
 * scroll and the cause of the last selection change that the editor's event receivers read.
 */
public class SelectionController extends EditorTextActionWindow {
    /** When the last scroll arrived, in milliseconds. */
    public long lastTapTime;
    /** The cause of the last selection change; 6, a search, keeps the window hidden. */
    public int state;

    public SelectionController(CodeEditor editor) {
        super(editor);
    }

    /** Shows the window once the editor has laid out the change that asked for it. */
    public void display() {
        getEditor().postInLifecycle(this::displayWindow);
    }
}
