/*
 * Chooses hutool's AtomicLongArray, Path or URL converter by kind, with a matching target class.
 */
package app.convert.impl;

/** kind 0: AtomicLongArray, 1: Path, 2: URL. */
public final class LongArrayPathUrlConverter extends DelegatingConverter {
    public LongArrayPathUrlConverter(int kind) {
        // Any kind other than 0 or 1, for example -2, selects URL.
        super(kind == 0 ? new cn.hutool.core.convert.impl.AtomicLongArrayConverter()
                        : kind == 1 ? new cn.hutool.core.convert.impl.PathConverter()
                        : new cn.hutool.core.convert.impl.URLConverter(),
                kind == 0 ? java.util.concurrent.atomic.AtomicLongArray.class
                        : kind == 1 ? java.nio.file.Path.class : java.net.URL.class);
    }
}
