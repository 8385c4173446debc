/*
 * Turns a font request into a FontResult. If the id is in a shared LRU cache, the cached typeface
 * is returned. Otherwise it queries the font provider through FontsContractCompat.fetchFonts, maps
 * the provider and per-font status codes to FontRequestCallback codes, and on success builds and
 * caches a Typeface. The class also holds state its callers share: a single-thread background
 * executor, and a map of consumers waiting on each key. That map is guarded by pendingLock and
 * drained by PendingRequestCallback.
 */
package fontloader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.core.provider.FontsContractCompat.FontRequestCallback;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.util.Consumer;

public final class FontRequestWorker {
    /**
     * Holds at most 16 typefaces and evicts the least recently used. A hit skips the provider
     * query, so a later request with the same id but different params still gets the cached
     * typeface.
     */
    public static final LruCache<String, Typeface> typefaceCache = new LruCache(16);

    /**
     * Every path returns a non-null FontResult. Only NameNotFoundException is turned into a code;
     * other exceptions from the query or from building the typeface propagate to the caller.
     */
    public static FontResult requestFont(String id, Context context, FontRequest requestParams, int maxTimeout) {
        Typeface typeface = typefaceCache.get(id);
        if (typeface != null) {
            return new FontResult(typeface);
        }
        FontFamilyResult result;
        try {
            // No cancellation signal is passed, so once started the query cannot be cancelled from
            // here.
            result = FontFamilyResult.of(FontsContractCompat.fetchFonts(context, null, requestParams));
        } catch (PackageManager.NameNotFoundException e) {
            return new FontResult(FontRequestCallback.FAIL_REASON_PROVIDER_NOT_FOUND);
        }
        // Any provider status other than OK or wrong certificates keeps this load-error code.
        int resultCode = FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR;
        FontsContractCompat.FontInfo[] fonts = result.fonts;
        if (result.statusCode == FontsContractCompat.FontFamilyResult.STATUS_OK) {
            // An empty font list yields 1; otherwise the first non-zero font code decides
            resultCode = FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND;
            if (fonts != null) {
                if (fonts.length != 0) {
                    resultCode = FontRequestCallback.RESULT_OK;
                    for (int i = 0; i < fonts.length; i++) {
                        int fontResultCode = fonts[i].getResultCode();
                        if (fontResultCode != FontsContractCompat.Columns.RESULT_CODE_OK) {
                            // Negative codes collapse into a load error, while positive codes pass
                            // through unchanged. For codes OK, 3, -1 the loop stops at 3 and
                            // returns it without ever reaching the -1.
                            if (fontResultCode < 0) {
                                resultCode = FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR;
                                break;
                            } else {
                                resultCode = fontResultCode;
                                break;
                            }
                        }
                    }
                }
            }
        } else if (result.statusCode == FontsContractCompat.FontFamilyResult.STATUS_WRONG_CERTIFICATES) {
            resultCode = FontRequestCallback.FAIL_REASON_WRONG_CERTIFICATES;
        }
        if (resultCode != FontRequestCallback.RESULT_OK) {
            return new FontResult(resultCode);
        }
        // Reached only when the list is non-empty and every font reported OK.
        Typeface newTypeface = TypefaceCompat.createFromFontInfo(context, null, fonts, maxTimeout);
        // A null typeface becomes a load error and nothing is cached, so the next request for this
        // id queries the provider again.
        if (newTypeface != null) {
            typefaceCache.put(id, newTypeface);
            return new FontResult(newTypeface);
        }
        return new FontResult(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
    }

    public static final class FontResult {
        public final Typeface typeface;
        public final int statusCode;

        /**
         * Failure result: typeface is null and statusCode carries the reason.
         */
        public FontResult(int statusCode) {
            this.typeface = null;
            this.statusCode = statusCode;
        }

        @SuppressLint({"WrongConstant"})
        public FontResult(Typeface typeface) {
            this.typeface = typeface;
            this.statusCode = FontRequestCallback.RESULT_OK;
        }
    }

    /**
     * Has at most one worker thread, at background priority, with an unbounded queue, so tasks run
     * one at a time in submission order. The thread ends after 10000 ms idle, and a new one starts
     * for the next task.
     */
    public static final ThreadPoolExecutor executor;

    /**
     * Guards pendingRequests. SimpleArrayMap is not synchronized, so every read or change of it
     * must hold this lock.
     */
    public static final Object pendingLock = new Object();
    /**
     * Maps a request key to the consumers awaiting its result, so one result can be handed to
     * every consumer listed under that key.
     */
    public static final SimpleArrayMap<String, ArrayList<Consumer<FontResult>>> pendingRequests = new SimpleArrayMap();

    static {
        PriorityThreadFactory threadFactory = new PriorityThreadFactory();
        threadFactory.threadName = "fonts-androidx";
        threadFactory.threadPriority = android.os.Process.THREAD_PRIORITY_BACKGROUND;
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
    }
}
