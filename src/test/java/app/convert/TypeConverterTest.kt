/*
 * Exercises the default converter across boxed, primitive, string, date and collection targets. It
 * also checks the exact message when no converter exists for the target type.
 */
package app.convert

import cn.hutool.core.convert.ConvertException
import java.time.LocalDate
import java.util.regex.Pattern
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class TypeConverterTest {
    private val converter = TypeConverter.Defaults.DEFAULT

    @Test
    fun valuesConvertBetweenTypes() {
        assertEquals(42, converter.convertValue(Integer::class.java, "42"))
        // A double converted to primitive int gives 7 from 7.2, dropping the fraction.
        assertEquals(7, converter.convertValue(Integer.TYPE, 7.2))
        assertEquals("12", converter.convertValue(String::class.java, 12))
        // An ISO date string parses to the matching LocalDate.
        assertEquals(LocalDate.of(2024, 5, 6), converter.convertValue(LocalDate::class.java, "2024-05-06"))
        // An array converts to a List holding the same elements in order.
        assertEquals(listOf("a", "b"), converter.convertValue(List::class.java, arrayOf("a", "b")))
    }

    @Test
    fun aTypeWithoutConverterFails() {
        val e = assertThrows(ConvertException::class.java) { converter.convertValue(Pattern::class.java, "x") }
        assertEquals("Can not Converter from [java.lang.String] to [java.util.regex.Pattern]", e.message)
    }
}
