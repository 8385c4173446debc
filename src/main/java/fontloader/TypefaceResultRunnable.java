package fontloader;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;
import androidx.core.graphics.TypefaceCompat.ResourcesCallbackAdapter;

public final class TypefaceResultRunnable implements Runnable {
    public final FontRequestCallback callback;
    public final Typeface typeface;

    public TypefaceResultRunnable(FontRequestCallback callback, Typeface typeface) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public final void run() {
        // The callback must be a ResourcesCallbackAdapter or this cast throws. With no listener set,
        // the typeface is dropped silently.
        FontRequestCallback listener = (ResourcesCallbackAdapter) callback;
        if (listener != null) {
            listener.onTypefaceRetrieved(typeface);
        }
    }
}
