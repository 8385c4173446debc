package node.factory;

import elements.EmptyNode;

import node.NodeContext;
import node.NodeFactory;

import parse.ParseState;

/**
 * Creates an empty node.
 *
 * @param context - the factory context
 * @param props - the parser properties
 * @return a new empty node
 */
public final class EmptyNodeFactory implements NodeFactory {
    /**
     * Uses neither the context nor the parser properties; each call returns a fresh node.
     */
    @Override
    public Object create(NodeContext context, ParseState props) {
        return new EmptyNode();
    }
}
