/*
 * Declares SpanSource: indexed access to spans, their count, and recycling by index.
 */
package app.text.spans;

public interface SpanProvider {

    public interface SpanSource {
        void recycle(int index);

        Span getSpan(int index);

        int size();
    }
}
