/*
 * Adapts a Handler callback to a coroutine DisposableHandle: dispose removes pending posts of that
 * Runnable from the handler.
 */
package app.view;

import android.os.Handler;
import kotlinx.coroutines.DisposableHandle;

public final class CallbackCanceller implements DisposableHandle {
    public final Handler host;
    public final Runnable callback;

    public CallbackCanceller(Handler host, Runnable callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        this.host.removeCallbacks(this.callback);
    }
}
