package app.editor;

import events.Event;
import events.EventListener;
import events.SelectionEvent;
import events.Subscription;
import app.render.displaylist.PdfView;

public final class CursorSelectionListener implements EventListener {
    public final SelectionController owner;

    public final PdfView editor;

    public CursorSelectionListener(SelectionController owner, PdfView editor) {
        this.owner = owner;
        this.editor = editor;
    }

    @Override
    public final void onEvent(Event event, Subscription subscription) {
        SelectionEvent selectionEvent = (SelectionEvent) event;
        SelectionController controller = this.owner;
        PdfView targetEditor = this.editor;
        // Applies only while text is selected and the controller is in state 6.
        if (targetEditor.getCursor().isSelected() && controller.state == 6) {
            int index = selectionEvent.position.index;
            // Both ends are inclusive. A press inside the selection resets the state to 0 and
            // dismisses.
            if (index >= targetEditor.getCursor().left.index && index <= targetEditor.getCursor().right.index) {
                controller.state = 0;
                controller.dismiss();
            }
            // Set whenever the state is 6 with a selection, even for presses outside it.
            selectionEvent.interceptFlags = 2;
        }
    }
}
