/*
 * Gathers unrelated helpers and callback implementations in one class. The static methods cover
 * Compose intrinsic measurement, density unit conversions, small string builders, a trace-section
 * starter and a token-id-to-name table. An instance serves as an ID3 frame predicate, a
 * colour-space double function, a listener event, a bitmap decoder and a PList node factory. The
 * only instance state is the final kind, and only invoke(Object) reads it. Every other member
 * works purely from its arguments.
 */
package app.util;

import androidx.compose.ui.util.InlineClassHelperKt;
import androidx.compose.ui.geometry.SizeKt;
import kotlin.jvm.functions.Function1;

import android.graphics.Bitmap;

import androidx.media3.common.ParserException;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoTimeoutException;
import androidx.media3.exoplayer.image.ImageDecoderException;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.layout.DefaultIntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.IntrinsicMinMax;
import androidx.compose.ui.layout.IntrinsicWidthHeight;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.Density;
import androidx.media3.common.C;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.TraceUtil;
import androidx.media3.datasource.BitmapUtil;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.image.BitmapFactoryImageDecoder;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.math.MathKt;
import org.eclipse.tm4e.core.internal.grammar.RawCaptures;
import org.eclipse.tm4e.core.internal.grammar.RawGrammar;
import org.eclipse.tm4e.core.internal.grammar.RawRepository;
import org.eclipse.tm4e.core.internal.grammar.RawRule;
import org.eclipse.tm4e.core.internal.parser.PListPath;
import org.eclipse.tm4e.core.internal.parser.PropertySettable;

import static androidx.compose.ui.geometry.InlineClassHelperKt.UnspecifiedPackedFloats;
import static androidx.compose.ui.util.InlineClassHelperKt.unpackFloat1;
import static androidx.compose.ui.util.InlineClassHelperKt.unpackFloat2;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * A single instance can be handed to any of the five interfaces, but kind changes only what
 * invoke(Object) does with its listener.
 */
public final class MixedHelpers implements Id3Decoder.FramePredicate, DoubleFunction, ListenerSet.Event, BitmapFactoryImageDecoder.BitmapDecoder, PropertySettable.Factory<PListPath> {
    // selects what invoke does with its listener
    public final int kind;

    /**
     * Value 10 makes invoke report a release timeout to a Player.Listener; every other value only
     * casts the listener.
     */
    public MixedHelpers(int kind) {
        this.kind = kind;
    }

    /**
     * The predicate's result is unboxed, so a non-Boolean result throws ClassCastException and a
     * null result throws NullPointerException.
     */
    public static boolean applyPredicate(Modifier.Element element, Function1 predicate) {
        return ((Boolean) predicate.invoke(element)).booleanValue();
    }

    /**
     * The children are measured against width (height for the width helpers). The four intrinsic
     * helpers differ only in min or max, the axis, and which dimension of the result is read.
     */
    public static int maxIntrinsicHeight(MeasurePolicy policy, IntrinsicMeasureScope scope, List measurables, int width) {
        ArrayList wrapped = new ArrayList(measurables.size());
        int index = 0;
        int size = measurables.size();
        while (index < size) {
            IntrinsicMeasurable measurable = (IntrinsicMeasurable) measurables.get(index);
            wrapped.add(new DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height));
            index++;
        }
        // MeasurePolicy.measure takes a Constraints value class (a mangled name Java cannot call),
        // so the measuring goes through the library's default body (DefaultImpls), which wraps the
        // children the same way; the list above is no longer measured. Same for the three below.
        return MeasurePolicy.DefaultImpls.maxIntrinsicHeight(policy, scope, measurables, width);
    }

    /**
     * The height is the fixed available height, and the result is the widest the policy wants to
     * be under it, taken from the library's default body.
     */
    public static int maxIntrinsicWidth(MeasurePolicy policy, IntrinsicMeasureScope scope, List measurables, int height) {
        ArrayList wrapped = new ArrayList(measurables.size());
        int index = 0;
        int size = measurables.size();
        while (index < size) {
            IntrinsicMeasurable measurable = (IntrinsicMeasurable) measurables.get(index);
            wrapped.add(new DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width));
            index++;
        }
        return MeasurePolicy.DefaultImpls.maxIntrinsicWidth(policy, scope, measurables, height);
    }

    /**
     * The width is the fixed available width, and the result is the smallest height the policy can
     * use at that width.
     */
    public static int minIntrinsicHeight(MeasurePolicy policy, IntrinsicMeasureScope scope, List measurables, int width) {
        ArrayList wrapped = new ArrayList(measurables.size());
        int index = 0;
        int size = measurables.size();
        while (index < size) {
            IntrinsicMeasurable measurable = (IntrinsicMeasurable) measurables.get(index);
            wrapped.add(new DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height));
            index++;
        }
        return MeasurePolicy.DefaultImpls.minIntrinsicHeight(policy, scope, measurables, width);
    }

    /**
     * The height is the fixed available height, and the result is the narrowest width the policy
     * can use at that height.
     */
    public static int minIntrinsicWidth(MeasurePolicy policy, IntrinsicMeasureScope scope, List measurables, int height) {
        ArrayList wrapped = new ArrayList(measurables.size());
        int index = 0;
        int size = measurables.size();
        while (index < size) {
            IntrinsicMeasurable measurable = (IntrinsicMeasurable) measurables.get(index);
            wrapped.add(new DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width));
            index++;
        }
        return MeasurePolicy.DefaultImpls.minIntrinsicWidth(policy, scope, measurables, height);
    }

    public static int toIntPx(float dp, Density density) {
        // Density.toPx(Dp) and its other value-class members have mangled names Java cannot call.
        float px = dp * density.getDensity();
        // Both infinities map to Integer.MAX_VALUE; any finite result is rounded to nearest, so
        // 10.4 dp at density 2 gives 20.8 and then 21, while a NaN product reaches roundToInt,
        // which throws for NaN.
        return Float.isInfinite(px) ? Integer.MAX_VALUE : MathKt.roundToInt(px);
    }

    /**
     * UNSPECIFIED maps to the dp UNSPECIFIED. Otherwise each dimension goes through toDp.
     */
    public static long toDpSize(long size, Density density) {
        // Each packed float is divided by the density, so 200 by 100 px at density 2 gives 100 by
        // 50 dp.
        if (size != UnspecifiedPackedFloats) {
            return InlineClassHelperKt.packFloats(
                unpackFloat1(size) / density.getDensity(),
                unpackFloat2(size) / density.getDensity()
            );
        }
        // DpSize.Unspecified packs the same two NaNs as Size.Unspecified.
        return UnspecifiedPackedFloats;
    }

    public static float spToPx(long sp, Density density) {
        // Bits 32 to 39 must hold exactly 1, the tag this check accepts as Sp; any other unit
        // throws before the value in the low 32 bits is read.
        if ((sp & 0xFF00000000L) != 0x100000000L) {
            throw new IllegalStateException("Only Sp can convert to Px".toString());
        }
        // The sp value is scaled by font scale and then density, so 16 sp at font scale 1.5 and
        // density 2 gives 48 px.
        return unpackFloat2(sp) * density.getFontScale() * density.getDensity();
    }

    /**
     * This is the inverse of toDpSize: 100 by 50 dp at density 2 gives a Size of 200 by 100, and
     * Unspecified passes through unchanged.
     */
    public static long toSize(long dpSize, Density density) {
        return dpSize != UnspecifiedPackedFloats
            ? SizeKt.Size(unpackFloat1(dpSize) * density.getDensity(), unpackFloat2(dpSize) * density.getDensity())
            : UnspecifiedPackedFloats;
    }

    /**
     * Maps the one-based values 1 to 5 onto 0 to 4, so 3 gives 2; any other value, including 0,
     * reaches throw null and raises NullPointerException.
     */
    public static long toZeroBasedIndex(int index) {
        if (index == 1) {
            return 0L;
        }
        if (index == 2) {
            return 1L;
        }
        if (index == 3) {
            return 2L;
        }
        if (index == 4) {
            return 3L;
        }
        if (index == 5) {
            return 4L;
        }
        throw null;
    }

    /**
     * Long.hashCode folds the value by XORing its high and low 32-bit halves before the seed is
     * added.
     */
    public static int computeOffset(long value, int seed, int factor) {
        // Plain int arithmetic that wraps on overflow. For example, a hash of 3, seed 1 and factor
        // 31 give 124.
        return (Long.hashCode(value) + seed) * factor;
    }

    /**
     * Appends to the caller's builder, so the builder keeps number and suffix afterwards.
     */
    public static String appendIntAndString(String suffix, int number, StringBuilder stringBuilder) {
        // The number is written before the suffix despite the parameter order, so a builder
        // holding "x=" with 5 and ";" returns "x=5;".
        stringBuilder.append(number);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    /**
     * prefix, first, separator, second, suffix in turn: ("(", ",", 3, ")", 4) gives "(3,4)".
     */
    public static String concatWithSeparators(String prefix, String separator, int first, String suffix, int second) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix).toString();
    }

    /**
     * The result includes whatever the builder already held, so "ab" plus "c" and '!' returns
     * "abc!".
     */
    public static String appendStringAndChar(StringBuilder stringBuilder, String text, char character) {
        stringBuilder.append(text);
        stringBuilder.append(character);
        return stringBuilder.toString();
    }

    /**
     * The builder is returned unfinished so callers can keep appending; 7 with "[" and "]" holds
     * "[7]".
     */
    public static StringBuilder newBuilderWith(int number, String prefix, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }

    public static PropertyReference1Impl createAccessor(Class owner, String name, String signature, int flags, ReflectionFactory factory) {
        PropertyReference1Impl reference = new PropertyReference1Impl(owner, name, signature, flags);
        // getClass only forces a NullPointerException when the factory is null; the reference is
        // returned without passing through the factory.
        factory.getClass();
        return reference;
    }

    /**
     * The section name is prefix followed by name, and callers need a matching
     * TraceUtil.endSection on the same thread.
     */
    public static void beginTraceSection(String prefix, String name) {
        TraceUtil.beginSection(new StringBuilder(prefix).append(name).toString());
    }

    /**
     * Ids 1 to 23 each map to one name; any other id, including 0, returns the four-letter string
     * "null" rather than a null reference.
     */
    public static String tokenIdName(int id) {
        switch (id) {
            case 1: return "Alias";
            case 2: return "Anchor";
            case 3: return "BlockEnd";
            case 4: return "BlockEntry";
            case 5: return "BlockMappingStart";
            case 6: return "BlockSequenceStart";
            case 7: return "Directive";
            case 8: return "DocumentEnd";
            case 9: return "DocumentStart";
            case 10: return "FlowEntry";
            case 11: return "FlowMappingEnd";
            case 12: return "FlowMappingStart";
            case 13: return "FlowSequenceEnd";
            case 14: return "FlowSequenceStart";
            case 15: return "Key";
            case 16: return "Scalar";
            case 17: return "StreamEnd";
            case 18: return "StreamStart";
            case 19: return "Tag";
            case 20: return "Value";
            case 21: return "Whitespace";
            case 22: return "Comment";
            case 23: return "Error";
            default: return "null";
        }
    }

    @Override
    public void invoke(Object object) {
        // Only kind 10 does work: kinds 11 to 15 and the default just cast, which throws
        // ClassCastException for a non-AnalyticsListener and NullPointerException for null.
        switch (kind) {
            case 11: {
                ((AnalyticsListener) object).getClass();
                return;
            }
            case 12: {
                ((AnalyticsListener) object).getClass();
                return;
            }
            case 13: {
                ((AnalyticsListener) object).getClass();
                return;
            }
            case 14: {
                ((AnalyticsListener) object).getClass();
                return;
            }
            case 15: {
                ((AnalyticsListener) object).getClass();
                return;
            }
            case 10: {
                Player.Listener listener = (Player.Listener) object;
                ExoTimeoutException timeout = new ExoTimeoutException(ExoTimeoutException.TIMEOUT_OPERATION_RELEASE);
                // The release timeout is wrapped as an unexpected playback error carrying the
                // timeout error code and is delivered through onPlayerError.
                listener.onPlayerError(ExoPlaybackException.createForUnexpected(timeout, PlaybackException.ERROR_CODE_TIMEOUT));
                return;
            }
            default: {
                ((AnalyticsListener) object).getClass();
                return;
            }
        }
    }

    @Override
    public boolean evaluate(int first, int second, int third, int fourth, int fifth) {
        // Rejects every frame whatever its ids and sizes, so the ID3 decoder decodes none of them.
        return false;
    }

    /**
     * The ParserException catch must stay before the IOException catch because ParserException is
     * a subclass of it; parse failures get a message with both the array length and the requested
     * length.
     */
    public Bitmap decode(byte[] data, int length) throws ImageDecoderException {
        try {
            return BitmapUtil.decode(data, length, null, C.LENGTH_UNSET);
        } catch (ParserException e) {
            throw new ImageDecoderException("Could not decode image data with BitmapFactory. (data.length = " + data.length + ", input length = " + length + ")", e);
        } catch (IOException e) {
            throw new ImageDecoderException(e);
        }
    }

    // media3's ExtensionLoader.ConstructorSupplier sits in a package-private class, so this is
    // no longer declared as implementing it.
    public Constructor loadExtractorConstructor() throws ClassNotFoundException, NoSuchMethodException {
        // Resolves the class at runtime, so ClassNotFoundException means the MIDI module is
        // absent, and asSubclass throws ClassCastException if the class is not an Extractor.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
    }

    // picks the node type for the property path being parsed
    @Override
    public PropertySettable create(PListPath path) {
        PropertySettable target;
        // An empty path is the document root, which becomes the grammar itself.
        if (path.size() == 0) {
            target = new RawGrammar();
        } else {
            // The last segment must be a String. All four capture keys share RawCaptures, and any
            // other key yields RawRule.
            switch ((String) path.last()) {
                default: {
                    target = new RawRule();
                    break;
                }
                case "repository": {
                    target = new RawRepository();
                    break;
                }
                case "whileCaptures":
                case "endCaptures":
                case "captures":
                case "beginCaptures": {
                    // This group is last in the switch, so leaving out break cannot fall into
                    // another case; a null last segment makes the string switch throw
                    // NullPointerException.
                    target = new RawCaptures();
                }
            }
        }
        return target;
    }

    @Override
    public double invoke(double x) {
        // An identity transfer: 0.5 gives 0.5.
        return x;
    }

    /**
     * The event time and both ints are ignored, and kind is fixed at 14, so invoke only casts its
     * listener.
     */
    public MixedHelpers(AnalyticsListener.EventTime eventTime, int first, int second) {
        this.kind = 14;
    }

    /**
     * The event time and value are ignored; n becomes kind, so n of 10 makes invoke report the
     * release timeout.
     */
    public MixedHelpers(AnalyticsListener.EventTime eventTime, Object value, int n) {
        this.kind = n;
    }
}
