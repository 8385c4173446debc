package node.factory;

import io.noties.markwon.core.spans.LinkSpan;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.SpanFactory;

import io.noties.markwon.RenderProps;

import io.noties.markwon.core.CoreProps;

/**
 * Creates a link span.
 *
 * @param context - the factory context
 * @param props - the parser properties
 * @return a new link span
 */
public final class TaggedNodeFactory implements SpanFactory {
    @Override
    public Object getSpans(MarkwonConfiguration context, RenderProps props) {
        // The tag comes from the context, not the parser properties, and INFO is passed on
        // unchecked.
        return new LinkSpan(context.theme(), CoreProps.LINK_DESTINATION.get(props), context.linkResolver());
    }
}
