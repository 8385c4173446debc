/*
 * Converts values to the given date class through hutool's DateConverter.
 */
package app.convert.impl;

public final class DateConverter extends DelegatingConverter {
    public DateConverter(Class dateClass) {
        super(new cn.hutool.core.convert.impl.DateConverter(dateClass), dateClass);
    }
}
