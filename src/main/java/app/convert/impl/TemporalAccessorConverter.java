/*
 * Converts values to the given temporal class through hutool's TemporalAccessorConverter.
 */
package app.convert.impl;

public final class TemporalAccessorConverter extends DelegatingConverter {
    public TemporalAccessorConverter(Class temporalClass) {
        super(new cn.hutool.core.convert.impl.TemporalAccessorConverter(temporalClass), temporalClass);
    }
}
