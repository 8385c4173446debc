/*
 * Provides the key and content-type selectors for lazy rows of entries as single function
 * instances visible from Java. Keys are entry ids, which must be unique within one list because
 * lazy lists reject duplicate keys.
 */
package app.export.menu

import entries.Entry

/** The key of an entry row: the entry's id. */
object EntryKey {
    @JvmField
    val INSTANCE: (Entry) -> Any = { it.id }
}

/** The content type of an entry row: none, as LazyListScope.items gives by default. */
object EntryType {
    @JvmField
    val INSTANCE: (Entry) -> Any? = { null }
}

/** A row's key from the item at the row's index: IndexedItemMapper's kind 0. */
typealias IndexedKey<T, R> = IndexedItemMapper<T, R>

/** A row's content type from the item at the row's index: SwitchedLambda's kind 0. */
typealias IndexedType = SwitchedLambda
