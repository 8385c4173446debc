/*
 * A runnable that asks the completion window to show later, stamped with the window's request time
 * when it is built.
 */
package app.editor;

/**
 * kind 0: shows the completion window for the request that was current when it was posted.
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final CompletionWindow window;
    public final long requestTime;

    public DelayedTask(int kind, CompletionWindow window) {
        this.kind = kind;
        this.window = window;
        // Captured here, so run passes the request time from posting and not whatever
        // lastRequestTime holds by then.
        this.requestTime = window.lastRequestTime;
    }

    @Override
    public void run() {
        CompletionWindow.showIfPending(window, requestTime);
    }
}
