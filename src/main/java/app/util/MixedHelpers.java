package app.util;

import app.media.compat.CoreUtils;
import compat.SizeUtils;
import app.functions.UnaryFunction;

import android.graphics.Bitmap;

import androidx.media3.common.ParserException;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoTimeoutException;
import androidx.media3.exoplayer.image.ImageDecoderException;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements several unrelated interfaces. Only invoke reads kind.
 */
public final class MixedHelpers implements metadata.FrameDecoder.FramePredicate, graphics.DoubleTransform, mediautil.ListenerGroup.Event, image.BitmapImageDecoder.BitmapDecoder, common.SharedCallback, extractor.ExtractorFactory.ExtensionLoader.ConstructorSupplier, parser.PropertyTarget.Factory {
    // selects what invoke does with its listener
    public final int kind;

    public MixedHelpers(int i) {
        this.kind = i;
    }

    /**
     * The predicate must return a Boolean. A null result throws NullPointerException when unboxed.
     */
    public static boolean applyPredicate(androidx.compose.ui.e_2.b_2 element, UnaryFunction predicate) {
        return ((Boolean) predicate.invoke(element)).booleanValue();
    }

    /**
     * i fixes the width the children are measured against. The four intrinsic helpers differ only
     * in min or max, the axis, and which dimension of the result is read.
     */
    public static int maxIntrinsicHeight(layout.LayoutPolicy policy, layout.IntrinsicScope scope, List list, int i) {
        ArrayList arrayList = new ArrayList(list.size());
        int i2 = 0;
        int size = list.size();
        while (i2 < size) {
            layout.IntrinsicItem measurable = (layout.IntrinsicItem) list.get(i2);
            arrayList.add(new layout.IntrinsicItemWrapper(measurable, layout.MinMax.Max, layout.WidthHeight.Height));
            i2++;
        }
        return policy.measure(new layout.IntrinsicScopeWrapper(scope, scope.getLayoutDirection()), arrayList, unit.ConstraintsUtils.create(i, 0, 13)).getHeight();
    }

    public static int maxIntrinsicWidth(layout.LayoutPolicy policy, layout.IntrinsicScope scope, List list, int i) {
        ArrayList arrayList = new ArrayList(list.size());
        int i2 = 0;
        int size = list.size();
        while (i2 < size) {
            layout.IntrinsicItem measurable = (layout.IntrinsicItem) list.get(i2);
            arrayList.add(new layout.IntrinsicItemWrapper(measurable, layout.MinMax.Max, layout.WidthHeight.Width));
            i2++;
        }
        return policy.measure(new layout.IntrinsicScopeWrapper(scope, scope.getLayoutDirection()), arrayList, unit.ConstraintsUtils.create(0, i, 7)).getWidth();
    }

    public static int minIntrinsicHeight(layout.LayoutPolicy policy, layout.IntrinsicScope scope, List list, int i) {
        ArrayList arrayList = new ArrayList(list.size());
        int i2 = 0;
        int size = list.size();
        while (i2 < size) {
            layout.IntrinsicItem measurable = (layout.IntrinsicItem) list.get(i2);
            arrayList.add(new layout.IntrinsicItemWrapper(measurable, layout.MinMax.Min, layout.WidthHeight.Height));
            i2++;
        }
        return policy.measure(new layout.IntrinsicScopeWrapper(scope, scope.getLayoutDirection()), arrayList, unit.ConstraintsUtils.create(i, 0, 13)).getHeight();
    }

    public static int minIntrinsicWidth(layout.LayoutPolicy policy, layout.IntrinsicScope scope, List list, int i) {
        ArrayList arrayList = new ArrayList(list.size());
        int i2 = 0;
        int size = list.size();
        while (i2 < size) {
            layout.IntrinsicItem measurable = (layout.IntrinsicItem) list.get(i2);
            arrayList.add(new layout.IntrinsicItemWrapper(measurable, layout.MinMax.Min, layout.WidthHeight.Width));
            i2++;
        }
        return policy.measure(new layout.IntrinsicScopeWrapper(scope, scope.getLayoutDirection()), arrayList, unit.ConstraintsUtils.create(0, i, 7)).getWidth();
    }

    public static int toIntPx(float f, unit.ScreenDensity density) {
        float px = density.toPx(f);
        // An infinite pixel value becomes Integer.MAX_VALUE instead of being rounded.
        return Float.isInfinite(px) ? Integer.MAX_VALUE : math.MathUtils.roundToInt(px);
    }

    /**
     * UNSPECIFIED maps to the dp UNSPECIFIED. Otherwise each dimension goes through pxToDp.
     */
    public static long toPxSize(long j, unit.ScreenDensity density) {
        int init = geometry.SizeMath.INIT;
        if (j != geometry.SizeMath.UNSPECIFIED) {
            return CoreUtils.packFloatPairSecond(
                density.pxToDp(geometry.SizeMath.width(j)),
                density.pxToDp(geometry.SizeMath.height(j))
            );
        }
        int dpInit = unit.DpSizeMath.INIT;
        return unit.DpSizeMath.UNSPECIFIED;
    }

    public static float spToPx(long j, unit.ScreenDensity density) {
        // Only values tagged as Sp pass. Any other unit throws IllegalStateException.
        if (!unit.UnitTypes.same(unit.TextUnits.type(j), 0x100000000L)) {
            throw new IllegalStateException("Only Sp can convert to Px".toString());
        }
        return density.toPx(density.spToDp(j));
    }

    /**
     * An unspecified dp size maps to an unspecified size. Otherwise each dimension goes through
     * toPx.
     */
    public static long pxSizeToSize(long j, unit.ScreenDensity density) {
        int dpInit = unit.DpSizeMath.INIT;
        return j != unit.DpSizeMath.UNSPECIFIED
            ? SizeUtils.packSize(density.toPx(unit.DpSizeMath.width(j)), density.toPx(unit.DpSizeMath.height(j)))
            : geometry.SizeMath.UNSPECIFIED;
    }

    /**
     * Maps 1..5 to 0..4. Any other input throws NullPointerException.
     */
    public static long toZeroBasedIndex(int i) {
        if (i == 1) {
            return 0L;
        }
        if (i == 2) {
            return 1L;
        }
        if (i == 3) {
            return 2L;
        }
        if (i == 4) {
            return 3L;
        }
        if (i == 5) {
            return 4L;
        }
        throw null;
    }

    public static int computeOffset(long j, int i, int n) {
        // Plain int arithmetic that wraps on overflow. For example, a hash of 3, i of 1 and n of
        // 31 give 124.
        return (hash.LongHash.of(j) + i) * n;
    }

    /**
     * Appends to the caller's builder, so the builder keeps i and str afterwards.
     */
    public static String appendIntAndString(String str, int i, StringBuilder stringBuilder) {
        stringBuilder.append(i);
        stringBuilder.append(str);
        return stringBuilder.toString();
    }

    /**
     * The order is str1, i, str2, i2, str3. For example, ("(", ",", 3, ")", 4) gives "(3,4)".
     */
    public static String concatWithSeparators(String str1, String str2, int i, String str3, int i2) {
        return new StringBuilder(str1).append(i).append(str2).append(i2).append(str3).toString();
    }

    /**
     * Mutates the caller's builder.
     */
    public static String appendStringAndChar(StringBuilder stringBuilder, String str, char c) {
        stringBuilder.append(str);
        stringBuilder.append(c);
        return stringBuilder.toString();
    }

    public static StringBuilder newBuilderWith(int i, String str1, String str2) {
        return new StringBuilder(str1).append(i).append(str2);
    }

    public static reflect.PropertyRef createAccessor(Class c, String str1, String str2, int i, reflect.ReflectionFactory factory) {
        reflect.PropertyRef reference = new reflect.PropertyRef(c, str1, str2, i);
        // factory is only null-checked here and throws if it is null.
        factory.getClass();
        return reference;
    }

    public static void logMessage(String str1, String str2) {
        mediautil.MediaLog.log(new StringBuilder(str1).append(str2).toString());
    }

    /**
     * Codes outside 1..23 return the text "null", not a null reference.
     */
    public static String eventTypeName(int i) {
        switch (i) {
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
        switch (kind) {
            case 11: {
                ((analytics.AnalyticsCallback) object).getClass();
                return;
            }
            case 12: {
                ((analytics.AnalyticsCallback) object).getClass();
                return;
            }
            case 13: {
                ((analytics.AnalyticsCallback) object).getClass();
                return;
            }
            case 14: {
                ((analytics.AnalyticsCallback) object).getClass();
                return;
            }
            case 15: {
                ((analytics.AnalyticsCallback) object).getClass();
                return;
            }
            case 10: {
                player.PlaybackCore.ErrorListener listener = (player.PlaybackCore.ErrorListener) object;
                ExoTimeoutException timeout = new ExoTimeoutException(1);
                listener.onPlayerError(new ExoPlaybackException(2, timeout, 1003));
                return;
            }
            default: {
                ((analytics.AnalyticsCallback) object).getClass();
                return;
            }
        }
    }

    @Override
    public boolean isSupported(int first, int second, int third, int fourth, int fifth) {
        // Always false, whatever the arguments.
        return false;
    }

    public Bitmap decodeBitmap(int i, byte[] data) throws ImageDecoderException {
        try {
            return imagecodec.BitmapDecoding.decode(i, data);
        } catch (ParserException e) {
            throw new ImageDecoderException("Could not decode image data with BitmapFactory. (data.length = " + data.length + ", input length = " + i + ")", e);
        } catch (IOException e2) {
            throw new ImageDecoderException(e2);
        }
    }

    @Override
    public Constructor loadExtractorConstructor() throws ClassNotFoundException, NoSuchMethodException {
        // Loaded by name, so a missing class reaches the caller as ClassNotFoundException rather
        // than failing at link time.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(extractor.ContainerExtractor.class).getConstructor(new Class[0]);
    }

    // picks the node type for the property path being parsed
    @Override
    public parser.PropertyTarget chooseRuleRepository(parser.GrammarParser.PropertyPath path) {
        parser.PropertyTarget target;
        // An empty path is the grammar root.
        if (path.size() == 0) {
            target = new grammar.GrammarNode();
        } else {
            // The last segment must be a String. All four capture keys share CapturesNode, and any
            // other key yields RuleNode.
            switch ((String) path.last()) {
                default: {
                    target = new grammar.RuleNode();
                    break;
                }
                case "repository": {
                    target = new grammar.RepositoryNode();
                    break;
                }
                case "whileCaptures":
                case "endCaptures":
                case "captures":
                case "beginCaptures": {
                    // This is the last case, so control leaves the switch here without a break.
                    target = new grammar.CapturesNode();
                }
            }
        }
        return target;
    }

    @Override
    public double identity(double x) {
        return x;
    }

    /**
     * eventTime and both ints are ignored, and kind is always 14.
     */
    public MixedHelpers(analytics.AnalyticsCallback.EventTime eventTime, int first, int second) {
        this.kind = 14;
    }

    /**
     * Only n is kept.
     */
    public MixedHelpers(analytics.AnalyticsCallback.EventTime eventTime, Object value, int n) {
        this.kind = n;
    }
}
