/*
 * Chooses one of four hutool converters by kind and reports the target class for the same kind.
 */
package app.convert.impl;

/** kind 0: Calendar, 1: Locale, 2: Optional, 3: StackTraceElement. */
public final class CalendarLocaleOptionalTraceConverter extends DelegatingConverter {
    public CalendarLocaleOptionalTraceConverter(int kind) {
        // Both ternary chains must stay in step; any kind outside 0 to 2, such as -1 or 9, falls
        // through to StackTraceElement.
        super(kind == 0 ? new cn.hutool.core.convert.impl.CalendarConverter()
                        : kind == 1 ? new cn.hutool.core.convert.impl.LocaleConverter()
                        : kind == 2 ? new cn.hutool.core.convert.impl.OptionalConverter()
                        : new cn.hutool.core.convert.impl.StackTraceElementConverter(),
                kind == 0 ? java.util.Calendar.class : kind == 1 ? java.util.Locale.class
                        : kind == 2 ? java.util.Optional.class : StackTraceElement.class);
    }
}
