package fontloader;

import android.content.Context;

import java.util.concurrent.Callable;

import request.CaseFoldTarget;

public final class FontRequestCallable implements Callable {
    public final String authority;
    public final Context context;
    public final CaseFoldTarget requestParams;
    public final int maxTimeout;

    public FontRequestCallable(String authority, Context context, CaseFoldTarget requestParams, int maxTimeout) {
        this.authority = authority;
        this.context = context;
        this.requestParams = requestParams;
        this.maxTimeout = maxTimeout;
    }

    /**
     * Runs on whatever thread calls it. Exceptions from requestFont propagate to the caller,
     * unlike in SyncFontRequestCallable.
     */
    @Override
    public final Object call() {
        return FontRequestWorker.requestFont(authority, context, requestParams, maxTimeout);
    }
}
