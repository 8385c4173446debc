/*
 * Chooses hutool's Boolean, Duration or Opt converter by kind, with the target class chosen by the
 * same kind.
 */
package app.convert.impl;

/** kind 0: Boolean, 1: Duration, 2: Opt. */
public final class BooleanDurationValueConverter extends DelegatingConverter {
    public BooleanDurationValueConverter(int kind) {
        // Every kind besides 0 and 1, negatives included, selects Opt.
        super(kind == 0 ? new cn.hutool.core.convert.impl.BooleanConverter()
                        : kind == 1 ? new cn.hutool.core.convert.impl.DurationConverter()
                        : new cn.hutool.core.convert.impl.OptConverter(),
                kind == 0 ? Boolean.class : kind == 1 ? java.time.Duration.class : cn.hutool.core.lang.Opt.class);
    }
}
