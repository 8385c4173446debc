/*
 * With kind 0 the list is indexed, so an out-of-range index throws; other kinds always give null.
 */
package app.lists

/** The content type of a lazy list's item at an index: kind 0 the item itself, other kinds one type for all. */
class IndexedContentType<T>(private val items: List<T>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = if (kind == 0) items[index] else null
}
