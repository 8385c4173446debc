package node.factory;

import io.noties.markwon.core.spans.CodeSpan;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.SpanFactory;

import io.noties.markwon.RenderProps;

/**
 * Creates an mapping node.
 *
 * @param context - the factory context
 * @param props - the parser properties
 * @return a new mapping node
 */
public final class MappingNodeFactory implements SpanFactory {
    /**
     * Ignores the parser properties; only the context's resolver is passed to the new node.
     */
    @Override
    public Object getSpans(MarkwonConfiguration context, RenderProps props) {
        return new CodeSpan(context.theme());
    }
}
