/*
 * Converts values to a map type through hutool's MapConverter, targeting TypeUtil.getClass of it.
 */
package app.convert.impl;

import java.lang.reflect.Type;

public final class MapConverter extends DelegatingConverter {
    public MapConverter(Type mapType) {
        super(new cn.hutool.core.convert.impl.MapConverter(mapType), cn.hutool.core.util.TypeUtil.getClass(mapType));
    }
}
