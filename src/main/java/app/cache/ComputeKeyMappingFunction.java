/*
 * Wraps a remapping function for KeyTransformingMap.compute, calling it with the owning map's
 * mapKey of the delegate's key and the current value unchanged.
 */
package app.cache;

import java.util.function.BiFunction;

public final class ComputeKeyMappingFunction implements BiFunction {
    public final KeyTransformingMap map;
    public final BiFunction mappingFunction;

    public ComputeKeyMappingFunction(KeyTransformingMap map, BiFunction mappingFunction) {
        this.map = map;
        this.mappingFunction = mappingFunction;
    }

    @Override
    public Object apply(Object key, Object value) {
        return mappingFunction.apply(map.mapKey(key), value);
    }
}
