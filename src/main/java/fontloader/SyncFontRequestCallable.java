/*
 * Makes the same request as FontRequestCallable, but any Throwable from
 * FontRequestWorker.requestFont, including Errors, becomes a FontResult with
 * FAIL_REASON_FONT_LOAD_ERROR. So call() never throws and never returns null, and a caller waiting
 * on it always gets a status to act on.
 */
package fontloader;

import android.content.Context;

import java.util.concurrent.Callable;

import fontloader.FontRequestWorker.FontResult;
import androidx.core.provider.FontsContractCompat.FontRequestCallback;
import androidx.core.provider.FontRequest;

public final class SyncFontRequestCallable implements Callable {
    public final String authority;
    public final Context context;
    public final FontRequest requestParams;
    public final int maxTimeout;

    public SyncFontRequestCallable(String authority, Context context, FontRequest requestParams, int maxTimeout) {
        this.authority = authority;
        this.context = context;
        this.requestParams = requestParams;
        this.maxTimeout = maxTimeout;
    }

    @Override
    public final Object call() {
        try {
            // The authority string is also the typeface cache key, so requests that share an
            // authority share one cached typeface.
            return FontRequestWorker.requestFont(authority, context, requestParams, maxTimeout);
        } catch (Throwable e) {
            return new FontResult(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
        }
    }
}
