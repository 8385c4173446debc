@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.layout

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.grid.LazyGridState as GridState
import androidx.compose.foundation.lazy.LazyListState as ListState
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState as ScrollSemantics
import androidx.compose.foundation.gestures.ScrollableState as Scrollable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.ui.semantics.CollectionInfo as CollectionSize

/**
 * Scroll semantics over either a [ListState] ([kind] == 0) or a
 * [GridState] (any other [kind]).
 */
class ScrollSource(
    val source: Scrollable,
    val reversed: Boolean,
    val kind: Int,
) : ScrollSemantics {

    /**
     * Returns the first visible index, not a total; rawOffset scales it by 500.
     */
    val itemCount: Int
        get() = when (kind) {
            0 -> (source as ListState).firstVisibleItemIndex
            1 -> (source as GridState).firstVisibleItemIndex
            else -> (source as GridState).firstVisibleItemIndex
        }

    /**
     * Pixel offset inside the first visible item.
     */
    val currentIndex: Int
        get() = when (kind) {
            0 -> (source as ListState).firstVisibleItemScrollOffset
            1 -> (source as GridState).firstVisibleItemScrollOffset
            else -> (source as GridState).firstVisibleItemScrollOffset
        }

    /**
     * True while content remains ahead; maxOffset then exceeds rawOffset by 100.
     */
    val canScroll: Boolean
        get() = when (kind) {
            0 -> (source as ListState).canScrollForward
            1 -> (source as GridState).canScrollForward
            else -> (source as GridState).canScrollForward
        }

    val range: CollectionSize
        get() = when (kind) {
            // Lists report ±1 instead of a slot count. Reversal swaps the two values.
            0 -> if (reversed) CollectionSize(-1, 1) else CollectionSize(1, -1)
            1 -> {
                // Grids use slotCount as the far end; reversal puts it first.
                val maxIndex = (source as GridState).slotsPerLine
                if (reversed) CollectionSize(maxIndex, 1) else CollectionSize(1, maxIndex)
            }
            else -> {
                val maxIndex = (source as GridState).slotsPerLine
                if (reversed) CollectionSize(maxIndex, 1) else CollectionSize(1, maxIndex)
            }
        }

    // Approximate position: 500 per leading index plus the offset within it.
    val rawOffset: Float
        get() = when (kind) {
            // Example: index 3 with offset 40 gives 3 * 500 + 40 = 1540.
            0, 1 -> (itemCount * 500 + currentIndex).let { it.toFloat() }
            else -> (itemCount * 500 + currentIndex).let { it.toFloat() }
        }

    override val maxScrollOffset: Float
        get() = if (canScroll) rawOffset + 100 else rawOffset

    suspend fun animateBy(offset: Float) {
        when (kind) {
            0 -> (source as ListState).animateScrollBy(offset)
            else -> (source as GridState).animateScrollBy(offset)
        }
    }

    override suspend fun scrollToItem(index: Int) {
        when (kind) {
            // Lists jump to the item with zero offset. Grids run a ScrollToItemTask at default
            // priority inside scroll.
            0 -> (source as ListState).scrollToItem(index, 0)
            else -> {
                val gridState = source as GridState
                gridState.scrollToItem(index, 0)
            }
        }
    }

    override val scrollOffset: Float
        get() = rawOffset

    override fun collectionInfo(): CollectionSize = range

    // Main-axis viewport size in pixels.
    override val viewport: Int
        get() = when (kind) {
            0 -> (source as ListState).layoutInfo.let { if (it.orientation == Orientation.Vertical) it.viewportSize.height else it.viewportSize.width }
            else -> (source as GridState).layoutInfo.let { if (it.orientation == Orientation.Vertical) it.viewportSize.height else it.viewportSize.width }
        }

    override val contentPadding: Int
        get() = when (kind) {
            0 -> (source as ListState).layoutInfo.let { it.beforeContentPadding + it.afterContentPadding }
            else -> (source as GridState).layoutInfo.let { it.beforeContentPadding + it.afterContentPadding }
        }
}
