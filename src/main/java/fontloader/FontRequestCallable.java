/*
 * Calls FontRequestWorker.requestFont with the stored arguments and uses the authority string as
 * the cache key. The FontResult comes back as a raw Object.
 */
package fontloader;

import android.content.Context;

import java.util.concurrent.Callable;

import androidx.core.provider.FontRequest;

public final class FontRequestCallable implements Callable {
    public final String authority;
    public final Context context;
    public final FontRequest requestParams;
    public final int maxTimeout;

    public FontRequestCallable(String authority, Context context, FontRequest requestParams, int maxTimeout) {
        this.authority = authority;
        this.context = context;
        this.requestParams = requestParams;
        this.maxTimeout = maxTimeout;
    }

    @Override
    public final Object call() {
        // Exceptions other than NameNotFoundException are not caught here and reach whoever calls
        // call().
        return FontRequestWorker.requestFont(authority, context, requestParams, maxTimeout);
    }
}
