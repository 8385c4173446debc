package support.misc;

import runtime.Scope;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import graphics.Brush;

import reflect.ReflectionFactory;

import nodes.NodeSetter;

public final class LegacyHelpers implements listeners.ListenerSet.Event, colorspace.DoubleFunction, observable.Subject.Notifier {
    public final int variant;

    public LegacyHelpers(int variant) {
        this.variant = variant;
    }

    public static ViewModel createViewModel(ViewModelProvider.Factory factory, reflect.ClassReference modelClass, viewmodel.ViewModelExtras extras) {
        return factory.create(shared.ClassMapping.toJavaClass(modelClass), extras);
    }

    public static textstyle.ForegroundStyle mergeForeground(textstyle.ForegroundStyle style, textstyle.ForegroundStyle other) {
        boolean otherIsBrush = other instanceof textstyle.BrushStyle;
        // When both are brushes, the brush comes from other. Other's alpha is used unless it is
        // NaN, in which case it comes from style.
        if (otherIsBrush && style instanceof textstyle.BrushStyle) {
            textstyle.BrushStyle brushStyle = (textstyle.BrushStyle) other;
            textstyle.BrushStyle otherBrush = (textstyle.BrushStyle) other;
            textstyle.AlphaProvider fallbackAlpha = new textstyle.AlphaProvider(style);
            float alpha = otherBrush.alpha;
            // a NaN alpha is taken from the fallback
            float mergedAlpha = Float.isNaN(alpha) ? ((Number) fallbackAlpha.invoke()).floatValue() : alpha;
            Brush brush = brushStyle.brush;
            style = new textstyle.BrushStyle(brush, mergedAlpha);
        } else if (otherIsBrush && !(style instanceof textstyle.BrushStyle)) {
            style = other;
        } else if (otherIsBrush || !(style instanceof textstyle.BrushStyle)) {
            style = other.takeOrElse(new textstyle.StyleProvider(style));
        }
        return style;
    }

    public static float spToDp(long value, units.Density density) {
        // Only values whose unit type equals 4294967296L are accepted. Anything else throws.
        if (units.TextUnitTypes.isSame(units.TextUnits.getType(value), 4294967296L)) {
            float[] scales = fontscale.ConverterTable.scales;
            // Below a font scale of 1.03, or with linear scaling on, the conversion is plain
            // multiplication. For example, 10 at scale 0.9 gives 9.
            if (density.getFontScale() < 1.03f || ((Boolean) units.ScalingFlags.linearScaling.getValue()).booleanValue()) {
                return density.getFontScale() * units.TextUnits.getValue(value);
            }
            fontscale.FontScaleConverter converter = fontscale.ConverterTable.forScale(density.getFontScale());
            float spValue = units.TextUnits.getValue(value);
            // Without a converter for this scale, the linear rule is used.
            if (converter == null) {
                return density.getFontScale() * spValue;
            }
            return converter.convertSpToDp(spValue);
        }
        throw new IllegalStateException("Only Sp can convert to Px".toString());
    }

    /**
     * The inverse of spToDp, packed with the same unit type. For example, 20 at scale 1.0 gives
     * 20.
     */
    public static long dpToSp(float dp, units.Density density) {
        float[] scales = fontscale.ConverterTable.scales;
        if (density.getFontScale() < 1.03f || ((Boolean) units.ScalingFlags.linearScaling.getValue()).booleanValue()) {
            return shared.UnitPacking.pack(dp / density.getFontScale(), 4294967296L);
        }
        fontscale.FontScaleConverter converter = fontscale.ConverterTable.forScale(density.getFontScale());
        return shared.UnitPacking.pack(converter != null ? converter.convertDpToSp(dp) : dp / density.getFontScale(), 4294967296L);
    }

    public static parser.SourceParser.Format formatOf(String str) {
        int dotIndex = str.lastIndexOf('.');
        // Takes the text after the last dot, or the whole string if there is no dot.
        // "Foo.tmLanguage" gives XML and "a.YAML-tmLanguage" gives YAML.
        String extension = str.substring(dotIndex + 1).trim().toLowerCase();
        switch (extension) {
            case "tmtheme":
            case "xml":
            case "plist":
            case "tmlanguage":
                return parser.SourceParser.Format.XML;
            case "yml":
            case "yaml":
            case "yaml-tmlanguage":
                return parser.SourceParser.Format.YAML;
            case "json":
                return parser.SourceParser.Format.JSON;
            default:
                throw new IllegalArgumentException("Unsupported file type: ".concat(str));
        }
    }

    public static int hashStep(int seed, int factor, ui.Element element) {
        // Integer overflow wraps silently.
        return (element.hashCode() + seed) * factor;
    }

    public static Object fromEnd(int offset, ArrayList list) {
        // An offset of 1 returns the last element. An offset of 0, or one larger than the size,
        // throws IndexOutOfBoundsException.
        return list.get(list.size() - offset);
    }

    public static String concat(String str, String str2) {
        return str + str2;
    }

    public static reflect.PropertyReference propertyReference(Class owner, String name, String signature, int flags, ReflectionFactory factory) {
        reflect.PropertyReference reference = new reflect.PropertyReference(owner, name, signature, flags);
        // getClass only forces a NullPointerException on a null factory, and that happens after
        // the reference is built.
        factory.getClass();
        return reference;
    }

    public static void checkEach(int first, int second, int third, int fourth, int fifth) {
        checks.Checks.verify(first);
        checks.Checks.verify(second);
        checks.Checks.verify(third);
        checks.Checks.verify(fourth);
        checks.Checks.verify(fifth);
    }

    public static void fail(int first, int second, Class cls) {
        throw null;
    }

    public static void startAndApply(int key, runtime.GroupWriter writer, int slot, NodeSetter setter) {
        // The group must be started before apply writes into it.
        writer.startGroup(key);
        writer.apply(slot, setter);
    }

    public static void renderAndFinish(int changed, composable.ComposableBody body, Scope scope, runtime.Composer composer, int group) {
        body.render(scope, composer, changed);
        // The group is finished only after the body has rendered.
        composer.finish(group);
    }

    @Override
    public void dispatch(observable.Subject.Observer observer, observable.Subject subject) {
        observer.onChanged(subject);
    }

    /**
     * Piecewise and odd in its argument, because copySign makes f(-x) equal -f(x). For example,
     * 0.001 falls on the linear segment and gives about 0.01292.
     */
    @Override
    public double apply(double d) {
        double value = d < 0.0d ? -d : d;
        double divisor;
        if (value >= 0.0031308049535603718d) {
            value = Math.pow(value, 0.4166666666666667d) - 0.05213270142180095d;
            divisor = 0.9478672985781991d;
        } else {
            divisor = 0.07739938080495357d;
        }
        return Math.copySign(value / divisor, d);
    }

    @Override
    public void invoke(Object obj) {
        int variant = this.variant;
        events.EventListener listener = (events.EventListener) obj;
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
     * The arguments are not stored, and this constructor always selects variant 8.
     */
    public LegacyHelpers(int index, long time, events.EventListener.EventTime eventTime) {
        variant = 8;
    }

    public LegacyHelpers(events.EventListener.EventTime eventTime, int variant) {
        this.variant = variant;
    }

    public LegacyHelpers(events.EventListener.EventTime eventTime, int value, int variant) {
        this.variant = variant;
    }

    /**
     * The arguments are not stored, and this constructor always selects variant 7.
     */
    public LegacyHelpers(events.EventListener.EventTime eventTime, boolean flag, int value) {
        variant = 7;
    }
}
