/*
 * Extends the editor library's text action window. The constructor subscribes a
 * CursorSelectionListener to long presses. onReceive records each selection change's cause before
 * the base class handles the event, and display hands the base window's displayWindow to the
 * editor's postInLifecycle. DelayedUpdate polls the insert handle and the selection until it can
 * either dismiss the window or stop.
 */
package app.editor;

import app.render.displaylist.CodeEditorView;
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
    public long lastScrollTime;
    /** The cause of the last selection change; 6, a search, keeps the window hidden. */
    public int lastCause;

    public SelectionController(CodeEditorView editor) {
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
        // While a handle is held, the drag's changes are not recorded, so lastCause keeps the
        // cause from before the drag.
        if (!getEditor().getEventHandler().hasAnyHeldHandle()) {
            lastCause = event.getCause();
        }
        // The base window's own handling runs for every event, whether or not the cause was
        // recorded.
        super.onReceive(event, unsubscribe);
    }

    /**
     * Runs 100 ms after the window was hidden for a released insert handle: once neither the insert
     * handle nor a selection is shown the window stays hidden; while the handle is still drawn and
     * nothing is selected, it checks again 100 ms later.
     */
    public static final class DelayedUpdate implements Runnable {
        private final SelectionController controller;
        private final CodeEditorView editor;

        public DelayedUpdate(SelectionController controller, CodeEditorView editor) {
            this.controller = controller;
            this.editor = editor;
        }

        @Override
        public void run() {
            if (!editor.getEventHandler().shouldDrawInsertHandle() && !editor.getCursor().isSelected()) {
                controller.dismiss();
            } else if (!editor.getCursor().isSelected()) {
                // Reposting this same instance keeps polling every 100 ms. Once a selection
                // exists, neither branch runs, so polling stops without dismissing the window.
                editor.postDelayedSafely(this, 100L);
            }
        }
    }
}
