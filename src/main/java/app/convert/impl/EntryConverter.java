/*
 * Converts values to a map entry type through hutool's EntryConverter, targeting the class
 * TypeUtil.getClass resolves.
 */
package app.convert.impl;

import java.lang.reflect.Type;

public final class EntryConverter extends DelegatingConverter {
    public EntryConverter(Type entryType) {
        super(new cn.hutool.core.convert.impl.EntryConverter(entryType), cn.hutool.core.util.TypeUtil.getClass(entryType));
    }
}
