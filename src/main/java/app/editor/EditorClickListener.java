package app.editor;

import android.view.View;

import app.render.displaylist.PdfView;

public final class EditorClickListener implements View.OnClickListener {
    public final CompletionController owner;

    public final PdfView editor;

    public EditorClickListener(CompletionController owner, PdfView editor) {
        this.owner = owner;
        this.editor = editor;
    }

    /**
     * Clicks are ignored.
     */
    @Override
    public final void onClick(View view) {
    }
}
