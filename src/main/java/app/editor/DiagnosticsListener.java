package app.editor;

import events.DiagnosticEvent;
import events.Event;
import events.EventListener;
import events.Subscription;
import runtime.ObjectChecks;
import app.render.displaylist.PdfView;

/**
 * Reacts to diagnostic events only while the completion window is showing.
 */
public final class DiagnosticsListener implements EventListener {

    public final CompletionController owner;

    public final PdfView editor;

    public DiagnosticsListener(CompletionController owner, PdfView editor) {
        this.owner = owner;
        this.editor = editor;
    }

    @Override
    public final void onEvent(Event event, Subscription subscription) {
        DiagnosticEvent changeEvent = (DiagnosticEvent) event;
        CompletionController controller = this.owner;
        PdfView targetEditor = this.editor;
        boolean showing = controller.window.showing;
        if (showing) {
            // A change whose start and end indexes are equal, with action 3 or 1, only reads the
            // editor's diagnostics and returns.
            if (changeEvent.changeStart.index == changeEvent.changeEnd.index) {
                int action = changeEvent.action;
                if (action == 3 || action == 1) {
                    targetEditor.getDiagnostics();
                    return;
                }
            }
            if (showing && !ObjectChecks.areEqual(null, null)) {
                controller.dismiss();
            }
        }
    }
}
