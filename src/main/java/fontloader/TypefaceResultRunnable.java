package fontloader;

import android.graphics.Typeface;

import callbacks.ResultCallback;
import resources.ResourceFonts.Listener;
import typefaces.TypefaceProvider.CallbackHolder;

public final class TypefaceResultRunnable implements Runnable {
    public final ResultCallback callback;
    public final Typeface typeface;

    public TypefaceResultRunnable(ResultCallback callback, Typeface typeface) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public final void run() {
        // The callback must be a CallbackHolder or this cast throws. With no listener set, the
        // typeface is dropped silently.
        Listener listener = ((CallbackHolder) callback).listener;
        if (listener != null) {
            listener.onTypefaceRetrieved(typeface);
        }
    }
}
