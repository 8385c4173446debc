package node.factory;

import io.noties.markwon.core.spans.BulletListItemSpan;
import io.noties.markwon.core.spans.OrderedListItemSpan;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.SpanFactory;

import io.noties.markwon.RenderProps;

import io.noties.markwon.core.CoreProps;

/** Creates a bullet node or a numbered node, depending on the item type. */
public final class ValueNodeFactory implements SpanFactory {
    @Override
    public Object getSpans(MarkwonConfiguration context, RenderProps props) {
        Object node;
        // Any item type other than BULLET, including null, produces a numbered node.
        if (CoreProps.ListItemType.BULLET == CoreProps.LIST_ITEM_TYPE.get(props)) {
            node = new BulletListItemSpan(context.theme(), CoreProps.BULLET_LIST_ITEM_LEVEL.get(props).intValue());
        } else {
            node = new OrderedListItemSpan(context.theme(), String.valueOf(CoreProps.ORDERED_LIST_ITEM_NUMBER.get(props)).concat(".\u00a0"));
        }
        return node;
    }
}
