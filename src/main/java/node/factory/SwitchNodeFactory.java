package node.factory;

import content.AsyncContent;
import content.ContentLoader;
import content.ContentNode;
import content.ContentSize;

import elements.DefaultNode;

import java.util.HashMap;

import node.NodeContext;
import node.NodeFactory;

import parse.ParseState;

/**
 * Creates an switch node.
 *
 * @param context - the factory context
 * @param props - the parser properties
 * @return a new switch node
 */
public final class SwitchNodeFactory implements NodeFactory {
    /**
     * Selects the node type: 0 gives a default node and any other value gives a content node.
     */
    public final int kind;

    public SwitchNodeFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(NodeContext context, ParseState props) {
        switch (this.kind) {
            case 0:
                return new DefaultNode();
            default:
                // A non-String source throws ClassCastException; a null source is passed on as is.
                String str = (String) ContentLoader.SOURCE.get(props);
                String tag = str;
                // The properties must be a HashMap, or this cast throws ClassCastException; a
                // missing SIZE entry passes null on.
                HashMap properties = (HashMap) props.properties;
                ContentSize size = (ContentSize) properties.get(ContentLoader.SIZE);
                AsyncContent content = new AsyncContent(tag, context.contentLoader, context.sizeResolver, size);
                // A missing or null flag counts as false.
                Object isLink = properties.get(ContentLoader.SOURCE_IS_LINK);
                return new ContentNode(context.resolver, content, (Boolean) (isLink != null ? isLink : Boolean.FALSE));
        }
    }
}
