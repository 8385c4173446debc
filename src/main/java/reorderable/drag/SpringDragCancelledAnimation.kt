/*
 * Plays the return animation after a drag is cancelled. dragCancelled records the dragged item,
 * moves the animated offset to where the drag stopped, springs it back to zero, then clears the
 * item. While that suspend call runs, position and offset expose the item and the current offset.
 */
package reorderable.drag

import app.media.drm.SnapshotStateFactory
import org.burnoutcrew.reorderable.DragCancelledAnimation
import org.burnoutcrew.reorderable.ItemPosition
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring

internal class SpringDragCancelledAnimation(flags: Int) : DragCancelledAnimation {

    val stiffness = Spring.StiffnessMediumLow

    val offsetAnimatable = Animatable(Offset.Zero, Offset.VectorConverter, null)

    val draggedItemState = SnapshotStateFactory.mutableStateOf<ItemPosition?>(
        value = null,
        policy = structuralEqualityPolicy()
    )

    override val position: ItemPosition?
        get() = draggedItemState.value

    override val offset: Offset
        get() = offsetAnimatable.value

    override suspend fun dragCancelled(draggedItem: ItemPosition, offset: Offset) {
        draggedItemState.value = draggedItem
        // snapTo sets the offset without animating, so the spring starts from the given offset.
        offsetAnimatable.snapTo(offset)
        offsetAnimatable.animateTo(
            targetValue = Offset.Zero,
            animationSpec = spring(
                stiffness = stiffness,
                visibilityThreshold = Offset.VisibilityThreshold,
            ),
        )
        draggedItemState.value = null
    }
}
