package node.factory;

import elements.BulletNode;
import elements.NumberedNode;

import node.NodeContext;
import node.NodeFactory;

import parse.ParseState;

import props.NodeProps;

/** Creates a bullet node or a numbered node, depending on the item type. */
public final class ValueNodeFactory implements NodeFactory {
    @Override
    public Object create(NodeContext context, ParseState props) {
        Object node;
        // Any item type other than BULLET, including null, produces a numbered node.
        if (NodeProps.ItemType.BULLET == NodeProps.ITEM_TYPE.get(props)) {
            node = new BulletNode(context.resolver, NodeProps.BULLET_LEVEL.get(props).intValue());
        } else {
            node = new NumberedNode(context.resolver, String.valueOf(NodeProps.ITEM_NUMBER.get(props)).concat(".\u00a0"));
        }
        return node;
    }
}
