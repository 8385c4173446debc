/*
 * Abstract map that normalizes keys: each key-taking method shown here runs the key through the
 * subclass's mapKey before forwarding to the inherited delegate, so keys with the same mapped
 * result address the same delegate entry. Callback methods wrap the caller's function in a small
 * adapter that holds this map, and putAll routes each entry back through put, so no insertion path
 * shown hands the delegate an unmapped key.
 */
package app.cache;


import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

public abstract class KeyTransformingMap<K, V> extends ForwardingMap<K, V> {
    public abstract K mapKey(Object key);

    @Override
    public V compute(K key, BiFunction<? super K, ? super V, ? extends V> mappingFunction) {
        // The adapter calls the caller's function with mapKey of the key the delegate supplies,
        // not with the caller's original key.
        return (V) delegate.compute(mapKey(key), new ComputeKeyMappingFunction(this, mappingFunction));
    }

    @Override
    public V computeIfAbsent(K key, Function<? super K, ? extends V> mappingFunction) {
        // Unlike compute, the function is passed on unwrapped, so it receives the already mapped
        // key straight from the delegate.
        return delegate.computeIfAbsent(mapKey(key), mappingFunction);
    }

    @Override
    public V computeIfPresent(K key, BiFunction<? super K, ? super V, ? extends V> mappingFunction) {
        return (V) delegate.computeIfPresent(mapKey(key), new PresentKeyMappingFunction(this, mappingFunction));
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
        return delegate.getOrDefault(mapKey(key), defaultValue);
    }

    @Override
    public V merge(K key, V value, BiFunction<? super V, ? super V, ? extends V> remappingFunction) {
        return (V) delegate.merge(mapKey(key), value, new MergeMappingFunction(this, remappingFunction));
    }

    @Override
    public V put(K key, V value) {
        return delegate.put(mapKey(key), value);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        // Goes through MapPutConsumer, which calls this map's put, so each incoming key is mapped
        // before storage.
        map.forEach(new MapPutConsumer(this));
    }

    @Override
    public V putIfAbsent(K key, V value) {
        return delegate.putIfAbsent(mapKey(key), value);
    }

    @Override
    public V remove(Object key) {
        return delegate.remove(mapKey(key));
    }

    @Override
    public boolean replace(K key, V oldValue, V newValue) {
        return delegate.replace(mapKey(key), oldValue, newValue);
    }

    @Override
    public boolean remove(Object key, Object value) {
        return delegate.remove(mapKey(key), value);
    }

    @Override
    public V replace(K key, V value) {
        return delegate.replace(mapKey(key), value);
    }

    public KeyTransformingMap() {
        super(0);
    }
}
