/*
 * Checks that TableMap's computeIfPresent returns the computed value, 1+10=11, and also stores it.
 */
package app.cache

import org.junit.Assert.assertEquals
import org.junit.Test

class TableMapTest {
    @Test
    fun computeIfPresentReturnsTheNewValue() {
        val map = TableMap<String, Int>()
        map["rate"] = 1
        assertEquals(11, map.computeIfPresent("rate") { _, old -> old + 10 })
        assertEquals(11, map["rate"])
    }
}
