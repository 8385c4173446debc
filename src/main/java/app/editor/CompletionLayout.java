package app.editor;

/**
 * The views of a completion window.
 */
public interface CompletionLayout {
}
