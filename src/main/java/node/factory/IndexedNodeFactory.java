package node.factory;

import elements.IndexedNode;

import node.NodeContext;
import node.NodeFactory;

import parse.ParseState;

import props.NodeProps;

/**
 * Creates an indexed node.
 *
 * @param context - the factory context
 * @param props - the parser properties
 * @return a new indexed node
 */
public final class IndexedNodeFactory implements NodeFactory {
    @Override
    public Object create(NodeContext context, ParseState props) {
        // intValue() is called on the INDEX value, so a null index throws a NullPointerException
        // here.
        return new IndexedNode(context.resolver, NodeProps.INDEX.get(props).intValue());
    }
}
