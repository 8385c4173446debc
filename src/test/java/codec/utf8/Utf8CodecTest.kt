/*
 * Exercises Utf8Codec's code-point conversion and case folding, and SingleByteEncoding's
 * property-name lookup, through anonymous subclasses that fill in only the abstract parts. The
 * codec's length comes from jcodings' UTF8Encoding. fold feeds one character to mbcCaseFold and
 * returns the folded text together with how far the cursor moved. The second test shows that a
 * bracketed name is looked up by its inner bytes, and that an unknown name is reported in full.
 */
package codec.utf8

import org.jcodings.IntHolder
import org.jcodings.constants.CharacterType
import org.jcodings.exception.CharacterPropertyException
import org.jcodings.specific.UTF8Encoding
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import text.encoding.SingleByteEncoding

class Utf8CodecTest {
    private val utf8 = object : Utf8Codec(null, null, null) {
        override fun length(bytes: ByteArray, p: Int, end: Int) = UTF8Encoding.INSTANCE.length(bytes, p, end)
        override fun isReverseMatchAllowed(bytes: ByteArray, p: Int, end: Int) = true
    }

    private fun fold(text: String): Pair<String, Int> {
        val bytes = text.toByteArray()
        val cursor = IntHolder()
        // The buffer has room for every fold below; the longest is three bytes.
        val to = ByteArray(8)
        val written = utf8.mbcCaseFold(0, bytes, cursor, bytes.size, to)
        return String(to, 0, written) to cursor.value
    }

    @Test
    fun codePointLengthAndCaseFold() {
        val euro = ByteArray(4)
        // U+20AC lies in the three-byte UTF-8 range, U+0800 to U+FFFF.
        assertEquals(3, utf8.codeToMbcLength(0x20AC))
        assertEquals(3, utf8.codeToMbc(0x20AC, euro, 0))
        // The fourth byte stays zero, which shows codeToMbc writes only the three bytes it
        // reports.
        assertArrayEquals(byteArrayOf(0xE2.toByte(), 0x82.toByte(), 0xAC.toByte(), 0), euro)
        assertEquals(0x20AC, utf8.mbcToCode(euro, 0, 3))

        assertEquals("a" to 1, fold("A"))
        // É is two bytes in UTF-8, so the cursor moves 2.
        assertEquals("é" to 2, fold("É"))
        // ß folds to two letters; the cursor still moves over its two bytes only.
        assertEquals("ss" to 2, fold("ß"))
        assertEquals("€" to 3, fold("€"))
    }

    @Test
    fun unknownPropertyNameIsReportedWhole() {
        val ascii = object : SingleByteEncoding(null, null) {
            override fun isCtype(code: Int, ctype: Int) = false
        }
        val name = "[:alpha:] [:vowel:]".toByteArray()
        // Offsets 2 to 7, end exclusive, cover "alpha" inside its brackets and colons; 12 to 17
        // cover "vowel".
        assertEquals(CharacterType.ALPHA, ascii.propertyCode(name, 2, 7))
        val error = runCatching { ascii.propertyCode(name, 12, 17) }.exceptionOrNull()
        assertTrue(error is CharacterPropertyException)
        // The message must carry the name in angle brackets; the assertion's first argument prints
        // the message if it does not.
        assertTrue(error!!.message, error.message!!.contains("<vowel>"))
    }
}
