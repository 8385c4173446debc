/*
 * Picks one of three hutool converters by kind and reports the matching target class.
 */
package app.convert.impl;

/** kind 0: AtomicBoolean, 1: Charset, 2: TimeZone. */
public final class AtomicBooleanCharsetZoneConverter extends DelegatingConverter {
    public AtomicBooleanCharsetZoneConverter(int kind) {
        // Any kind other than 0 or 1 selects TimeZone; for example kind 7 yields TimeZoneConverter
        // with target TimeZone.
        super(kind == 0 ? new cn.hutool.core.convert.impl.AtomicBooleanConverter()
                        : kind == 1 ? new cn.hutool.core.convert.impl.CharsetConverter()
                        : new cn.hutool.core.convert.impl.TimeZoneConverter(),
                kind == 0 ? java.util.concurrent.atomic.AtomicBoolean.class
                        : kind == 1 ? java.nio.charset.Charset.class : java.util.TimeZone.class);
    }
}
