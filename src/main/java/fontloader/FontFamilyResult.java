/*
 * Holds a provider status code with its FontInfo array, which FontRequestWorker.requestFont
 * inspects to choose a result code.
 */
package fontloader;

import androidx.core.provider.FontsContractCompat;

public final class FontFamilyResult {
    public final FontsContractCompat.FontInfo[] fonts;
    public final int statusCode;

    /**
     * Marked deprecated; the array is stored as given, not copied.
     */
    @Deprecated
    public FontFamilyResult(int statusCode, FontsContractCompat.FontInfo[] fonts) {
        this.statusCode = statusCode;
        this.fonts = fonts;
    }

    /** The same outcome as the provider's [result]. */
    public static FontFamilyResult of(FontsContractCompat.FontFamilyResult result) {
        return new FontFamilyResult(result.getStatusCode(), result.getFonts());
    }
}
