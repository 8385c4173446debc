/*
 * Registers each service-loaded Converter with a TypeConverter. The type it is keyed under is the
 * converter's first generic argument. The owner's typeConverterCache is created on first use.
 * convertValue consults that cache before the built-in table.
 */
package app.convert;

import app.cache.LazyConcurrentMap;


import java.lang.reflect.Type;
import java.util.function.Consumer;

public final class ConverterRegistrar implements Consumer {
    public final TypeConverter registry;

    public ConverterRegistrar(TypeConverter registry) {
        this.registry = registry;
    }

    @Override
    public final void accept(Object service) {
        TypeConverter owner = this.registry;
        Converter converter = (Converter) service;
        owner.getClass();
        try {
            Class cls = converter == null ? null : converter.getClass();
            Type type = cn.hutool.core.util.TypeUtil.getTypeArgument(cls, 0);
            // A converter whose type argument cannot be resolved is skipped.
            if (type != null) {
                if (owner.typeConverterCache == null) {
                    // The field is volatile, and the second null check under the owner's lock
                    // means two concurrent registrations cannot each install a map and lose the
                    // other's entry.
                    synchronized (owner) {
                        if (owner.typeConverterCache == null) {
                            owner.typeConverterCache = new LazyConcurrentMap();
                        }
                    }
                }
                owner.typeConverterCache.put(type, converter);
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
