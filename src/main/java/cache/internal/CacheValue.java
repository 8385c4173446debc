/*
 * Empty generic interface over K and V that declares no members.
 */
package cache.internal;

public interface CacheValue<K, V> {
}
