package node.factory;

import io.noties.markwon.core.spans.EmphasisSpan;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.SpanFactory;

import io.noties.markwon.RenderProps;

/**
 * Creates an emphasis span.
 *
 * @param context - the factory context
 * @param props - the parser properties
 * @return a new emphasis span
 */
public final class EmptyNodeFactory implements SpanFactory {
    /**
     * Uses neither the context nor the parser properties; each call returns a fresh span.
     */
    @Override
    public Object getSpans(MarkwonConfiguration context, RenderProps props) {
        return new EmphasisSpan();
    }
}
