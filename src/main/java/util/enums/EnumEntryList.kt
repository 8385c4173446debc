/*
 * Presents an enum array as a read-only serializable List; contains and indexOf check only the
 * slot at the element's ordinal, by identity, so they assume entries is in ordinal order.
 */
package util.enums

import java.io.Serializable
import kotlin.collections.AbstractList

class EnumEntryList<T>(@PublishedApi internal val entries: Array<T>) : AbstractList<T>(), Serializable
        where T : Enum<T> {
    override val size: Int get() = entries.size

    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun contains(element: T): Boolean {
        // The entry at the element's ordinal must be this very instance.
        val ordinal = element.ordinal
        // getOrNull turns an ordinal past the end into false instead of an exception.
        return entries.getOrNull(ordinal) === element
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    override fun lastIndexOf(element: T): Int = indexOf(element)
}
