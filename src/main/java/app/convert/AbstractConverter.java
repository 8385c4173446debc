/*
 * Converts a value to one fixed target class. convert finds that class from the first generic
 * argument the subclass binds for T. It returns null for null input and returns a value already of
 * that class unchanged, except when the target is a Map. Any other value goes to the subclass's
 * convertInternal. toStringValue is a text-rendering helper that handles strings, arrays and
 * characters before falling back to toString.
 */
package app.convert;

import app.text.CharStrings;
import app.text.TextUtils;

import java.io.Serializable;
import java.util.Map;

public abstract class AbstractConverter<T> implements Converter<T>, Serializable {
    /**
     * Reached only with a non-null value that convert could not return directly; a null result
     * goes back to the caller unchanged.
     */
    public abstract T convertInternal(Object value);

    @Override
    public final Object convert(Object value) {
        Class<T> targetType = getTargetType();
        if (targetType == null) {
            throw new NullPointerException(TextUtils.format("[type] and [defaultValue] are both null for Converter [{}], we can not know what type to convert !", getClass().getName()));
        }
        targetType.getClass();
        if (value == null) {
            return null;
        }
        // A Map target always goes through convertInternal, even when value is already a Map.
        if (targetType.isInstance(value) && !Map.class.isAssignableFrom(targetType)) {
            return targetType.cast(value);
        }
        T result = convertInternal(value);
        return result != null ? result : null;
    }

    public String toStringValue(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof CharSequence) {
            return value.toString();
        }
        if (cn.hutool.core.util.ArrayUtil.isArray(value)) {
            return cn.hutool.core.util.ArrayUtil.toString(value);
        }
        // Values below 128 come from CharStrings.ASCII_STRINGS indexed by the char itself, so 'A'
        // reads index 65; higher chars are built with String.valueOf.
        if ((value instanceof Character) || value.getClass() == Character.TYPE) {
            char charValue = ((Character) value).charValue();
            return charValue < 128 ? CharStrings.ASCII_STRINGS[charValue] : String.valueOf(charValue);
        }
        return value.toString();
    }

    public Class<T> getTargetType() {
        // Resolves T from the runtime subclass, e.g. a class declared as extending
        // AbstractConverter<Integer> gives Integer.class; when this yields null, convert throws
        // NullPointerException.
        return (Class<T>) cn.hutool.core.util.TypeUtil.getClass(cn.hutool.core.util.TypeUtil.getTypeArgument(getClass(), 0));
    }
}
