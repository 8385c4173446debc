/*
 * Map kept as two parallel ArrayLists, where index i of keys pairs with index i of values, and
 * every mutation edits both lists at the same index to keep them aligned. Because put appends, one
 * key can appear many times: size counts every pair, get answers from the first match, and most
 * key-based updates and removals scan and act on every match. entrySet and keySet return fresh
 * copies, while values is a read-only live view.
 */
package app.cache;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

import cn.hutool.core.util.ObjectUtil;

// Keys and values are kept in parallel lists; put appends without replacing an existing key.
public final class TableMap<K, V> implements Map<K, V>, Iterable<Map.Entry<K, V>>, Serializable {
    public final ArrayList<K> keys = new ArrayList<>(10);
    public final ArrayList<V> values = new ArrayList<>(10);

    @Override
    public void clear() {
        keys.clear();
        values.clear();
    }

    @Override
    public V computeIfPresent(K key, BiFunction<? super K, ? super V, ? extends V> remappingFunction) {
        V previous = null;
        // A null function is a no-op returning null, checked before any scan.
        if (remappingFunction == null) {
            return null;
        }
        // Every pair with an equal key is remapped; a null result deletes that pair and i--
        // revisits the slot the next pair shifted into. With keys [a,a] and values [1,3], a
        // function returning null for 1 and 5 for 3 removes index 0, then sets the new index 0 to
        // 5 and returns 5.
        for (int i = 0; i < keys.size(); i++) {
            if (ObjectUtil.equal(key, keys.get(i))) {
                V newValue = remappingFunction.apply(key, values.get(i));
                if (newValue != null) {
                    values.set(i, newValue);
                    previous = newValue;
                } else {
                    keys.remove(i);
                    values.remove(i);
                    i--;
                }
            }
        }
        return previous;
    }

    public boolean containsKey(Object key) {
        // List contains finds any occurrence, duplicates included.
        return keys.contains(key);
    }

    public boolean containsValue(Object value) {
        return values.contains(value);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        // Snapshot in insertion order of immutable entries; edits to it never reach the map, and
        // identical key-value pairs collapse into one entry.
        Set<Entry<K, V>> set = new LinkedHashSet<>();
        for (int i = 0; i < keys.size(); i++) {
            K key = keys.get(i);
            V value = values.get(i);
            set.add(new AbstractMap.SimpleImmutableEntry<>(key, value));
        }
        return set;
    }

    @Override
    public V get(Object key) {
        // indexOf returns the first match, so with keys [a,b,a] and values [1,2,3], get(a) is 1.
        int i = keys.indexOf(key);
        return i > -1 ? values.get(i) : null;
    }

    @Override
    public boolean isEmpty() {
        return keys == null || keys.isEmpty();
    }

    @Override
    public Iterator<Entry<K, V>> iterator() {
        return new KeyValueIterator();
    }

    public Set<K> keySet() {
        // A HashSet copy: duplicate keys collapse and insertion order is lost.
        return new HashSet<>(keys);
    }

    @Override
    public V put(K key, V value) {
        // Appends even when the key is already present, and returns null rather than any prior
        // value.
        keys.add(key);
        values.add(value);
        return null;
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        for (Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public boolean remove(Object key, Object value) {
        boolean removed = false;
        // Removes every matching pair, stepping i back after each removal so the shifted next pair
        // is still checked.
        for (int i = 0; i < keys.size(); i++) {
            if (ObjectUtil.equal(key, keys.get(i)) && ObjectUtil.equal(value, values.get(i))) {
                keys.remove(i);
                values.remove(i);
                i--;
                removed = true;
            }
        }
        return removed;
    }

    @Override
    public V replace(K key, V value) {
        V previous = null;
        // Sets every pair with an equal key; previous ends as the value replaced at the last
        // match, so [a,b,a] with [1,2,3] and replace(a,9) returns 3.
        for (int i = 0; i < keys.size(); i++) {
            if (ObjectUtil.equal(key, keys.get(i))) {
                previous = values.set(i, value);
            }
        }
        return previous;
    }

    @Override
    public void replaceAll(BiFunction<? super K, ? super V, ? extends V> function) {
        for (int i = 0; i < keys.size(); i++) {
            K key = keys.get(i);
            // A null result is stored as is; no pair is removed.
            values.set(i, function.apply(key, values.get(i)));
        }
    }

    @Override
    public V remove(Object key) {
        V value = null;
        // Searches again from the start after each removal until no copy of the key is left; with
        // keys [a,b,a] and values [1,2,3], remove(a) deletes both a pairs and returns 3, the last
        // removed value.
        for (int i  = keys.indexOf(key); i > -1; i = keys.indexOf(key)) {
            keys.remove(i);
            value = values.remove(i);
        }
        return value;
    }

    @Override
    public int size() {
        return keys.size();
    }

    @Override
    public String toString() {
        return "TableMap{" +
                "keys=" + keys +
                ", values=" + values +
                '}';
    }

    @Override
    public Collection<V> values() {
        // A read-only live view, so later changes to values show through it.
        return Collections.unmodifiableList(values);
    }

    @Override
    public void forEach(BiConsumer<? super K, ? super V> consumer) {
        for (int i = 0; i < keys.size(); i++) {
            consumer.accept(keys.get(i), values.get(i));
        }
    }

    @Override
    public boolean replace(K key, V oldValue, V newValue) {
        // Only the first pair matching both key and old value is updated.
        for (int i = 0; i < keys.size(); i++) {
            if (ObjectUtil.equal(key, keys.get(i)) && ObjectUtil.equal(oldValue, values.get(i))) {
                values.set(i, newValue);
                return true;
            }
        }
        return false;
    }

    /**
     * Walks both lists in step, and remove deletes the same position from each so they stay
     * aligned.
     */
    private final class KeyValueIterator implements Iterator<Map.Entry<K, V>> {
        private final Iterator<K> keyIterator;
        private final Iterator<V> valueIterator;

        {
            keyIterator = keys.iterator();
            valueIterator = values.iterator();
        }

        @Override
        public boolean hasNext() {
            return keyIterator.hasNext() && valueIterator.hasNext();
        }

        @Override
        public Entry<K, V> next() {
            K key = keyIterator.next();
            V value = valueIterator.next();
            return new AbstractMap.SimpleImmutableEntry<>(key, value);
        }

        @Override
        public void remove() {
            keyIterator.remove();
            valueIterator.remove();
        }
    }
}
