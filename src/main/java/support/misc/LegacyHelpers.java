/*
 * Collects unrelated helpers that share no state: merging Compose text foreground styles,
 * converting between sp and dp with optional nonlinear font scaling, picking a grammar content
 * type from a file extension, small hash, list and string utilities, and opening or closing
 * Compose groups. Instances carry only variant, which the listener callback switches on, and they
 * also act as a one-argument double curve. Some constructors take variant directly, while others
 * ignore their arguments and fix it.
 */
package support.misc;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.TextForegroundStyle;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.FontScalingKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import android.content.res.FontScaleConverter;
import android.content.res.FontScaleConverterFactory;
import org.eclipse.tm4e.core.registry.IGrammarSource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KClass;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import kotlin.jvm.internal.ReflectionFactory;

import kotlin.jvm.functions.Function2;

public final class LegacyHelpers implements ListenerSet.Event, DoubleFunction {
    public final int variant;

    public LegacyHelpers(int variant) {
        this.variant = variant;
    }

    public static ViewModel createViewModel(ViewModelProvider.Factory factory, KClass modelClass, CreationExtras extras) {
        return factory.create(modelClass, extras);
    }

    /**
     * The outcome depends on which styles have a brush. If both have one, a new style is built
     * from other's brush and other's alpha, or style's alpha when other's is NaN. If only other
     * has one, other is returned. If neither has one, the result is other.takeOrElse with style as
     * fallback. If only style has one, style is returned unchanged.
     */
    public static TextForegroundStyle mergeForeground(TextForegroundStyle style, TextForegroundStyle other) {
        boolean otherIsBrush = other.getBrush() != null;
        if (otherIsBrush && style.getBrush() != null) {
            Function0<Float> fallbackAlpha = style::getAlpha;
            float alpha = other.getAlpha();
            // a NaN alpha is taken from the fallback
            float mergedAlpha = Float.isNaN(alpha) ? fallbackAlpha.invoke().floatValue() : alpha;
            style = TextForegroundStyle.Companion.from(other.getBrush(), mergedAlpha);
        } else if (otherIsBrush && style.getBrush() == null) {
            style = other;
        } else if (otherIsBrush || style.getBrush() == null) {
            TextForegroundStyle fallback = style;
            style = other.takeOrElse(() -> fallback);
        }
        return style;
    }

    public static float spToDp(long value, Density density) {
        // The mask keeps bits 32 to 39, and the test accepts only the tag that dpToSp packs with;
        // the low 32 bits hold the float's raw bits.
        if ((value & 0xFF00000000L) == 4294967296L) {
            // Small scales or disabled nonlinear scaling use a plain multiply, as does a missing
            // converter below: 14 sp at font scale 1.0 gives 14.0 dp.
            if (density.getFontScale() < 1.03f || FontScalingKt.getDisableNonLinearFontScalingInCompose()) {
                return density.getFontScale() * Float.intBitsToFloat((int) value);
            }
            FontScaleConverter converter = FontScaleConverterFactory.forScale(density.getFontScale());
            float spValue = Float.intBitsToFloat((int) value);
            if (converter == null) {
                return density.getFontScale() * spValue;
            }
            return converter.convertSpToDp(spValue);
        }
        throw new IllegalStateException("Only Sp can convert to Px".toString());
    }

    /**
     * Inverse of spToDp: linear division below scale 1.03 or when nonlinear scaling is off,
     * otherwise the converter, with division again when there is no converter; 16 dp at scale 2.0
     * with nonlinear scaling off gives 8 sp.
     */
    public static long dpToSp(float dp, Density density) {
        if (density.getFontScale() < 1.03f || FontScalingKt.getDisableNonLinearFontScalingInCompose()) {
            return TextUnitKt.pack(4294967296L, dp / density.getFontScale());
        }
        FontScaleConverter converter = FontScaleConverterFactory.forScale(density.getFontScale());
        return TextUnitKt.pack(4294967296L, converter != null ? converter.convertDpToSp(dp) : dp / density.getFontScale());
    }

    public static IGrammarSource.ContentType formatOf(String fileName) {
        // With no dot, lastIndexOf gives -1, so the whole trimmed, lowercased name is matched;
        // "Foo.tmLanguage.JSON" gives "json" and JSON, while a bare "Makefile" throws.
        int dotIndex = fileName.lastIndexOf('.');
        String extension = fileName.substring(dotIndex + 1).trim().toLowerCase();
        switch (extension) {
            case "tmtheme":
            case "xml":
            case "plist":
            case "tmlanguage":
                return IGrammarSource.ContentType.XML;
            case "yml":
            case "yaml":
            case "yaml-tmlanguage":
                return IGrammarSource.ContentType.YAML;
            case "json":
                return IGrammarSource.ContentType.JSON;
            default:
                throw new IllegalArgumentException("Unsupported file type: ".concat(fileName));
        }
    }

    public static int hashStep(int seed, int factor, Modifier.Element element) {
        // This is int arithmetic, so large hashes wrap on overflow rather than failing.
        return (element.hashCode() + seed) * factor;
    }

    public static Object fromEnd(int offset, ArrayList list) {
        // Offset 1 returns the last element; offset 0 or an offset greater than the size throws
        // IndexOutOfBoundsException.
        return list.get(list.size() - offset);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static PropertyReference1Impl propertyReference(Class owner, String name, String signature, int flags, ReflectionFactory factory) {
        PropertyReference1Impl reference = new PropertyReference1Impl(owner, name, signature, flags);
        factory.getClass();
        return reference;
    }

    public static void fail(int first, int second, Class cls) {
        throw null;
    }

    /**
     * Opens a replace group under key and applies setter at slot; the group is not ended here.
     */
    public static void startAndApply(int key, Composer writer, int slot, Function2 setter) {
        writer.startReplaceGroup(key);
        writer.apply(slot, setter);
    }

    /**
     * Runs body with the scope, composer and change flags, then ends groups back to the given
     * marker.
     */
    public static void renderAndFinish(int changed, Function3 body, Object scope, Composer composer, int group) {
        body.invoke(scope, composer, changed);
        composer.endToMarker(group);
    }

    @Override
    public double invoke(double x) {
        // Works on the magnitude and restores the sign at the end, so negative inputs mirror
        // positive ones. At or above the threshold it uses the power branch, below it a straight
        // division, and 1.0 maps to 1.0.
        double value = x < 0.0d ? -x : x;
        double divisor;
        if (value >= 0.0031308049535603718d) {
            value = Math.pow(value, 0.4166666666666667d) - 0.05213270142180095d;
            divisor = 0.9478672985781991d;
        } else {
            divisor = 0.07739938080495357d;
        }
        return Math.copySign(value / divisor, x);
    }

    @Override
    public void invoke(Object obj) {
        int variant = this.variant;
        // A value that is not an AnalyticsListener fails this cast with ClassCastException, and
        // null passes the cast but fails at getClass with NullPointerException.
        AnalyticsListener listener = (AnalyticsListener) obj;
        // each event only checks that the listener is present
        switch (variant) {
            case 7:
                listener.getClass();
                return;
            case 8:
                listener.getClass();
                return;
            case 9:
                listener.getClass();
                return;
            case 10:
                listener.getClass();
                return;
            case 11:
                listener.getClass();
                return;
            case 12:
                listener.getClass();
                return;
            default:
                listener.getClass();
                return;
        }
    }

    /**
     * Arguments are ignored and variant is fixed at 8.
     */
    public LegacyHelpers(int index, long time, AnalyticsListener.EventTime eventTime) {
        variant = 8;
    }

    public LegacyHelpers(AnalyticsListener.EventTime eventTime, int variant) {
        this.variant = variant;
    }

    public LegacyHelpers(AnalyticsListener.EventTime eventTime, int value, int variant) {
        this.variant = variant;
    }

    /**
     * Arguments are ignored and variant is fixed at 7.
     */
    public LegacyHelpers(AnalyticsListener.EventTime eventTime, boolean flag, int value) {
        variant = 7;
    }
}
