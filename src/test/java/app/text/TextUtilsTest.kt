/*
 * Checks TextUtils.format, Splitter.split and TextUtils' searches on small inputs.
 */
package app.text

import org.junit.Assert.assertEquals
import org.junit.Test

class TextUtilsTest {
    @Test
    fun stringFormattedSplitAndSearched() {
        assertEquals("1-2 and {}", TextUtils.format("{}-{} and {}", 1, 2))
        // Items are trimmed and empty ones dropped; a limit of 0 splits at every separator.
        assertEquals(listOf("a", "b", "c d"), Splitter.split(" a ,b,, c d ,", ',', 0, true, true))
        // A limit of 2 leaves the rest, separators included, in the last item.
        assertEquals(listOf("a", "b,c"), Splitter.split("a,b,c", ',', 2, false, false))
        // The search stops before fromIndex, which bounds it from above.
        val text = StringBuilder("abcabc")
        assertEquals(2, TextUtils.indexOfChar('c', -1, text))
        assertEquals(-1, TextUtils.indexOfChar('c', 2, text))
        // true ignores case, so "AB" is found at 3 when searching from 1.
        assertEquals(3, TextUtils.indexOf(text, "AB", 1, true))
    }
}
