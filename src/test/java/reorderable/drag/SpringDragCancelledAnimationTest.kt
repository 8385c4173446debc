/*
 * Drives dragCancelled with a fake MonotonicFrameClock that records the animation's position and
 * offset at each frame request and advances time by 16 ms a frame, so the spring settles without
 * real waiting. The item stays set throughout, and at the end the offset is zero and the position
 * null.
 */
package reorderable.drag

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.runBlocking
import org.burnoutcrew.reorderable.ItemPosition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SpringDragCancelledAnimationTest {
    @Test
    fun cancelledDragSpringsBackToPlace() {
        val animation = SpringDragCancelledAnimation(0)
        val item = ItemPosition(2, "voice")
        val seen = mutableListOf<Pair<ItemPosition?, Offset>>()
        val clock = object : MonotonicFrameClock {
            var time = 0L
            override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
                seen += animation.position to animation.offset
                time += 16_000_000L
                return onFrame(time)
            }
        }

        // runBlocking puts the clock into the coroutine context, where the animation's frame waits
        // find it.
        runBlocking(clock) { animation.dragCancelled(item, Offset(120f, -40f)) }

        assertTrue(seen.size > 2)
        assertTrue(seen.all { it.first == item })
        assertEquals(Offset(120f, -40f), seen.first().second)
        assertEquals(Offset.Zero, animation.offset)
        assertNull(animation.position)
    }
}
