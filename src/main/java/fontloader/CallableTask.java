/*
 * Runs a Callable on the current thread, then posts the result to a Handler, so resultCallback
 * receives it on that handler's thread. All three fields must be set before run.
 */
package fontloader;

import android.os.Handler;

import java.util.concurrent.Callable;

import androidx.core.util.Consumer;

public final class CallableTask<T> implements Runnable {
    public Handler handler;
    public Consumer<T> resultCallback;
    public Callable<T> callable;

    @Override
    public final void run() {
        Object result = null;
        try {
            // Any exception is swallowed and null is delivered instead, so the callback must
            // accept null.
            result = callable.call();
        } catch (Exception exception) {
            // Ignore
        }
        handler.post(new ResultDelivery(resultCallback, result));
    }
}
