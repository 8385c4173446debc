package app.cache;

import j$.util.Map$_EL;

import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Every key is passed through mapKey before reaching delegate, so keys that map to equal results
 * share one entry.
 */
public abstract class KeyTransformingMap<K, V> extends ForwardingMap<K, V> {
    /**
     * Called on every lookup and write, including keys passed to remapping functions.
     */
    public abstract K mapKey(Object key);

    @Override
    public V compute(K key, BiFunction<? super K, ? super V, ? extends V> mappingFunction) {
        return (V) Map$_EL.compute(delegate, mapKey(key), new ComputeKeyMappingFunction(this, mappingFunction));
    }

    @Override
    public V computeIfAbsent(K key, Function<? super K, ? extends V> mappingFunction) {
        // No adapter needed: the delegate already hands the function the transformed key.
        return (V) Map$_EL.computeIfAbsent(delegate, mapKey(key), mappingFunction);
    }

    @Override
    public V computeIfPresent(K key, BiFunction<? super K, ? super V, ? extends V> mappingFunction) {
        return (V) Map$_EL.computeIfPresent(delegate, mapKey(key), new PresentKeyMappingFunction(this, mappingFunction));
    }

    @Override
    public boolean containsKey(Object key) {
        return delegate.containsKey(mapKey(key));
    }

    @Override
    public V get(Object key) {
        return delegate.get(mapKey(key));
    }

    @Override
    public V getOrDefault(Object key, V defaultValue) {
        return (V) Map$_EL.getOrDefault(delegate, mapKey(key), defaultValue);
    }

    @Override
    public V merge(K key, V v, BiFunction<? super V, ? super V, ? extends V> remappingFunction) {
        return (V) Map$_EL.merge(delegate, mapKey(key), v, new NonNullBiFunction(this, remappingFunction));
    }

    @Override
    public V put(K key, V value) {
        return delegate.put(mapKey(key), value);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        // Entries go through this map's put, not straight to delegate, so each incoming key is
        // transformed.
        Map$_EL.forEach(map, new MapPutConsumer(this));
    }

    @Override
    public V putIfAbsent(K key, V value) {
        return (V) Map$_EL.putIfAbsent(delegate, mapKey(key), value);
    }

    @Override
    public V remove(Object key) {
        return delegate.remove(mapKey(key));
    }

    @Override
    public boolean replace(K key, V oldValue, V newValue) {
        return Map$_EL.replace(delegate, mapKey(key), oldValue, newValue);
    }

    @Override
    public boolean remove(Object key, Object value) {
        return Map$_EL.remove(delegate, mapKey(key), value);
    }

    @Override
    public V replace(K key, V value) {
        return (V) Map$_EL.replace(delegate, mapKey(key), value);
    }

    public KeyTransformingMap() {
        super(0);
    }
}
