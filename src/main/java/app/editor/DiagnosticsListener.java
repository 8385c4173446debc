package app.editor;

import io.github.rosemoe.sora.event.SelectionChangeEvent;
import io.github.rosemoe.sora.event.Event;
import io.github.rosemoe.sora.event.EventReceiver;
import io.github.rosemoe.sora.event.Unsubscribe;
import app.render.displaylist.CodeEditorView;

/**
 * Reacts to diagnostic events only while the completion window is showing.
 */
public final class DiagnosticsListener implements EventReceiver {

    public final CompletionController owner;

    public final CodeEditorView editor;

    public DiagnosticsListener(CompletionController owner, CodeEditorView editor) {
        this.owner = owner;
        this.editor = editor;
    }

    @Override
    public final void onReceive(Event event, Unsubscribe subscription) {
        SelectionChangeEvent changeEvent = (SelectionChangeEvent) event;
        CompletionController controller = this.owner;
        CodeEditorView targetEditor = this.editor;
        boolean showing = controller.isShowing();
        if (showing) {
            // A change whose start and end indexes are equal, with action 3 or 1, only reads the
            // editor's diagnostics and returns.
            if (changeEvent.getLeft().index == changeEvent.getRight().index) {
                int action = changeEvent.getCause();
                if (action == 3 || action == 1) {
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
