package node.factory;

import elements.WrapperNode;

import node.NodeContext;
import node.NodeFactory;

import parse.ParseState;

/**
 * Creates an wrapper node.
 *
 * @param context - the factory context
 * @param props - the parser properties
 * @return a new wrapper node
 */
public final class WrapperNodeFactory implements NodeFactory {
    /**
     * Ignores the parser properties; only the context's resolver is passed to the new node.
     */
    @Override
    public Object create(NodeContext context, ParseState props) {
        return new WrapperNode(context.resolver);
    }
}
