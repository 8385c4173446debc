/*
 * Adapts an untyped BiFunction for merge-style use with a KeyTransformingMap: apply hands the old
 * and new value to the bound function and returns its result.
 */
package app.cache;

import java.util.function.BiFunction;

/**
 * Merge passes values, not keys, so both arguments reach the bound function unchanged.
 */
public final class MergeMappingFunction implements BiFunction {
    public final KeyTransformingMap map;
    public final BiFunction boundFunction;

    public MergeMappingFunction(KeyTransformingMap map, BiFunction mappingFunction) {
        this.map = map;
        this.boundFunction = mappingFunction;
    }

    @Override
    public Object apply(Object oldValue, Object value) {
        return boundFunction.apply(oldValue, value);
    }
}
