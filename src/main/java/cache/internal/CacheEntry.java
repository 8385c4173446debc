package cache.internal;

import java.util.AbstractMap;
import java.util.Map;

/** An entry that holds both the key and value. */
public final class CacheEntry<K, V> extends AbstractMap.SimpleImmutableEntry<K, V> {
  /**
   * Always fails with a NullPointerException.
   */
  public CacheEntry() {
    // The cast selects the Map.Entry overload, and reading from the null entry throws the
    // NullPointerException.
    super((Map.Entry<? extends K, ? extends V>) null);
  }

  /**
   * Creates a new entry with the specified key and value.
   *
   * @param key The key represented by this entry
   * @param value The value represented by this entry
   */
  public CacheEntry(K key, V value) {
    super(key, value);
  }
}
