/*
 * A source value implementing this converts itself to the requested type.
 */
package app.convert;

import java.lang.reflect.Type;

@FunctionalInterface
public interface ConverterFunction {
    Object convert(Type targetType, Object value);
}
