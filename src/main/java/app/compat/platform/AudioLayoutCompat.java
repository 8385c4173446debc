/*
 * Thin static wrappers that each forward one call to a platform media, drawable or text-layout
 * API, fixing one argument such as a flag, layer index or direction. None of them keep state.
 */
package app.compat.platform;

public final class AudioLayoutCompat {
    public static android.media.PlaybackParams setAudioFallbackMode(android.media.PlaybackParams playbackParams) {
        return playbackParams.setAudioFallbackMode(android.media.PlaybackParams.AUDIO_FALLBACK_MODE_FAIL);
    }

    public static void setLayerGravity(android.graphics.drawable.LayerDrawable layerDrawable) {
        // Always targets the layer at index 1, the second layer, and centres it within the
        // drawable's bounds.
        layerDrawable.setLayerGravity(1, android.view.Gravity.CENTER);
    }

    public static void setBreakStrategy(android.text.StaticLayout.Builder builder, int breakStrategy) {
        builder.setBreakStrategy(breakStrategy);
    }

    public static void setIndents(android.text.StaticLayout.Builder builder, int[] leadingIndents, int[] trailingIndents) {
        builder.setIndents(leadingIndents, trailingIndents);
    }

    public static android.media.AudioDeviceInfo[] getDevices(android.media.AudioManager audioManager) {
        return audioManager.getDevices(android.media.AudioManager.GET_DEVICES_OUTPUTS);
    }

    public static int measureOffsetForAdvance(android.graphics.Paint textMeasure, char[] text, int start, int end, int contextStart, int contextEnd, float advance) {
        // The false argument measures the run as left-to-right text. The result is a character
        // offset at which the measured advance is reached.
        return textMeasure.getOffsetForAdvance(text, start, end, contextStart, contextEnd, false, advance);
    }
}
