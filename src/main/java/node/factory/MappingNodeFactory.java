package node.factory;

import elements.MappingNode;

import node.NodeContext;
import node.NodeFactory;

import parse.ParseState;

/**
 * Creates an mapping node.
 *
 * @param context - the factory context
 * @param props - the parser properties
 * @return a new mapping node
 */
public final class MappingNodeFactory implements NodeFactory {
    /**
     * Ignores the parser properties; only the context's resolver is passed to the new node.
     */
    @Override
    public Object create(NodeContext context, ParseState props) {
        return new MappingNode(context.resolver);
    }
}
