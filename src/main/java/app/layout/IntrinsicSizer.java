/*
 * Mixes static helpers with an int-tagged listener object. The four intrinsic methods wrap a child
 * in an IntrinsicChildWrapper marked Min or Max and Width or Height. Each measures it through a
 * MeasuringNode inside a DirectedIntrinsicsScope that keeps the scope's layout direction, then
 * reads back one side. Other helpers remember a new holder or recorder in a composer before
 * returning it, build strings, or turn provider-creation failures into ServiceConfigurationError.
 * As a listener, deliver forwards the source, while invoke only dereferences its argument.
 */
package app.layout;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import app.ui.nodes.KeyHashSetter;

public final class IntrinsicSizer implements app.common.ListenerRegistry.Event, androidx.media3.exoplayer.drm.c_2.b_2, app.session.EventSource.ListenerAction {
    public final int classId;

    public IntrinsicSizer(int classId) {
        this.classId = classId;
    }

    /**
     * Min and max differ only in the IntrinsicBound given to the wrapper. The height variants pass
     * width as the first argument of ConstraintsFactory.create and read height(); the width variants
     * pass height as the second and read width().
     */
    public static int maxIntrinsicHeight(app.ui.nodes.MeasuringNode node, app.ui.layout.IntrinsicsScope scope, app.ui.layout.MeasuredChild measurable, int width) {
        return node.measure(new app.ui.layout.DirectedIntrinsicsScope(scope, scope.getLayoutDirection()), new app.ui.nodes.IntrinsicChildWrapper(measurable, app.ui.nodes.IntrinsicBound.Max, app.ui.nodes.IntrinsicDimension.Height), app.unit.ConstraintsFactory.create(width, 0, 13)).height();
    }

    public static int maxIntrinsicWidth(app.ui.nodes.MeasuringNode node, app.ui.layout.IntrinsicsScope scope, app.ui.layout.MeasuredChild measurable, int height) {
        return node.measure(new app.ui.layout.DirectedIntrinsicsScope(scope, scope.getLayoutDirection()), new app.ui.nodes.IntrinsicChildWrapper(measurable, app.ui.nodes.IntrinsicBound.Max, app.ui.nodes.IntrinsicDimension.Width), app.unit.ConstraintsFactory.create(0, height, 7)).width();
    }

    public static int minIntrinsicHeight(app.ui.nodes.MeasuringNode node, app.ui.layout.IntrinsicsScope scope, app.ui.layout.MeasuredChild measurable, int width) {
        return node.measure(new app.ui.layout.DirectedIntrinsicsScope(scope, scope.getLayoutDirection()), new app.ui.nodes.IntrinsicChildWrapper(measurable, app.ui.nodes.IntrinsicBound.Min, app.ui.nodes.IntrinsicDimension.Height), app.unit.ConstraintsFactory.create(width, 0, 13)).height();
    }

    public static int minIntrinsicWidth(app.ui.nodes.MeasuringNode node, app.ui.layout.IntrinsicsScope scope, app.ui.layout.MeasuredChild measurable, int height) {
        return node.measure(new app.ui.layout.DirectedIntrinsicsScope(scope, scope.getLayoutDirection()), new app.ui.nodes.IntrinsicChildWrapper(measurable, app.ui.nodes.IntrinsicBound.Min, app.ui.nodes.IntrinsicDimension.Width), app.unit.ConstraintsFactory.create(0, height, 7)).width();
    }

    /**
     * Maps value from fromOrigin to toOrigin with scale, e.g. (5 - 2) * 3 + 1 = 10.
     */
    public static float scaleOffset(float value, float fromOrigin, float scale, float toOrigin) {
        return (value - fromOrigin) * scale + toOrigin;
    }

    @Override
    public void a() {
    }

    @Override
    public void deliver(app.session.EventSource.Listener listener, app.session.EventSource source) {
        // Only the source is passed on; the listener receives no other event data.
        listener.onEvent(source);
    }

    public static androidx.compose.runtime.a_2 createHolder(app.coroutines.ScopeHandle scope, app.composer.Composer2 composer2) {
        androidx.compose.runtime.a_2 holder = new androidx.compose.runtime.a_2(scope);
        // The holder is handed to composer2.rememberValue before being returned, so the caller
        // gets the same instance that was remembered.
        composer2.rememberValue(holder);
        return holder;
    }

    public static String appendLong(String prefix, long value) {
        // For example, prefix "id=" with value 42 gives "id=42".
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        return sb.toString();
    }

    public static String concatThree(String first, String second, String third) {
        // String concatenation turns a null argument into the text "null" rather than throwing.
        return first + second + third;
    }

    /**
     * Appends into the caller's builder and returns its whole contents, e.g. a builder holding
     * "w=" with 1.5f and 'x' becomes and returns "w=1.5x".
     */
    public static String appendFloatChar(StringBuilder sb, float value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static Iterator loadProviders() {
        try {
            // Yields a one-element iterator over a freshly created MainDispatcherProvider.
            return Arrays.asList(new app.coroutines.DispatcherFactory[]{new app.view.MainDispatcherProvider()}).iterator();
        } catch (Throwable th) {
            // Any failure while creating the provider is rethrown as ServiceConfigurationError,
            // keeping the original as its cause.
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    public static app.interaction.InteractionRecorder createRecorder(app.composer.Composer2 composer2) {
        app.interaction.InteractionRecorder recorder = new app.interaction.InteractionRecorder();
        // The recorder is remembered before being returned, just as createHolder does with its
        // holder.
        composer2.rememberValue(recorder);
        return recorder;
    }

    public static void applyKeyed(int rememberedHash, app.composer.Composer composer, int keyHash, KeyHashSetter setter) {
        // rememberedHash is recorded before keyHash is applied through setter.
        composer.rememberValue(rememberedHash);
        composer.applyValue(keyHash, setter);
    }

    @Override
    public void invoke(Object obj) {
        int id = this.classId;
        app.analytics.PlaybackListener listener = (app.analytics.PlaybackListener) obj;
        // Cases 6 to 9 and the default all do the same thing: dereference the listener, so a null
        // argument throws NullPointerException and nothing else happens.
        switch (id) {
            case 6:
                listener.getClass();
                return;
            case 7:
                listener.getClass();
                return;
            case 8:
                listener.getClass();
                return;
            case 9:
                listener.getClass();
                return;
            default:
                listener.getClass();
                return;
        }
    }

    /**
     * eventInfo and value are not stored; only classId is kept.
     */
    public IntrinsicSizer(app.analytics.PlaybackListener.EventInfo eventInfo, Object value, int classId) {
        this.classId = classId;
    }
}
