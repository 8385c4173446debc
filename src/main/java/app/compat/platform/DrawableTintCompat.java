/*
 * Helpers for reading and preparing drawable tints, plus two nested classes that pass a path to an
 * Outline. getColorStateListOrNull turns a plain colour drawable or a state-list colour drawable
 * into a ColorStateList, and returns null for anything else. With a tint list, tintDrawable
 * returns a wrapped, mutated drawable. Without one, it returns the argument itself.
 */
package app.compat.platform;

public final class DrawableTintCompat {
    public static android.content.res.ColorStateList getColorStateListOrNull(android.graphics.drawable.Drawable drawable) {
        if (drawable instanceof android.graphics.drawable.ColorDrawable) {
            return android.content.res.ColorStateList.valueOf(((android.graphics.drawable.ColorDrawable) drawable).getColor());
        }
        // ColorStateListDrawable exists only from API 29, so the version check comes first. This
        // keeps the class from being touched on older releases, where such drawables fall through
        // to null.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q && (drawable instanceof android.graphics.drawable.ColorStateListDrawable)) {
            return ((android.graphics.drawable.ColorStateListDrawable) drawable).getColorStateList();
        }
        return null;
    }

    public static android.graphics.drawable.Drawable tintDrawable(android.graphics.drawable.Drawable drawable, android.content.res.ColorStateList colorStateList, android.graphics.PorterDuff.Mode mode) {
        // Below API 23 the drawable is mutated even without a tint list, so later changes to it do
        // not reach other drawables that share its constant state.
        boolean needsMutate = android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M;
        // A null drawable returns null before the mode or tint list is looked at.
        if (drawable == null) {
            return null;
        }
        if (colorStateList != null) {
            // With a tint list, the returned drawable is the mutated result of DrawableCompat.wrap,
            // not the argument. The mode is applied only when it is non-null.
            android.graphics.drawable.Drawable mutated = androidx.core.graphics.drawable.DrawableCompat.wrap(drawable).mutate();
            if (mode != null) {
                androidx.core.graphics.drawable.DrawableCompat.setTintMode(mutated, mode);
            }
            return mutated;
        }
        if (needsMutate) {
            drawable.mutate();
        }
        return drawable;
    }

    public static final class OutlinePathCompat {
        public static void setPath(android.graphics.Outline outline, android.graphics.Path path) {
            outline.setPath(path);
        }
    }

    public static final class OutlineConvexPathCompat {
        public static void setConvexPath(android.graphics.Outline outline, android.graphics.Path path) {
            outline.setConvexPath(path);
        }
    }
}
