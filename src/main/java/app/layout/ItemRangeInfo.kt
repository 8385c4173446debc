@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.layout

import androidx.compose.foundation.gestures.snapping.singleAxisViewportSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsState
import androidx.compose.foundation.lazy.visibleItemsAverageSize

/**
 * Visible item range of a [LazyListState], widened by [offset] on both sides.
 */
class ItemRangeInfo(
    val owner: LazyListState,
    val offset: Int,
) : LazyLayoutBeyondBoundsState {

    override val itemCount: Int
        get() = owner.layoutInfo.totalItemsCount

    /**
     * Never below 0.
     */
    override val firstPlacedIndex: Int
        get() = Math.max(0, owner.firstVisibleItemIndex - offset)

    /**
     * last() throws NoSuchElementException on an empty list, so check hasItems first. Example: 10
     * items, last visible 8, offset 3 gives 9.
     */
    override val lastPlacedIndex: Int
        get() = Math.min(itemCount - 1, owner.layoutInfo.visibleItemsInfo.last().index + offset)

    override val hasVisibleItems: Boolean
        get() = owner.layoutInfo.visibleItemsInfo.isNotEmpty()

    /**
     * Visible items that fit in the viewport at their average size, at least 1; 0 with none
     * visible.
     */
    override fun itemsPerViewport(): Int {
        if (owner.layoutInfo.visibleItemsInfo.isEmpty()) return 0
        val averageSize = owner.layoutInfo.visibleItemsAverageSize()
        if (averageSize == 0) return 0
        return (owner.layoutInfo.singleAxisViewportSize / averageSize).coerceAtLeast(1)
    }

    fun invalidate() {
        owner.remeasurement?.forceRemeasure()
    }
}
