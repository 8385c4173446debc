/*
 * Converts values to a collection type through hutool's CollectionConverter, targeting the class
 * TypeUtil.getClass resolves from it.
 */
package app.convert.impl;

import java.lang.reflect.Type;

public final class CollectionConverter extends DelegatingConverter {
    public CollectionConverter(Type collectionType) {
        super(new cn.hutool.core.convert.impl.CollectionConverter(collectionType), cn.hutool.core.util.TypeUtil.getClass(collectionType));
    }
}
