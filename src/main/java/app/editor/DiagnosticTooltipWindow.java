/*
 * Extends the editor library's diagnostic tooltip, and on construction subscribes a
 * DiagnosticsListener to the editor's selection changes.
 */
package app.editor;

import app.render.displaylist.CodeEditorView;
import io.github.rosemoe.sora.event.SelectionChangeEvent;
import io.github.rosemoe.sora.widget.component.EditorDiagnosticTooltipWindow;

/**
 * The diagnostic tooltip over the editor (sora's EditorDiagnosticTooltipWindow), which the
 * editor's click and dismiss listeners belong to.
 */
public class DiagnosticTooltipWindow extends EditorDiagnosticTooltipWindow {
    public DiagnosticTooltipWindow(CodeEditorView editor) {
        super(editor);
        // From here on, every selection change on the editor reaches the listener, which is given
        // both this window and the editor to act on.
        editor.subscribeEvent(SelectionChangeEvent.class, new DiagnosticsListener(this, editor));
    }

    /** Restyles the tooltip from the editor's colour scheme; public for the scheme-change receiver. */
    @Override
    public void applyColorScheme() {
        super.applyColorScheme();
    }
}
