package fontloader;

/**
 * Outcome of a provider query. fonts may be null. requestFont maps statusCode 0 to font checks and
 * 1 to -2.
 */
public final class FontFamilyResult {
    public final FontEntry[] fonts;
    public final int statusCode;

    @Deprecated
    public FontFamilyResult(int statusCode, FontEntry[] fonts) {
        this.statusCode = statusCode;
        this.fonts = fonts;
    }
}
