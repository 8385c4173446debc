/*
 * Parses one Markdown sample with the block and inline settings of the app's MarkdownParser and
 * renders it through Markwon, with node.factory span factories set for seven node types. It then
 * checks the spans that come out: the text each one covers and its key fields. The parse calls
 * commonmark's internal DocumentParser directly, feeding it the parser's entries as block parser
 * factories and its options as delimiter processors. getSpans over the whole text collects each
 * span type along with the text it covers.
 */
package node.factory

import app.client.MarkdownParser
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.core.spans.BlockQuoteSpan
import io.noties.markwon.core.spans.BulletListItemSpan
import io.noties.markwon.core.spans.CodeSpan
import io.noties.markwon.core.spans.EmphasisSpan
import io.noties.markwon.core.spans.HeadingSpan
import io.noties.markwon.core.spans.LinkSpan
import io.noties.markwon.core.spans.OrderedListItemSpan
import io.noties.markwon.image.AsyncDrawableSpan
import org.commonmark.internal.DocumentParser
import org.commonmark.node.BlockQuote
import org.commonmark.node.Code
import org.commonmark.node.Emphasis
import org.commonmark.node.Heading
import org.commonmark.node.Image
import org.commonmark.node.Link
import org.commonmark.node.ListItem
import org.commonmark.parser.block.BlockParserFactory
import org.commonmark.parser.delimiter.DelimiterProcessor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NodeFactoryTest {
    @Test
    fun markdownDocumentParsedAndItsSpansMade() {
        val parser = MarkdownParser(MarkdownParser.Builder())
        @Suppress("UNCHECKED_CAST")
        val document = DocumentParser(parser.entries as List<BlockParserFactory>, parser.inlineParserFactory, parser.options as List<DelimiterProcessor>)
            .parse("## Voices\n\n> *fast* `code`\n\n- [site](https://example.org)\n\n3. third\n\n![logo](logo.png)\n")

        val markwon = Markwon.builder(RuntimeEnvironment.getApplication()).usePlugin(object : AbstractMarkwonPlugin() {
            override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
                // Factories are set per commonmark node class, and each one replaces the default
                // for its node.
                builder.setFactory(Heading::class.java, IndexedNodeFactory())
                    .setFactory(BlockQuote::class.java, ListNodeFactory())
                    .setFactory(Emphasis::class.java, EmptyNodeFactory())
                    .setFactory(Code::class.java, MappingNodeFactory())
                    .setFactory(Link::class.java, TaggedNodeFactory())
                    .setFactory(ListItem::class.java, ValueNodeFactory())
                    .setFactory(Image::class.java, SwitchNodeFactory(1))
            }
        }).build()
        val text = markwon.render(document)

        // Pairs each span with the substring from its start to its end, so the checks can cover
        // both the text and the span's fields.
        fun <T> spanned(type: Class<T>) = text.getSpans(0, text.length, type).map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() to it }
        assertEquals("Voices", spanned(HeadingSpan::class.java).single().first)
        assertEquals(2, spanned(HeadingSpan::class.java).single().second.level)
        assertEquals("fast", spanned(EmphasisSpan::class.java).single().first)
        // Inline code is padded with a no-break space on each side.
        assertEquals("\u00a0code\u00a0", spanned(CodeSpan::class.java).single().first)
        assertEquals(1, spanned(BlockQuoteSpan::class.java).size)
        // The link span covers its label text and keeps the destination as its url.
        assertEquals("site" to "https://example.org", spanned(LinkSpan::class.java).single().let { it.first to it.second.url })
        assertEquals(1, spanned(BulletListItemSpan::class.java).size)
        assertEquals(1, spanned(OrderedListItemSpan::class.java).size)
        // The image span covers its alt text, and its drawable keeps the destination as written.
        assertEquals("logo" to "logo.png", spanned(AsyncDrawableSpan::class.java).single().let { it.first to it.second.drawable.destination })
    }
}
