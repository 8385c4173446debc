/*
 * Holds a diagnostic tooltip window and an editor; its click handler is empty, so a click has no
 * effect.
 */
package app.editor;

import android.view.View;

import app.render.displaylist.CodeEditorView;

public final class EditorClickListener implements View.OnClickListener {
    public final DiagnosticTooltipWindow owner;

    public final CodeEditorView editor;

    public EditorClickListener(DiagnosticTooltipWindow owner, CodeEditorView editor) {
        this.owner = owner;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
    }
}
