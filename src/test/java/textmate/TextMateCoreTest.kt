/*
 * Checks how ScopeSelectorParser's matcher treats scope paths, and where TextRegex.search starts
 * and stops in a byte array.
 */
package textmate

import app.selector.ScopeSelectorParser
import app.selector.ScopedMatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import textmate.regex.TextRegex

class TextMateCoreTest {
    private fun matches(selector: String, vararg path: String) =
        (ScopeSelectorParser<Any>(selector).entries[0] as ScopedMatcher<*>).matcher.matches(arrayListOf(*path))

    @Test
    fun scopeSelectorMatchesAndMisses() {
        assertTrue(matches("source.js string", "source.js", "meta.block.js", "string.quoted.double.js"))
        assertFalse(matches("source.js -comment", "source.js", "comment.line.js"))
        // A selector part matches only whole dot-separated segments, so string.quoted misses
        // string.quotedx.
        assertFalse(matches("string.quoted", "source.js", "string.quotedx"))
        // Names match in order, each past the element that the one before it matched.
        assertFalse(matches("string meta.block", "source.js", "meta.block.js", "string.quoted.js"))
    }

    @Test
    fun regexSearchRunsFromThePositionToTheEnd() {
        val line = "let a = \"x\"".toByteArray()
        // "let a = " is 8 bytes, so the opening quote is found at 8 even when searching from 2;
        // group 1 is the text inside the quotes.
        val found = TextRegex("\"([^\"]*)\"").search(line, 2, line.size)!!
        assertEquals(8, found.region.getBeg(0))
        assertEquals("x", String(line, found.region.getBeg(1), found.region.getEnd(1) - found.region.getBeg(1)))
        // Searching from byte 1 puts the let at byte 0 out of reach, so search returns null.
        assertNull(TextRegex("let").search(line, 1, line.size))
    }
}
