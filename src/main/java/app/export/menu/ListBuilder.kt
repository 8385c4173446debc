/*
 * Fills a lazy list scope with one row per Entry, pairing per-index keys and content types with
 * ItemContent in Entry mode (kind 0).
 */
package app.export.menu

import androidx.compose.foundation.lazy.LazyListScope
import entries.Entry
import kotlin.jvm.internal.Lambda

class ListBuilder(
    @JvmField val items: List<Entry>,
    @JvmField val onItemClick: (Entry) -> Unit,
    ) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(p1: Any?): Unit {
        // The cast throws unless the caller passes a LazyListScope.
        val receiver = p1 as LazyListScope
        val source = items
        val size = source.size
        val key = EntryKey.INSTANCE
        val keyFactory = if (key != null) IndexedKey(key, source, 0) else null
        val contentType = IndexedType(EntryType.INSTANCE, 0, source)
        val content = ItemContent(source, onItemClick, 0)
        receiver.items(size, keyFactory, contentType) { content(this, it) }
    }
}
