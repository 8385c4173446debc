/*
 * Chooses the success or failure method of a font callback from a FontResult's status. It posts
 * the matching runnable to the handler, so the callback runs on the handler's thread and not on
 * the caller's.
 */
package fontloader;

import android.os.Handler;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;
import fontloader.FontRequestWorker.FontResult;
import androidx.core.graphics.TypefaceCompat.ResourcesCallbackAdapter;

public final class CallbackDispatcher {
    public final FontRequestCallback callback;
    public final Handler handler;

    /**
     * Accepts only a ResourcesCallbackAdapter, which is the type the posted runnables later cast
     * the callback back to.
     */
    public CallbackDispatcher(ResourcesCallbackAdapter callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    public final void dispatch(FontResult result) {
        int statusCode = result.statusCode;
        // Any status other than RESULT_OK goes to the error path with the code passed on
        // unchanged.
        if (statusCode == FontRequestCallback.RESULT_OK) {
            handler.post(new TypefaceResultRunnable(callback, result.typeface));
        } else {
            handler.post(new ErrorResultRunnable(callback, statusCode));
        }
    }
}
