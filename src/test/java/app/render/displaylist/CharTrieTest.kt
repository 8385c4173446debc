/*
 * Checks CharTrie.findMatch with a key stored in prefixed under its last character, where only
 * part of the key is already in the text.
 */
package app.render.displaylist

import io.github.rosemoe.sora.text.Content
import org.junit.Assert.assertEquals
import org.junit.Test

class CharTrieTest {
    @Test
    fun prefixedMatchWithExtraCharsSpansTheKey() {
        val trie = CharTrie(null)
        val entry = CharTrie.TrieEntry("abcd", "ABCD")
        trie.prefixed['d'] = arrayListOf(entry)
        val text = Content("xabc")
        // "abc" stands before the cursor at 4 and the given 'd' follows it.
        val match = trie.findMatch(text, text.indexer.getCharPosition(4), charArrayOf('c', 'd'), 'd')
        // The match starts at 1, where "abc" begins, and ends at 5, one past the cursor at 4,
        // counting the given 'd'.
        assertEquals(1 to 5, match.startIndex to match.endIndex)
    }
}
