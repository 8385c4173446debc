package app.convert;

import app.text.CharStrings;
import app.text.TextUtils;

import java.io.Serializable;
import java.util.Map;

public abstract class AbstractConverter<T> implements Converter<T>, Serializable {
    public abstract T convertInternal(Object obj);

    @Override
    public final Object convert(Object obj) {
        Class<T> targetType = getTargetType();
        if (targetType == null) {
            throw new NullPointerException(TextUtils.format("[type] and [defaultValue] are both null for Converter [{}], we can not know what type to convert !", getClass().getName()));
        }
        targetType.getClass();
        if (obj == null) {
            return null;
        }
        // A Map target always goes through convertInternal, even when obj is already a Map.
        if (targetType.isInstance(obj) && !Map.class.isAssignableFrom(targetType)) {
            return targetType.cast(obj);
        }
        T result = convertInternal(obj);
        return result != null ? result : null;
    }

    public String toStringValue(Object obj) {
        if (obj == null) {
            return null;
        }
        if (obj instanceof CharSequence) {
            return obj.toString();
        }
        if (cn.hutool.core.util.ArrayUtil.isArray(obj)) {
            return cn.hutool.core.util.ArrayUtil.toString(obj);
        }
        if ((obj instanceof Character) || obj.getClass() == Character.TYPE) {
            char charValue = ((Character) obj).charValue();
            // Characters below 128 are taken from CharStrings.ASCII_STRINGS by their code; others
            // go through String.valueOf.
            return charValue < 128 ? CharStrings.ASCII_STRINGS[charValue] : String.valueOf(charValue);
        }
        return obj.toString();
    }

    /**
     * Comes from the first type argument of the concrete subclass; convert throws
     * NullPointerException when this yields null.
     */
    public Class<T> getTargetType() {
        return (Class<T>) cn.hutool.core.util.TypeUtil.getClass(cn.hutool.core.util.TypeUtil.getTypeArgument(getClass(), 0));
    }
}
