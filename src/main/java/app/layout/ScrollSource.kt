/*
 * Exposes a list or grid scroll state to the lazy-layout semantics contract, so semantics can read
 * positions and trigger scrolls. Each member casts source according to kind, and a source of the
 * other type throws ClassCastException on first access. Positions are estimated from the first
 * visible index and its pixel offset rather than from measured content length. Scroll actions
 * delegate to the suspend functions of the underlying state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.layout

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.ui.semantics.CollectionInfo

/**
 * Scroll semantics over either a [LazyListState] ([kind] == 0) or a
 * [LazyGridState] (any other [kind]).
 */
class ScrollSource(
    val source: ScrollableState,
    val reversed: Boolean,
    val kind: Int,
) : LazyLayoutSemanticState {

    /**
     * Kinds 0 and 1 are the only explicit branches; every other value takes the grid path.
     */
    val firstVisibleItemIndex: Int
        get() = when (kind) {
            0 -> (source as LazyListState).firstVisibleItemIndex
            1 -> (source as LazyGridState).firstVisibleItemIndex
            else -> (source as LazyGridState).firstVisibleItemIndex
        }

    val firstVisibleItemScrollOffset: Int
        get() = when (kind) {
            0 -> (source as LazyListState).firstVisibleItemScrollOffset
            1 -> (source as LazyGridState).firstVisibleItemScrollOffset
            else -> (source as LazyGridState).firstVisibleItemScrollOffset
        }

    val canScrollForward: Boolean
        get() = when (kind) {
            0 -> (source as LazyListState).canScrollForward
            1 -> (source as LazyGridState).canScrollForward
            else -> (source as LazyGridState).canScrollForward
        }

    /**
     * Reported as one row or one column: a list gives 1 by -1, swapped to -1 by 1 when reversed; a
     * grid gives 1 row of slotsPerLine columns, swapped when reversed, so 3 slots per line give
     * CollectionInfo(1, 3) unless reversed.
     */
    val range: CollectionInfo
        get() = when (kind) {
            0 -> if (reversed) CollectionInfo(-1, 1) else CollectionInfo(1, -1)
            1 -> {
                val maxIndex = (source as LazyGridState).slotsPerLine
                if (reversed) CollectionInfo(maxIndex, 1) else CollectionInfo(1, maxIndex)
            }
            else -> {
                val maxIndex = (source as LazyGridState).slotsPerLine
                if (reversed) CollectionInfo(maxIndex, 1) else CollectionInfo(1, maxIndex)
            }
        }

    // Approximate position: 500 per leading index plus the offset within it.
    val rawOffset: Float
        get() = when (kind) {
            // Example: first visible index 3 with a 40 px offset gives 3 * 500 + 40 = 1540.
            0, 1 -> (firstVisibleItemIndex * 500 + firstVisibleItemScrollOffset).let { it.toFloat() }
            else -> (firstVisibleItemIndex * 500 + firstVisibleItemScrollOffset).let { it.toFloat() }
        }

    /**
     * Stays 100 above scrollOffset while more content lies ahead and equals it once
     * canScrollForward is false, so in the example above it reads 1640 while scrolling is possible
     * and 1540 at the end.
     */
    override val maxScrollOffset: Float
        get() = if (canScrollForward) rawOffset + 100 else rawOffset

    suspend fun animateBy(offset: Float) {
        when (kind) {
            0 -> (source as LazyListState).animateScrollBy(offset)
            else -> (source as LazyGridState).animateScrollBy(offset)
        }
    }

    /**
     * Jumps without animation and places the item at zero offset, for a list and a grid alike.
     */
    override suspend fun scrollToItem(index: Int) {
        when (kind) {
            0 -> (source as LazyListState).scrollToItem(index, 0)
            else -> {
                val gridState = source as LazyGridState
                gridState.scrollToItem(index, 0)
            }
        }
    }

    override val scrollOffset: Float
        get() = rawOffset

    override fun collectionInfo(): CollectionInfo = range

    // Main-axis viewport size in pixels.
    override val viewport: Int
        get() = when (kind) {
            // Takes height for a vertical layout and width otherwise, so the value follows the
            // scrolling axis.
            0 -> (source as LazyListState).layoutInfo.let { if (it.orientation == Orientation.Vertical) it.viewportSize.height else it.viewportSize.width }
            else -> (source as LazyGridState).layoutInfo.let { if (it.orientation == Orientation.Vertical) it.viewportSize.height else it.viewportSize.width }
        }

    override val contentPadding: Int
        get() = when (kind) {
            // Adds the leading and trailing main-axis padding, so 16 before and 24 after give 40.
            0 -> (source as LazyListState).layoutInfo.let { it.beforeContentPadding + it.afterContentPadding }
            else -> (source as LazyGridState).layoutInfo.let { it.beforeContentPadding + it.afterContentPadding }
        }
}
