package app.editor;

import io.github.rosemoe.sora.event.Event;
import io.github.rosemoe.sora.event.EventReceiver;
import io.github.rosemoe.sora.event.LongPressEvent;
import io.github.rosemoe.sora.event.Unsubscribe;
import app.render.displaylist.CodeEditorView;

public final class CursorSelectionListener implements EventReceiver {
    public final SelectionController owner;

    public final CodeEditorView editor;

    public CursorSelectionListener(SelectionController owner, CodeEditorView editor) {
        this.owner = owner;
        this.editor = editor;
    }

    @Override
    public final void onReceive(Event event, Unsubscribe subscription) {
        LongPressEvent selectionEvent = (LongPressEvent) event;
        SelectionController controller = this.owner;
        CodeEditorView targetEditor = this.editor;
        // Applies only while text is selected and the controller is in state 6.
        if (targetEditor.getCursor().isSelected() && controller.state == 6) {
            int index = selectionEvent.getIndex();
            // Both ends are inclusive. A press inside the selection resets the state to 0 and
            // shows the window.
            if (index >= targetEditor.getCursor().getLeft() && index <= targetEditor.getCursor().getRight()) {
                controller.state = 0;
                controller.displayWindow();
            }
            // Set whenever the state is 6 with a selection, even for presses outside it.
            selectionEvent.intercept(2);
        }
    }
}
