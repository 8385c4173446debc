/*
 * Runnable that copies a completion window's published results into its adapter and redraws the
 * list.
 */
package callbacks;

import java.lang.ref.WeakReference;
import java.util.List;

import app.editor.CompletionWindow;
import io.github.rosemoe.sora.lang.completion.CompletionItem;

/**
 * kind 4: the completion results were published; the window's list shows them.
 */
public final class ShowResultsCallback implements Runnable {
    public final int kind;
    public final Object target;

    public ShowResultsCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        CompletionWindow window = (CompletionWindow) target;
        List<CompletionItem> items = window.resultHandler.getItems();
        // A weak reference, so this cache alone doesn't keep the list alive.
        window.cachedItems = new WeakReference<>(items);
        window.adapter.window = window;
        window.adapter.items = items;
        // Window and items are set first, so the refresh binds rows from the new list.
        window.adapter.notifyDataSetChanged();
    }
}
