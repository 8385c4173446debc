/*
 * Passes one failure code to a font request callback when run, for example after
 * CallbackDispatcher posts it to a handler.
 */
package fontloader;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;
import androidx.core.graphics.TypefaceCompat.ResourcesCallbackAdapter;

public final class ErrorResultRunnable implements Runnable {
    public final FontRequestCallback callback;
    public final int resultCode;

    public ErrorResultRunnable(FontRequestCallback callback, int resultCode) {
        this.callback = callback;
        this.resultCode = resultCode;
    }

    @Override
    public final void run() {
        // The cast throws ClassCastException for any callback that is not a
        // ResourcesCallbackAdapter. A null callback passes the cast and is skipped.
        FontRequestCallback listener = (ResourcesCallbackAdapter) callback;
        if (listener != null) {
            listener.onTypefaceRequestFailed(resultCode);
        }
    }
}
