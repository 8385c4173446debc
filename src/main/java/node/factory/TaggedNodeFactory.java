package node.factory;

import elements.TaggedNode;

import node.NodeContext;
import node.NodeFactory;

import parse.ParseState;

import props.NodeProps;

/**
 * Creates a tagged node.
 *
 * @param context - the factory context
 * @param props - the parser properties
 * @return a new tagged node
 */
public final class TaggedNodeFactory implements NodeFactory {
    @Override
    public Object create(NodeContext context, ParseState props) {
        // The tag comes from the context, not the parser properties, and INFO is passed on
        // unchecked.
        return new TaggedNode(context.resolver, NodeProps.INFO.get(props), context.tag);
    }
}
