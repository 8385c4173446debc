/*
 * Presents PNG image input to the media3 extraction pipeline by forwarding sniffing, init, reading
 * and seeking to a single-sample extractor built with fixed arguments and the image/png MIME type.
 * Callers use it like any Extractor: sniff, then init with an output, then read repeatedly,
 * seeking as needed.
 */
package app.media;

import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.List;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;

public final class PngExtractor implements Extractor {
    public final SingleSampleExtractor delegate;

    public PngExtractor() {
        super();
        this.delegate = new SingleSampleExtractor(35152, 2, "image/png");
    }

    @Override
    public final void release() {
    }

    @Override
    public final Extractor getUnderlyingImplementation() {
        return this;
    }

    @Override
    public final void seek(long offset, long position) {
        this.delegate.seek(offset, position);
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        return this.delegate.sniff(input);
    }

    @Override
    public final void init(ExtractorOutput output) {
        this.delegate.init(output);
    }

    @Override
    public final List getSniffFailureDetails() {
        // Always reports an empty list of sniff failure details, whatever sniff returned.
        return ImmutableList.of();
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return this.delegate.read(input, seekPosition);
    }
}
