package app.media;

import collect.ArrayFixedList;
import collect.FixedList;

import java.io.IOException;
import java.util.List;

import demux.ContainerExtractor;
import demux.MediaInput;
import demux.MediaOutput;
import demux.SeekPosition;
import demux.SignatureExtractor;

/**
 * This is a thin wrapper: sniffing, reading and seeking all go to a signature-based delegate set
 * up for the image/png type.
 */
public final class PngExtractor implements ContainerExtractor {
    public final SignatureExtractor delegate;

    public PngExtractor() {
        super();
        this.delegate = new SignatureExtractor(35152, 2, "image/png");
    }

    /**
     * Release does nothing, and the delegate is never released from here.
     */
    @Override
    public final void release() {
    }

    @Override
    public final ContainerExtractor getExtractor() {
        return this;
    }

    @Override
    public final void seek(long offset, long position) {
        this.delegate.seek(offset, position);
    }

    @Override
    public final boolean sniff(MediaInput input) {
        return this.delegate.sniff(input);
    }

    @Override
    public final void init(MediaOutput output) {
        this.delegate.init(output);
    }

    @Override
    public final List getSniffFailureDetails() {
        FixedList.Adapter adapter = FixedList.EMPTY_ADAPTER;
        return ArrayFixedList.EMPTY;
    }

    @Override
    public final int read(MediaInput input, SeekPosition seekPosition) throws IOException {
        return this.delegate.read(input, seekPosition);
    }
}
