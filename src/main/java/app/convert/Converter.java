/*
 * Single-method contract through which TypeConverter hands values to converters.
 */
package app.convert;

public interface Converter<T> {
    Object convert(Object value);
}
