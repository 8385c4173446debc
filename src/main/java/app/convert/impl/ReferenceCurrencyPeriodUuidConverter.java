/*
 * Chooses hutool's AtomicReference, Currency, Period or UUID converter by kind and reports the
 * matching target class.
 */
package app.convert.impl;

/** kind 0: AtomicReference, 1: Currency, 2: Period, 3: UUID. */
public final class ReferenceCurrencyPeriodUuidConverter extends DelegatingConverter {
    public ReferenceCurrencyPeriodUuidConverter(int kind) {
        // Both chains test kind the same way; any value outside 0 to 2, such as 4, falls to UUID.
        super(kind == 0 ? new cn.hutool.core.convert.impl.AtomicReferenceConverter()
                        : kind == 1 ? new cn.hutool.core.convert.impl.CurrencyConverter()
                        : kind == 2 ? new cn.hutool.core.convert.impl.PeriodConverter()
                        : new cn.hutool.core.convert.impl.UUIDConverter(),
                kind == 0 ? java.util.concurrent.atomic.AtomicReference.class : kind == 1 ? java.util.Currency.class
                        : kind == 2 ? java.time.Period.class : java.util.UUID.class);
    }
}
