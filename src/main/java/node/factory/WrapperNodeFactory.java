package node.factory;

import io.noties.markwon.core.spans.ThematicBreakSpan;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.SpanFactory;

import io.noties.markwon.RenderProps;

/**
 * Creates a thematic break span.
 *
 * @param context - the factory context
 * @param props - the parser properties
 * @return a new thematic break span
 */
public final class WrapperNodeFactory implements SpanFactory {
    /**
     * Ignores the parser properties; only the context's resolver is passed to the new span.
     */
    @Override
    public Object getSpans(MarkwonConfiguration context, RenderProps props) {
        return new ThematicBreakSpan(context.theme());
    }
}
