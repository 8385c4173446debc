/*
 * A Runnable that hides the completion window held in target; target must be a CompletionWindow,
 * or run throws ClassCastException.
 */
package tasks;

import app.editor.CompletionWindow;

/**
 * kind 1: the request found nothing, so the window is hidden.
 */
public final class HideWindowTask implements Runnable {
    public final int kind;
    public final Object target;

    public HideWindowTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((CompletionWindow) target).hide();
    }
}
