/*
 * Pairs a view with a public, mutable wall-clock timestamp in milliseconds, which starts at
 * construction and is updated by callers.
 */
package app.render.displaylist;

/**
 * When the view last had activity; StaleRedrawTask redraws it once it has been idle long enough.
 */
public final class RedrawTimer {
  public final CodeEditorView view;
  public long lastActivityTime;

  public RedrawTimer(CodeEditorView view) {
    this.view = view;
    this.lastActivityTime = System.currentTimeMillis();
  }
}
