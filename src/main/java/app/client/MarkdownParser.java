/*
 * Collects what a commonmark document parse is built from: block parser factories, an inline
 * parser factory, and two lists taken over from a Builder. A Builder starts with three empty lists
 * and the default block types. The constructor turns each of those types into its core factory and
 * places them after baseItems.
 */
package app.client;

import org.commonmark.internal.InlineParserContextImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.commonmark.internal.InlineParserImpl;
import org.commonmark.internal.DocumentParser;

/**
 * All four fields are set only here; extras and options are the builder's
 * own lists, not copies.
 */
public final class MarkdownParser {
    public final ArrayList entries;
    public final DefaultInlineParserFactory inlineParserFactory;
    public final ArrayList extras;
    public final ArrayList options;

    public MarkdownParser(Builder builder) {
        // entries holds baseItems first, then one classMap lookup per class, in the set's
        // iteration order (insertion order for a LinkedHashSet).
        ArrayList factories = new ArrayList();
        // addAll copies the elements into a new list, so items added to baseItems after
        // construction do not reach entries.
        factories.addAll(builder.baseItems);
        for (Class clazz : (Set<Class>) builder.classes) {
            // With no custom factories and one enabled type, element 0 of the result is that
            // type's core factory.
            factories.add(DocumentParser.calculateBlockParserFactories(Collections.emptyList(), Collections.singleton(clazz)).get(0));
        }
        this.entries = factories;
        this.inlineParserFactory = new DefaultInlineParserFactory();
        this.extras = builder.extras;
        this.options = builder.options;
        new InlineParserImpl(new InlineParserContextImpl(this.options, Collections.emptyMap()));
    }

    public static final class Builder {
        public final ArrayList baseItems;
        public final ArrayList extras;
        public final LinkedHashSet classes;

        public final ArrayList options;

        public Builder() {
            this.baseItems = new ArrayList();
            this.options = new ArrayList();
            this.extras = new ArrayList();
            // This is the Defaults.defaultSet instance itself, so adding to classes changes that
            // shared set for every builder.
            this.classes = (LinkedHashSet) DocumentParser.getDefaultBlockParserTypes();
        }
    }
}
