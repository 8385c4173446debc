/*
 * Gives each instance its own new LazyConcurrentMap as backing store.
 */
package app.cache;

public final class ConcurrentCacheMap<K, V> extends DelegatingMap<K, V> {
    public ConcurrentCacheMap() {
        super(new LazyConcurrentMap<K, V>());
    }
}
