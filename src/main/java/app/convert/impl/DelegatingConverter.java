/*
 * Adapts a hutool Converter to AbstractConverter, so each subclass only picks the delegate and the
 * target class in its constructor.
 */
package app.convert.impl;

import app.convert.AbstractConverter;

import cn.hutool.core.convert.Converter;

/**
 * Base of the default converters: the conversion itself is hutool's converter for the same target
 * type, while the null and instance checks stay in AbstractConverter.
 */
public abstract class DelegatingConverter extends AbstractConverter<Object> {
    public final Converter delegate;
    public final Class targetType;

    public DelegatingConverter(Converter delegate, Class targetType) {
        this.delegate = delegate;
        this.targetType = targetType;
    }

    @Override
    public Object convertInternal(Object value) {
        // Passes null as hutool's default value; whatever the delegate returns for value goes back
        // unchanged.
        return delegate.convert(value, null);
    }

    @Override
    public Class getTargetType() {
        return targetType;
    }
}
