package node.factory;

import io.noties.markwon.core.spans.HeadingSpan;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.SpanFactory;

import io.noties.markwon.RenderProps;

import io.noties.markwon.core.CoreProps;

/**
 * Creates a heading span.
 *
 * @param context - the factory context
 * @param props - the parser properties
 * @return a new heading span
 */
public final class IndexedNodeFactory implements SpanFactory {
    @Override
    public Object getSpans(MarkwonConfiguration context, RenderProps props) {
        // intValue() is called on the INDEX value, so a null index throws a NullPointerException
        // here.
        return new HeadingSpan(context.theme(), CoreProps.HEADING_LEVEL.get(props).intValue());
    }
}
