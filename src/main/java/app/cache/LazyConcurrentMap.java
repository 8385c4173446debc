package app.cache;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import java.util.function.Function;

import cn.hutool.core.util.JdkUtil;

/**
 * ConcurrentHashMap whose computeIfAbsent can skip the atomic default when
 * JdkUtil.IS_JDK8 is set.
 */
public final class LazyConcurrentMap<K, V> extends ConcurrentHashMap<K, V> implements ConcurrentMap<K, V> {
    @Override
    public V computeIfAbsent(K key, Function<? super K, ? extends V> mappingFunction) {
        // Non-atomic path: the mapping function may run more than once, but only one value is stored.
        if (JdkUtil.IS_JDK8) {
            V value = get(key);
            if (value == null) {
                value = mappingFunction.apply(key);
                // A null value is not stored, as the atomic path does.
                if (value == null) {
                    return null;
                }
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
        return super.computeIfAbsent(key, mappingFunction);
    }

    public LazyConcurrentMap() {}

    public LazyConcurrentMap(int initialCapacity) {
        super(initialCapacity);
    }
}
