/*
 * Plugs commonmark's built-in InlineParserImpl into the InlineParserFactory interface, and the
 * factory has no fields, so one instance can serve any number of parses.
 */
package app.client;

import org.commonmark.internal.InlineParserImpl;
import org.commonmark.parser.InlineParser;
import org.commonmark.parser.InlineParserContext;
import org.commonmark.parser.InlineParserFactory;

/**
 * The default inline parser factory: each parse gets a new inline parser over the given context.
 */
public final class DefaultInlineParserFactory implements InlineParserFactory {
    @Override
    public InlineParser create(InlineParserContext inlineParserContext) {
        return new InlineParserImpl(inlineParserContext);
    }
}
