package node.factory;

import io.noties.markwon.core.spans.BlockQuoteSpan;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.SpanFactory;

import io.noties.markwon.RenderProps;

/**
 * Creates a block quote span.
 *
 * @param context - the factory context
 * @param props - the parser properties
 * @return a new block quote span
 */
public final class ListNodeFactory implements SpanFactory {
    /**
     * Ignores the parser properties; only the context's resolver is passed to the new span.
     */
    @Override
    public Object getSpans(MarkwonConfiguration context, RenderProps props) {
        return new BlockQuoteSpan(context.theme());
    }
}
