/*
 * Converts values to the given enum class through hutool's EnumConverter.
 */
package app.convert.impl;

public final class EnumConverter extends DelegatingConverter {
    public EnumConverter(Class enumClass) {
        super(new cn.hutool.core.convert.impl.EnumConverter(enumClass), enumClass);
    }
}
