/*
 * Function from an index to mapper(items[index]). The result is the same whatever kind holds, and
 * an index outside items throws.
 */
package app.export.menu

class IndexedItemMapper<T, R>(
    private val mapper: (T) -> R,
    private val items: List<T>,
    private val kind: Int
) : (Int) -> R {
    override fun invoke(p1: Int): R {
        when (kind) {
            0 -> {
                val item = items[p1]
                return mapper(item)
            }
            else -> {
                val item = items[p1]
                return mapper(item)
            }
        }
    }
}
