/*
 * Wraps a computeIfPresent function, calling it with the owning map's mapKey of the delegate's key
 * and the existing value unchanged.
 */
package app.cache;

import java.util.function.BiFunction;

public final class PresentKeyMappingFunction implements BiFunction {
    public final KeyTransformingMap map;
    public final BiFunction boundFunction;

    public PresentKeyMappingFunction(KeyTransformingMap map, BiFunction mappingFunction) {
        this.map = map;
        boundFunction = mappingFunction;
    }

    @Override
    public Object apply(Object key, Object value) {
        return boundFunction.apply(map.mapKey(key), value);
    }
}
