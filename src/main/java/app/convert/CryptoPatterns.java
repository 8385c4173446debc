/*
 * Static helpers creating MediaCodec.CryptoInfo.Pattern objects from encrypt and skip block
 * counts; the default pattern uses 0 and 0.
 */
package app.convert;

import android.media.MediaCodec;

public final class CryptoPatterns {
    public static void noOp() {
    }

    public static MediaCodec.CryptoInfo.Pattern createDefaultPattern() {
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static MediaCodec.CryptoInfo.Pattern createPattern(int blocksToEncrypt, int blocksToSkip) {
        return new MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
    }
}
