/*
 * Wraps a map in Hutool's MapWrapper while also keeping it in a public field.
 */
package app.cache;

import cn.hutool.core.map.MapWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * A map that forwards every call to delegate, a new HashMap of the given initial capacity.
 */
public class ForwardingMap<K, V> extends MapWrapper<K, V> {
    public final Map<K, V> delegate;

    public ForwardingMap(int initialCapacity) {
        // This constructor chains to the map constructor, so delegate is always the map handed to
        // super.
        this(new HashMap<>(initialCapacity));
    }

    public ForwardingMap(Map<K, V> delegate) {
        super(delegate);
        this.delegate = delegate;
    }
}
