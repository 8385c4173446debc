/*
 * Converts values to the given primitive class through hutool's PrimitiveConverter.
 */
package app.convert.impl;

public final class PrimitiveConverter extends DelegatingConverter {
    public PrimitiveConverter(Class primitiveClass) {
        super(new cn.hutool.core.convert.impl.PrimitiveConverter(primitiveClass), primitiveClass);
    }
}
