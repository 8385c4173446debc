/*
 * Serves two separate roles chosen by what target holds: a scroll scope that measures and moves a
 * LazyListState, and a Gson object constructor that allocates a Class without running a
 * constructor. Distance estimates use the average size of the visible items, and snapping
 * repositions the list and then forces a remeasure. kind changes only toString, and the
 * no-argument constructor builds kind 4 around a new StateHolder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.layout

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.ObjectConstructor
import state.StateHolder
import kotlin.math.abs

/**
 * Target's type must match the member used: LazyListState for scroll members, String for kind 2
 * toString, Class for createInstance, StateHolder for stateHolder. Any other use throws
 * ClassCastException.
 */
class StateAdapter(
    val kind: Int,
    val target: Any?,
) : LazyLayoutScrollScope, ObjectConstructor<Any?> {

    val stateHolder: StateHolder
        get() = target as StateHolder

    constructor() : this(4, StateHolder())

    override val itemCount: Int
        get() = (target as LazyListState).layoutInfo.totalItemsCount

    override val firstVisibleItemScrollOffset: Int
        get() = (target as LazyListState).firstVisibleItemScrollOffset

    override val firstVisibleItemIndex: Int
        get() = (target as LazyListState).firstVisibleItemIndex

    val averageItemSize: Int
        get() {
            val layoutInfo = (target as LazyListState).layoutInfo
            // Integer mean of the visible sizes plus spacing: sizes 90, 110 and 95 with spacing 8
            // give 295 / 3 = 98, then 106. Needs at least one visible item, because an empty list
            // divides by zero.
            val baseSize = layoutInfo.visibleItemsInfo.let { children -> children.sumOf { it.size } / children.size }
            return baseSize + layoutInfo.mainAxisItemSpacing
        }

    override val lastVisibleItemIndex: Int
        get() = (target as LazyListState).layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0

    fun getPositionOffset(index: Int): Int {
        val layoutInfo = (target as LazyListState).layoutInfo
        // Returns 0 for an index that is not visible, the same value as an item placed at offset
        // 0.
        return layoutInfo.visibleItemsInfo.find { it.index == index }?.offset ?: 0
    }

    /**
     * Average size times the index gap, plus offset clamped to one average item, minus the current
     * scroll offset. With average 100, first visible 2 at offset 30, index 5 and offset -150, the
     * result is 300 - 100 - 30 = 170.
     */
    override fun calculateDistanceTo(index: Int, offset: Int): Int {
        val avg = averageItemSize
        val sign = if (offset < 0) -1 else 1
        val clamped = sign * minOf(abs(offset), avg)
        return avg * (index - firstVisibleItemIndex) + clamped - (target as LazyListState).firstVisibleItemScrollOffset
    }

    override fun snapToItem(index: Int, offset: Int) {
        val listState = target as LazyListState
        // Skips the internal remeasure and requests one afterwards; with no remeasurement
        // attached, the position is set but no remeasure happens.
        listState.snapToItemIndexInternal(index, offset, forceRemeasure = false)
        listState.remeasurement?.forceRemeasure()
    }

    override fun toString(): String = when (kind) {
        2 -> {
            val name = target as String
            val sb = java.lang.StringBuilder("<").append(name).append('>')
            sb.toString()
        }
        else -> super.toString()
    }

    override fun construct(): Any? {
        val cls = target as Class<*>
        // Any allocation failure is rethrown as RuntimeException, with the original exception kept
        // as cause.
        return try { UnsafeAllocator.INSTANCE.newInstance(cls) } catch (e: Exception) {
            throw java.lang.RuntimeException(
                "Unable to create instance of $cls. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                e,
            )
        }
    }

    // Scrolls the list directly; returns the pixels consumed.
    override fun scrollBy(pixels: Float): Float = (target as LazyListState).dispatchRawDelta(pixels)
}
