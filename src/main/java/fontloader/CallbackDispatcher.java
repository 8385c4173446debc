package fontloader;

import android.os.Handler;

import callbacks.ResultCallback;
import fontloader.FontRequestWorker.FontResult;
import typefaces.TypefaceProvider.CallbackHolder;

public final class CallbackDispatcher {
    public final ResultCallback callback;
    public final Handler handler;

    public CallbackDispatcher(CallbackHolder callbackHolders, Handler handler) {
        this.callback = callbackHolders;
        this.handler = handler;
    }

    /**
     * Status 0 delivers the typeface and any other code goes to onError. Both runnables are
     * posted, so the listener runs on the handler's thread.
     */
    public final void dispatch(FontResult result) {
        int statusCode = result.statusCode;
        if (statusCode == 0) {
            handler.post(new TypefaceResultRunnable(callback, result.typeface));
        } else {
            handler.post(new ErrorResultRunnable(callback, statusCode));
        }
    }
}
