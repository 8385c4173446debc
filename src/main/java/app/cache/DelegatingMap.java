/*
 * Gives a caller-supplied map the Hutool MapWrapper type without adding any behaviour of its own.
 */
package app.cache;

import cn.hutool.core.map.MapWrapper;

import java.util.Map;

/**
 * A map that forwards every call to the map it wraps.
 */
public class DelegatingMap<K, V> extends MapWrapper<K, V> {
    public DelegatingMap(Map<K, V> raw) {
        super(raw);
    }
}
