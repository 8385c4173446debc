package app.view;

import async.Cancellable;

/**
 * Cancel removes callbacks through the host's handler, matched against this stored Runnable
 * instance.
 */
public final class CallbackCanceller implements Cancellable {
    public final ViewHost host;
    public final Runnable callback;

    public CallbackCanceller(ViewHost viewHost, Runnable runnable) {
        this.host = viewHost;
        this.callback = runnable;
    }

    @Override
    public final void cancel() {
        this.host.handler.removeCallbacks(this.callback);
    }
}
