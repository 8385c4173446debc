/*
 * Runnable that hides a completion window's progress bar once its completion thread finishes.
 */
package callbacks;

import android.view.View;

import app.editor.CompletionWindow;
import app.editor.DefaultCompletionLayout;

/**
 * kind 1: a completion thread has finished; the window stops showing progress.
 */
public final class HideProgressCallback implements Runnable {
    public final int kind;
    public final Object target;

    public HideProgressCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // target must be a CompletionThread and the window's viewHolder a DefaultCompletionLayout,
        // or the casts throw ClassCastException.
        CompletionWindow.CompletionThread thread = (CompletionWindow.CompletionThread) target;
        CompletionWindow window = thread.window();
        // Only the window's active thread hides progress, so a superseded thread finishing late
        // leaves the newer run's spinner visible.
        if (window.activeThread == thread) {
            ((DefaultCompletionLayout) window.viewHolder).progressBar.setVisibility(View.GONE);
        }
    }
}
