/*
 * Passes one stored result, possibly null, to a consumer on whichever thread runs it. When
 * CallableTask posts it, that is the handler's thread.
 */
package fontloader;

import androidx.core.util.Consumer;

public final class ResultDelivery implements Runnable {
    public final Consumer callback;
    public final Object result;

    public ResultDelivery(Consumer callback, Object result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        callback.accept(result);
    }
}
