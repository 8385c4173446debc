package node.factory;

import elements.ListNode;

import node.NodeContext;
import node.NodeFactory;

import parse.ParseState;

/**
 * Creates an list node.
 *
 * @param context - the factory context
 * @param props - the parser properties
 * @return a new list node
 */
public final class ListNodeFactory implements NodeFactory {
    /**
     * Ignores the parser properties; only the context's resolver is passed to the new node.
     */
    @Override
    public Object create(NodeContext context, ParseState props) {
        return new ListNode(context.resolver);
    }
}
