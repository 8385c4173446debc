/*
 * Checks that mapKey lowercases keys on every write path and on reads, so mixed-case writes share
 * one entry.
 */
package app.cache

import org.junit.Assert.assertEquals
import org.junit.Test

class KeyTransformingMapTest {
    private class LowerCaseMap : KeyTransformingMap<String, Int>() {
        override fun mapKey(key: Any?): String = (key as String).lowercase()
    }

    @Test
    fun mapKeepsItsKeysTransform() {
        val map = LowerCaseMap()
        map["Rate"] = 1
        map.putAll(mapOf("PITCH" to 2, "Volume" to 3))
        map.compute("RATE") { key, old -> assertEquals("rate", key); old!! + 10 }
        map.merge("pitch", 5, Int::plus)

        // rate is 1+10, pitch is 2+5 and volume stays 3; copying into a HashMap compares the
        // stored keys rather than lookups.
        assertEquals(mapOf("rate" to 11, "pitch" to 7, "volume" to 3), HashMap(map))
        assertEquals(3, map["VOLUME"])
    }
}
