/*
 * When a result arrives for cacheKey, this takes the list of waiting consumers out of
 * FontRequestWorker.pendingRequests while holding pendingLock. It then hands that same result to
 * each consumer in list order.
 */
package fontloader;

import java.util.ArrayList;

import fontloader.FontRequestWorker.FontResult;
import androidx.core.util.Consumer;

public final class PendingRequestCallback implements Consumer {
    public final String cacheKey;

    public PendingRequestCallback(String key) {
        this.cacheKey = key;
    }

    @Override
    public final void accept(Object res) {
        FontResult result = (FontResult) res;
        ArrayList<Consumer<FontResult>> callbacks;
        synchronized (FontRequestWorker.pendingLock) {
            callbacks = FontRequestWorker.pendingRequests.get(cacheKey);
            // A missing list means nothing is waiting or the result was already delivered, so a
            // second result for the same key is dropped.
            if (callbacks == null) {
                return;
            }
            FontRequestWorker.pendingRequests.remove(cacheKey);
        }
        // Consumers run after the lock is released, so a slow consumer does not block other
        // threads that use pendingRequests.
        for (int i = 0; i < callbacks.size(); i++) {
            callbacks.get(i).accept(result);
        }
    }
}
