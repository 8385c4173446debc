package app.decoder;

import androidx.media3.decoder.DecoderInputBuffer;

/**
 * Adds a public timeUs field; bufferReplacementMode is passed unchanged to the
 * DecoderInputBuffer constructor.
 */
public final class TimedInputBuffer extends DecoderInputBuffer {
    public long timeUs;

    public TimedInputBuffer(int bufferReplacementMode) {
        super(bufferReplacementMode);
    }
}
