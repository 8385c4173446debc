/*
 * Converts a value to a requested java.lang.reflect.Type. Unknown targets and null-like inputs
 * come back unchanged, and a source that is a ConverterFunction converts itself. Otherwise
 * convertValue looks up a Converter in typeConverterCache, then in converterMap. Failing both, it
 * picks a converter from the raw target class: collection, map, entry, enum or array. A value
 * already of that class is returned as is, and a bean converter or a ConvertException is the last
 * resort. Defaults builds the shared DEFAULT instance once: it fills converterMap with built-in
 * converters for JDK and hutool types, then registers service-loaded providers into
 * typeConverterCache.
 */
package app.convert;

import app.convert.impl.ArrayConverter;
import app.convert.impl.AtomicBooleanCharsetZoneConverter;
import app.convert.impl.BeanConverter;
import app.convert.impl.BooleanDurationValueConverter;
import app.convert.impl.CalendarLocaleOptionalTraceConverter;
import app.convert.impl.CharacterStringConverter;
import app.convert.impl.CollectionConverter;
import app.convert.impl.DateConverter;
import app.convert.impl.EntryConverter;
import app.convert.impl.EnumConverter;
import app.convert.impl.IntArrayClassUriConverter;
import app.convert.impl.LongArrayPathUrlConverter;
import app.convert.impl.MapConverter;
import app.convert.impl.NumberConverter;
import app.convert.impl.PairConverter;
import app.convert.impl.PrimitiveConverter;
import app.convert.impl.ReferenceConverter;
import app.convert.impl.ReferenceCurrencyPeriodUuidConverter;
import app.convert.impl.TemporalAccessorConverter;

import cn.hutool.core.lang.TypeReference;

import app.cache.LazyConcurrentMap;

import cn.hutool.core.convert.ConvertException;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Month;
import java.time.MonthDay;
import java.time.OffsetDateTime;
import java.time.OffsetTime;
import java.time.Period;
import java.time.ZonedDateTime;
import java.time.temporal.TemporalAccessor;
import java.util.Optional;

import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URI;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.file.Path;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Collection;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.DoubleAdder;
import java.util.concurrent.atomic.LongAdder;

public final class TypeConverter implements Serializable {
    /**
     * Built-in converters keyed by target Type, filled by Defaults; consulted only when
     * typeConverterCache has no entry for the target.
     */
    public LazyConcurrentMap converterMap;
    /**
     * Holds converters registered by ConverterRegistrar, created lazily there with double-checked
     * locking; stays null until the first provider registers, and convertValue treats null as an
     * empty cache.
     */
    public volatile LazyConcurrentMap typeConverterCache;

    public final Object convertValue(Type targetType, Object sourceValue) {
        // Unknown targets and inputs that ObjectUtil.isNull accepts pass through unchanged, so
        // they never reach a converter.
        if (cn.hutool.core.util.TypeUtil.isUnknown(targetType) || cn.hutool.core.util.ObjectUtil.isNull(sourceValue)) {
            return sourceValue;
        }
        if (cn.hutool.core.util.TypeUtil.isUnknown(targetType)) {
            throw null;
        }
        // A TypeReference is unwrapped to the Type it captures, so lookups and fallbacks see the
        // real target, e.g. List<String> rather than the reference object.
        if (targetType instanceof TypeReference) {
            targetType = ((TypeReference) targetType).getType();
        }
        if (!(sourceValue instanceof ConverterFunction)) {
            Converter converter;
            // The volatile field is read once into a local so the null check and the get act on
            // the same map.
            LazyConcurrentMap cache = this.typeConverterCache;
            if (cache == null) {
                converter = null;
            } else {
                converter = (Converter) cache.get(targetType);
            }
            // A provider-registered converter wins over a built-in one for the same type;
            // converterMap is read only on a cache miss.
            if (converter == null) {
                LazyConcurrentMap defaults = this.converterMap;
                if (defaults == null) {
                    converter = null;
                } else {
                    converter = (Converter) defaults.get(targetType);
                }
            }
            if (converter != null) {
                // Once a converter is found its result is returned directly, even null; none of
                // the class-based fallbacks below run after a hit.
                return converter.convert(sourceValue);
            }
            // Reduces the Type to a raw class, e.g. a parameterized List<String> to List; when no
            // class can be derived the value is returned unconverted.
            Class cls = cn.hutool.core.util.TypeUtil.getClass(targetType);
            if (cls == null) {
                return sourceValue;
            }
            Object result = null;
            // Collection, Map and Map.Entry come before the isInstance shortcut, so an existing
            // collection or map is still rebuilt with the full generic targetType rather than
            // returned as is.
            if (Collection.class.isAssignableFrom(cls)) {
                result = new CollectionConverter(targetType).convert(sourceValue);
            } else if (Map.class.isAssignableFrom(cls)) {
                result = new MapConverter(targetType).convert(sourceValue);
            } else if (Map.Entry.class.isAssignableFrom(cls)) {
                result = new EntryConverter(targetType).convert(sourceValue);
            } else if (cls.isInstance(sourceValue)) {
                result = sourceValue;
            } else {
                // Enum and array targets get a converter built for that class; any other class
                // that the value is not an instance of leaves result null.
                if (cls.isEnum()) {
                    result = new EnumConverter(cls).convert(sourceValue);
                } else {
                    if (cls.isArray()) {
                        result = new ArrayConverter(cls).convert(sourceValue);
                    }
                }
            }
            if (result != null) {
                return result;
            } else {
                // A null result, whether from a branch above or because no branch applied, falls
                // back to BeanConverter when BeanUtil.isBean accepts the class; otherwise the
                // exception names the source value's class and the target type name.
                if (!cn.hutool.core.bean.BeanUtil.isBean(cls)) {
                    Object[] args = new Object[2];
                    args[0] = sourceValue.getClass().getName();
                    args[1] = targetType.getTypeName();
                    throw new ConvertException("Can not Converter from [{}] to [{}]", args);
                }
                return new BeanConverter<>(targetType).convert(sourceValue);
            }
        }
        // The source is both the receiver and the value argument, and no converter lookup happens
        // for such sources.
        Object result = ((ConverterFunction) sourceValue).convert(targetType, sourceValue);
        result = cn.hutool.core.util.ObjectUtil.defaultIfNull(result, (Object) null);
        return result;
    }

    /**
     * Holder class: its static initializer runs once, when Defaults is first used, and DEFAULT is
     * then shared by every caller.
     */
    public static final class Defaults {
        public static final TypeConverter DEFAULT;

        static {
            TypeConverter converter = new TypeConverter();
            converter.converterMap = new LazyConcurrentMap();
            // Primitive types are keyed by their TYPE objects such as int.class, separately from
            // the wrapper entries below, so int and Integer targets reach different converters.
            converter.converterMap.put(Integer.TYPE, new PrimitiveConverter(Integer.TYPE));
            converter.converterMap.put(Long.TYPE, new PrimitiveConverter(Long.TYPE));
            converter.converterMap.put(Byte.TYPE, new PrimitiveConverter(Byte.TYPE));
            converter.converterMap.put(Short.TYPE, new PrimitiveConverter(Short.TYPE));
            converter.converterMap.put(Float.TYPE, new PrimitiveConverter(Float.TYPE));
            converter.converterMap.put(Double.TYPE, new PrimitiveConverter(Double.TYPE));
            converter.converterMap.put(Character.TYPE, new PrimitiveConverter(Character.TYPE));
            converter.converterMap.put(Boolean.TYPE, new PrimitiveConverter(Boolean.TYPE));
            // Number itself gets a NumberConverter with no bound class, while each concrete
            // numeric type gets one bound to that class, including atomic and adder types.
            converter.converterMap.put(Number.class, new NumberConverter());
            converter.converterMap.put(Integer.class, new NumberConverter(Integer.class));
            converter.converterMap.put(AtomicInteger.class, new NumberConverter(AtomicInteger.class));
            converter.converterMap.put(Long.class, new NumberConverter(Long.class));
            converter.converterMap.put(LongAdder.class, new NumberConverter(LongAdder.class));
            converter.converterMap.put(AtomicLong.class, new NumberConverter(AtomicLong.class));
            converter.converterMap.put(Byte.class, new NumberConverter(Byte.class));
            converter.converterMap.put(Short.class, new NumberConverter(Short.class));
            converter.converterMap.put(Float.class, new NumberConverter(Float.class));
            converter.converterMap.put(Double.class, new NumberConverter(Double.class));
            converter.converterMap.put(DoubleAdder.class, new NumberConverter(DoubleAdder.class));
            // Several converter classes serve more than one key and differ only by their int
            // argument, e.g. CharacterStringConverter(0) for Character and
            // CharacterStringConverter(1) for both CharSequence and String.
            converter.converterMap.put(Character.class, new CharacterStringConverter(0));
            converter.converterMap.put(Boolean.class, new BooleanDurationValueConverter(0));
            converter.converterMap.put(AtomicBoolean.class, new AtomicBooleanCharsetZoneConverter(0));
            converter.converterMap.put(BigDecimal.class, new NumberConverter(BigDecimal.class));
            converter.converterMap.put(BigInteger.class, new NumberConverter(BigInteger.class));
            converter.converterMap.put(CharSequence.class, new CharacterStringConverter(1));
            converter.converterMap.put(String.class, new CharacterStringConverter(1));
            converter.converterMap.put(URI.class, new IntArrayClassUriConverter(2));
            converter.converterMap.put(URL.class, new LongArrayPathUrlConverter(2));
            converter.converterMap.put(Calendar.class, new CalendarLocaleOptionalTraceConverter(0));
            // Date and the date classes after it each get a DateConverter bound to their own class
            // rather than sharing the Date entry.
            converter.converterMap.put(Date.class, new DateConverter(Date.class));
            converter.converterMap.put(cn.hutool.core.date.DateTime.class, new DateConverter(cn.hutool.core.date.DateTime.class));
            converter.converterMap.put(java.sql.Date.class, new DateConverter(java.sql.Date.class));
            converter.converterMap.put(Time.class, new DateConverter(Time.class));
            converter.converterMap.put(Timestamp.class, new DateConverter(Timestamp.class));
            // The TemporalAccessor interface key reuses a converter bound to Instant, the same
            // target class as the Instant entry below.
            converter.converterMap.put(TemporalAccessor.class, new TemporalAccessorConverter(Instant.class));
            converter.converterMap.put(Instant.class, new TemporalAccessorConverter(Instant.class));
            converter.converterMap.put(LocalDateTime.class, new TemporalAccessorConverter(LocalDateTime.class));
            converter.converterMap.put(LocalDate.class, new TemporalAccessorConverter(LocalDate.class));
            converter.converterMap.put(LocalTime.class, new TemporalAccessorConverter(LocalTime.class));
            converter.converterMap.put(ZonedDateTime.class, new TemporalAccessorConverter(ZonedDateTime.class));
            converter.converterMap.put(OffsetDateTime.class, new TemporalAccessorConverter(OffsetDateTime.class));
            converter.converterMap.put(OffsetTime.class, new TemporalAccessorConverter(OffsetTime.class));
            converter.converterMap.put(DayOfWeek.class, new TemporalAccessorConverter(DayOfWeek.class));
            converter.converterMap.put(Month.class, new TemporalAccessorConverter(Month.class));
            converter.converterMap.put(MonthDay.class, new TemporalAccessorConverter(MonthDay.class));
            converter.converterMap.put(Period.class, new ReferenceCurrencyPeriodUuidConverter(2));
            converter.converterMap.put(Duration.class, new BooleanDurationValueConverter(1));
            // WeakReference and SoftReference each get a ReferenceConverter bound to their own
            // class, while AtomicReference uses a different converter class.
            converter.converterMap.put(WeakReference.class, new ReferenceConverter(WeakReference.class));
            converter.converterMap.put(SoftReference.class, new ReferenceConverter(SoftReference.class));
            converter.converterMap.put(AtomicReference.class, new ReferenceCurrencyPeriodUuidConverter(0));
            converter.converterMap.put(AtomicIntegerArray.class, new IntArrayClassUriConverter(0));
            converter.converterMap.put(AtomicLongArray.class, new LongArrayPathUrlConverter(0));
            converter.converterMap.put(Class.class, new IntArrayClassUriConverter(1));
            converter.converterMap.put(TimeZone.class, new AtomicBooleanCharsetZoneConverter(2));
            converter.converterMap.put(Locale.class, new CalendarLocaleOptionalTraceConverter(1));
            converter.converterMap.put(Charset.class, new AtomicBooleanCharsetZoneConverter(1));
            converter.converterMap.put(Path.class, new LongArrayPathUrlConverter(1));
            converter.converterMap.put(Currency.class, new ReferenceCurrencyPeriodUuidConverter(1));
            converter.converterMap.put(UUID.class, new ReferenceCurrencyPeriodUuidConverter(3));
            converter.converterMap.put(StackTraceElement.class, new CalendarLocaleOptionalTraceConverter(3));
            converter.converterMap.put(Optional.class, new CalendarLocaleOptionalTraceConverter(2));
            converter.converterMap.put(cn.hutool.core.lang.Opt.class, new BooleanDurationValueConverter(2));
            converter.converterMap.put(cn.hutool.core.lang.Pair.class, new PairConverter());
            // The loader comes from ClassLoaderUtil.getClassLoader when ObjectUtil.isNull(null)
            // holds; otherwise ServiceLoader gets null and falls back to the system class loader.
            ClassLoader contextClassLoader = cn.hutool.core.util.ObjectUtil.isNull(null) ? cn.hutool.core.util.ClassLoaderUtil.getClassLoader() : null;
            // Providers are loaded only after every built-in entry exists, and ConverterRegistrar
            // puts them in typeConverterCache, which convertValue checks first, so a provider for
            // an already listed type takes precedence.
            ServiceLoader.load(Converter.class, contextClassLoader).forEach(new ConverterRegistrar(converter));
            // DEFAULT is assigned only after all providers have been registered.
            DEFAULT = converter;
        }
    }
}
