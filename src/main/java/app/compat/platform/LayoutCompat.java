/*
 * Static one-call wrappers for StaticLayout.Builder options, an AudioTrack's preferred output
 * device and a LayerDrawable layer size. Each forwards its arguments unchanged.
 */
package app.compat.platform;

public final class LayoutCompat {
    public static void setIncludePad(android.text.StaticLayout.Builder builder, boolean includePad) {
        builder.setIncludePad(includePad);
    }

    public static void setPreferredDevice(android.media.AudioTrack track, android.media.AudioDeviceInfo deviceInfo) {
        track.setPreferredDevice(deviceInfo);
    }

    public static void setLayerSize(android.graphics.drawable.LayerDrawable layerDrawable, int width, int height) {
        // The size always goes to the layer at index 1, the second layer.
        layerDrawable.setLayerSize(1, width, height);
    }

    public static void setHyphenationFrequency(android.text.StaticLayout.Builder builder, int frequency) {
        builder.setHyphenationFrequency(frequency);
    }
}
