package fontloader;

import callbacks.ResultCallback;
import resources.ResourceFonts.Listener;
import typefaces.TypefaceProvider.CallbackHolder;

public final class ErrorResultRunnable implements Runnable {
    public final ResultCallback callback;
    public final int resultCode;

    public ErrorResultRunnable(ResultCallback callback, int resultCode) {
        this.callback = callback;
        this.resultCode = resultCode;
    }

    @Override
    public final void run() {
        // The same cast rule applies as on the success path. resultCode reaches the listener
        // unchanged, and nothing happens without a listener.
        Listener listener = ((CallbackHolder) callback).listener;
        if (listener != null) {
            listener.onError(resultCode);
        }
    }
}
