package app.editor;

import app.render.displaylist.PdfView;
import io.github.rosemoe.sora.event.LongPressEvent;
import io.github.rosemoe.sora.event.SelectionChangeEvent;
import io.github.rosemoe.sora.event.Unsubscribe;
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

    public SelectionController(PdfView editor) {
        super(editor);
        editor.subscribeEvent(LongPressEvent.class, new CursorSelectionListener(this, editor));
    }

    /** Shows the window once the editor has laid out the change that asked for it. */
    public void display() {
        getEditor().postInLifecycle(this::displayWindow);
    }

    /** Records the cause of the change, unless a selection handle is being dragged. */
    @Override
    public void onReceive(SelectionChangeEvent event, Unsubscribe unsubscribe) {
        if (!getEditor().getEventHandler().hasAnyHeldHandle()) {
            state = event.getCause();
        }
        super.onReceive(event, unsubscribe);
    }
}
