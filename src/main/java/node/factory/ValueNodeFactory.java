package node.factory;

import io.noties.markwon.core.spans.BulletListItemSpan;
import io.noties.markwon.core.spans.OrderedListItemSpan;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.SpanFactory;

import io.noties.markwon.RenderProps;

import io.noties.markwon.core.CoreProps;

/** Creates a bullet or an ordered list item span, depending on the item type. */
public final class ValueNodeFactory implements SpanFactory {
    @Override
    public Object getSpans(MarkwonConfiguration context, RenderProps props) {
        Object span;
        // Any item type other than BULLET, including null, produces an ordered one.
        if (CoreProps.ListItemType.BULLET == CoreProps.LIST_ITEM_TYPE.get(props)) {
            span = new BulletListItemSpan(context.theme(), CoreProps.BULLET_LIST_ITEM_LEVEL.get(props).intValue());
        } else {
            span = new OrderedListItemSpan(context.theme(), String.valueOf(CoreProps.ORDERED_LIST_ITEM_NUMBER.get(props)).concat(".\u00a0"));
        }
        return span;
    }
}
