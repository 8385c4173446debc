/*
 * Converts values to the given array class through hutool's ArrayConverter.
 */
package app.convert.impl;

public final class ArrayConverter extends DelegatingConverter {
    public ArrayConverter(Class arrayClass) {
        super(new cn.hutool.core.convert.impl.ArrayConverter(arrayClass), arrayClass);
    }
}
