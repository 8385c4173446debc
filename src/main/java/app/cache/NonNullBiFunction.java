package app.cache;

import java.util.function.BiFunction;

/**
 * Merge passes values, not keys, so both arguments reach the bound function unchanged.
 */
public final class NonNullBiFunction implements BiFunction {
    public final KeyTransformingMap map;
    public final BiFunction boundFunction;

    public NonNullBiFunction(KeyTransformingMap map, BiFunction mappingFunction) {
        this.map = map;
        this.boundFunction = mappingFunction;
    }

    @Override
    public Object apply(Object o, Object o2) {
        return boundFunction.apply(o, o2);
    }
}
