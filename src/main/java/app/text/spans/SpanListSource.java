/*
 * Span source holding one span, created at column 0 with style 5. size always reports 1 and
 * recycle does nothing, so only index 0 is valid.
 */
package app.text.spans;

import java.util.ArrayList;

public final class SpanListSource implements SpanProvider.SpanSource {
    public final ArrayList spans = new ArrayList<>(1);

    public SpanListSource() {
        this.spans.add(Span.obtain(0, 5L));
    }

    @Override
    public final Span getSpan(int index) {
        return (Span) this.spans.get(index);
    }

    @Override
    public final void recycle(int index) {
    }

    @Override
    public final int size() {
        return 1;
    }
}
