/*
 * Gives tests outside the library a ready emoji span, which EmojiEditTextTest uses to mark a
 * surrogate pair.
 */
package androidx.emoji2.text;

/** Emoji spans for tests: EmojiSpan's rasterizer can only be built inside this package. */
public final class TestEmojiSpans {
    public static EmojiSpan span() {
        return new TypefaceEmojiSpan(new TypefaceEmojiRasterizer(null, 0));
    }
}
