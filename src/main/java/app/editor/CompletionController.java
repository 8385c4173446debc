package app.editor;

import io.github.rosemoe.sora.widget.CodeEditor;
import io.github.rosemoe.sora.widget.component.EditorDiagnosticTooltipWindow;

/**
 * The diagnostic tooltip over the editor (sora's EditorDiagnosticTooltipWindow), which the
 * editor's click and dismiss listeners belong to.
 */
public class CompletionController extends EditorDiagnosticTooltipWindow {
    public CompletionController(CodeEditor editor) {
        super(editor);
    }
}
