/*
 * Chooses hutool's AtomicIntegerArray, Class or URI converter by kind, with a matching target
 * class.
 */
package app.convert.impl;

/** kind 0: AtomicIntegerArray, 1: Class, 2: URI. */
public final class IntArrayClassUriConverter extends DelegatingConverter {
    public IntArrayClassUriConverter(int kind) {
        // Any kind other than 0 or 1, for example 3, selects URI.
        super(kind == 0 ? new cn.hutool.core.convert.impl.AtomicIntegerArrayConverter()
                        : kind == 1 ? new cn.hutool.core.convert.impl.ClassConverter()
                        : new cn.hutool.core.convert.impl.URIConverter(),
                kind == 0 ? java.util.concurrent.atomic.AtomicIntegerArray.class
                        : kind == 1 ? Class.class : java.net.URI.class);
    }
}
