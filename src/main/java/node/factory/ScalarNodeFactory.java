package node.factory;

import elements.ScalarNode;

import node.NodeContext;
import node.NodeFactory;

import parse.ParseState;

/**
 * Creates an scalar node.
 *
 * @param context - the factory context
 * @param props - the parser properties
 * @return a new scalar node
 */
public final class ScalarNodeFactory implements NodeFactory {
    /**
     * Ignores the parser properties; only the context's resolver is passed to the new node.
     */
    @Override
    public Object create(NodeContext context, ParseState props) {
        return new ScalarNode(context.resolver);
    }
}
