package app.layout

import gesture.ScrollPriority
import grid.GridState
import grid.ScrollToItemTask
import itemlayout.ScrollSemantics
import scroll.Scrollable
import scroll.animateScrollBy
import semantics.CollectionSize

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
            0 -> (source as ListState).firstVisibleIndex
            1 -> (source as GridState).firstVisibleIndex
            else -> (source as GridState).firstVisibleIndex
        }

    /**
     * Pixel offset inside the first visible item.
     */
    val currentIndex: Int
        get() = when (kind) {
            0 -> (source as ListState).firstVisibleOffset
            1 -> (source as GridState).firstVisibleOffset
            else -> (source as GridState).firstVisibleOffset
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

    override val range: CollectionSize
        get() = when (kind) {
            // Lists report ±1 instead of a slot count. Reversal swaps the two values.
            0 -> if (reversed) CollectionSize(-1, 1) else CollectionSize(1, -1)
            1 -> {
                // Grids use slotCount as the far end; reversal puts it first.
                val maxIndex = (source as GridState).slotCount
                if (reversed) CollectionSize(maxIndex, 1) else CollectionSize(1, maxIndex)
            }
            else -> {
                val maxIndex = (source as GridState).slotCount
                if (reversed) CollectionSize(maxIndex, 1) else CollectionSize(1, maxIndex)
            }
        }

    // Approximate position: 500 per leading index plus the offset within it.
    override val rawOffset: Float
        get() = when (kind) {
            // Example: index 3 with offset 40 gives 3 * 500 + 40 = 1540.
            0, 1 -> (itemCount * 500 + currentIndex).let { it.toFloat() }
            else -> (itemCount * 500 + currentIndex).let { it.toFloat() }
        }

    override val maxOffset: Float
        get() = if (canScroll) rawOffset + 100 else rawOffset

    override suspend fun animateBy(offset: Float) {
        when (kind) {
            0 -> (source as ListState).animateScrollBy(offset)
            else -> (source as GridState).animateScrollBy(offset)
        }
    }

    override suspend fun scrollToIndex(index: Int) {
        when (kind) {
            // Lists jump to the item with zero offset. Grids run a ScrollToItemTask at default
            // priority inside scroll.
            0 -> (source as ListState).scrollToItem(index, 0)
            else -> {
                val gridState = source as GridState
                gridState.scroll(ScrollPriority.Default, ScrollToItemTask(gridState, 0f, index, null))
            }
        }
    }
}
