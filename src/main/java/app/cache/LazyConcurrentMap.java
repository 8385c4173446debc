package app.cache;

import j$.util.concurrent.ConcurrentHashMap;
import j$.util.concurrent.ConcurrentMap;
import j$.util.concurrent.ConcurrentMap$_CC;

import java.util.function.Function;

import runtime.Features;

/**
 * ConcurrentHashMap whose computeIfAbsent can skip the atomic default when
 * Features.simpleComputeIfAbsent is set.
 */
public final class LazyConcurrentMap<K, V> extends ConcurrentHashMap<K, V> implements ConcurrentMap<K, V> {
    @Override
    public V computeIfAbsent(K key, Function<? super K, ? extends V> mappingFunction) {
        // Non-atomic path: the mapping function may run more than once, but only one value is stored.
        if (Features.simpleComputeIfAbsent) {
            V value = get(key);
            if (value == null) {
                value = mappingFunction.apply(key);
                // putIfAbsent picks the winner; a losing caller returns the stored value, so every
                // caller sees one instance.
                V old = putIfAbsent(key, value);
                if (old != null) {
                    value = old;
                }
            }
            return value;
        }

        // Otherwise use the interface default computeIfAbsent.
        return (V) ConcurrentMap$_CC.$default$computeIfAbsent(this, key, mappingFunction);
    }

    public LazyConcurrentMap() {}

    public LazyConcurrentMap(int initialCapacity) {
        super(initialCapacity);
    }
}
