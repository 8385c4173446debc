package node.factory;

import io.noties.markwon.core.spans.CodeSpan;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.SpanFactory;

import io.noties.markwon.RenderProps;

/**
 * Creates a code span.
 *
 * @param context - the factory context
 * @param props - the parser properties
 * @return a new code span
 */
public final class MappingNodeFactory implements SpanFactory {
    /**
     * Ignores the parser properties; only the context's resolver is passed to the new span.
     */
    @Override
    public Object getSpans(MarkwonConfiguration context, RenderProps props) {
        return new CodeSpan(context.theme());
    }
}
