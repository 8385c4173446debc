package app.layout

import itemlayout.VisibleRange

/**
 * Visible item range of a [ListState], widened by [offset] on both sides.
 */
class ItemRangeInfo(
    val owner: ListState,
    val offset: Int,
) : VisibleRange {

    override val itemCount: Int
        get() = owner.layoutInfo.totalItemCount

    /**
     * Never below 0.
     */
    override val minIndex: Int
        get() = Math.max(0, owner.firstVisibleIndex - offset)

    /**
     * last() throws NoSuchElementException on an empty list, so check hasItems first. Example: 10
     * items, last visible 8, offset 3 gives 9.
     */
    override val lastIndex: Int
        get() = Math.min(itemCount - 1, owner.layoutInfo.visibleItems.last().index + offset)

    override val hasItems: Boolean
        get() = owner.layoutInfo.visibleItems.isNotEmpty()

    override fun invalidate() {
        owner.remeasurement?.forceRemeasure()
    }
}
