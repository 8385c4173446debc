/*
 * Thin static wrappers over Android text-layout builder calls for DynamicLayout, PrecomputedText
 * and StaticLayout.
 */
package app.convert;

import android.text.DynamicLayout;
import android.text.Editable;
import android.text.PrecomputedText;
import android.text.StaticLayout;
import android.text.TextPaint;

public final class LayoutCompat {
    public static DynamicLayout.Builder obtainDynamicLayoutBuilder(Editable editable, TextPaint textPaint) {
        // The third argument of DynamicLayout.Builder.obtain is the layout width; 1073741823
        // equals 2^30 - 1.
        return DynamicLayout.Builder.obtain(editable, textPaint, 1073741823);
    }

    public static void buildPrecomputedParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    public static void setFallbackLineSpacing(StaticLayout.Builder builder, boolean useLineSpacingFromFallbacks) {
        builder.setUseLineSpacingFromFallbacks(useLineSpacingFromFallbacks);
    }
}
