package app.editor;

import io.github.rosemoe.sora.event.SelectionChangeEvent;
import io.github.rosemoe.sora.event.Event;
import io.github.rosemoe.sora.event.EventReceiver;
import io.github.rosemoe.sora.event.Unsubscribe;
import app.render.displaylist.CodeEditorView;

/**
 * Reacts to selection changes only while the diagnostic tooltip is showing.
 */
public final class DiagnosticsListener implements EventReceiver {

    public final DiagnosticTooltipWindow owner;

    public final CodeEditorView editor;

    public DiagnosticsListener(DiagnosticTooltipWindow owner, CodeEditorView editor) {
        this.owner = owner;
        this.editor = editor;
    }

    @Override
    public final void onReceive(Event event, Unsubscribe subscription) {
        SelectionChangeEvent changeEvent = (SelectionChangeEvent) event;
        DiagnosticTooltipWindow controller = this.owner;
        CodeEditorView targetEditor = this.editor;
        boolean showing = controller.isShowing();
        if (showing) {
            // A change whose start and end indexes are equal, by a tap or a text change, only reads the
            // editor's diagnostics and returns.
            if (changeEvent.getLeft().index == changeEvent.getRight().index) {
                int cause = changeEvent.getCause();
                if (cause == SelectionChangeEvent.CAUSE_TAP || cause == SelectionChangeEvent.CAUSE_TEXT_MODIFICATION) {
                    targetEditor.getDiagnostics();
                    return;
                }
            }
            if (showing) {
                controller.dismiss();
            }
        }
    }
}
