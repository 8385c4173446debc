/*
 * Converts values to a number class through hutool's NumberConverter.
 */
package app.convert.impl;

public final class NumberConverter extends DelegatingConverter {
    public NumberConverter() {
        // Without an argument the target is Number itself.
        this(Number.class);
    }

    public NumberConverter(Class numberClass) {
        super(new cn.hutool.core.convert.impl.NumberConverter(numberClass), numberClass);
    }
}
