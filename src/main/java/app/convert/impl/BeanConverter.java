/*
 * Converts to a bean type through hutool's BeanConverter, targeting the class TypeUtil.getClass
 * gives for it.
 */
package app.convert.impl;

import java.lang.reflect.Type;

public final class BeanConverter<T> extends DelegatingConverter {
    public BeanConverter(Type beanType) {
        super(new cn.hutool.core.convert.impl.BeanConverter<T>(beanType), cn.hutool.core.util.TypeUtil.getClass(beanType));
    }
}
