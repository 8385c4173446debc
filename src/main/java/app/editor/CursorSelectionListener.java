package app.editor;

import io.github.rosemoe.sora.event.Event;
import io.github.rosemoe.sora.event.EventReceiver;
import io.github.rosemoe.sora.event.LongPressEvent;
import io.github.rosemoe.sora.event.Unsubscribe;
import app.render.displaylist.CodeEditorView;
import io.github.rosemoe.sora.event.InterceptTarget;
import io.github.rosemoe.sora.event.SelectionChangeEvent;

public final class CursorSelectionListener implements EventReceiver {
    public final SelectionController owner;

    public final CodeEditorView editor;

    public CursorSelectionListener(SelectionController owner, CodeEditorView editor) {
        this.owner = owner;
        this.editor = editor;
    }

    @Override
    public final void onReceive(Event event, Unsubscribe subscription) {
        LongPressEvent pressEvent = (LongPressEvent) event;
        SelectionController controller = this.owner;
        CodeEditorView targetEditor = this.editor;
        // Applies only while text is selected and the last selection change was a search.
        if (targetEditor.getCursor().isSelected() && controller.lastCause == SelectionChangeEvent.CAUSE_SEARCH) {
            int index = pressEvent.getIndex();
            // Both ends are inclusive. A press inside the selection resets the cause to unknown and
            // shows the window.
            if (index >= targetEditor.getCursor().getLeft() && index <= targetEditor.getCursor().getRight()) {
                controller.lastCause = SelectionChangeEvent.CAUSE_UNKNOWN;
                controller.displayWindow();
            }
            // Set whenever the cause is a search with a selection, even for presses outside it.
            pressEvent.intercept(InterceptTarget.TARGET_EDITOR);
        }
    }
}
