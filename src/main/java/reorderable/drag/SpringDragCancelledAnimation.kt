package reorderable.drag

import app.media.drm.SnapshotStateFactory
import org.burnoutcrew.reorderable.DragCancelledAnimation
import org.burnoutcrew.reorderable.ItemPosition as DraggedItem
import androidx.compose.ui.geometry.Offset as c_2
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.animation.core.Animatable as b_2
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring

internal class SpringDragCancelledAnimation(flags: Int) : DragCancelledAnimation {

    val stiffness = 400.0f

    val offsetAnimatable = b_2(c_2.Zero, c_2.VectorConverter, null)

    val draggedItemState = SnapshotStateFactory.mutableStateOf<DraggedItem?>(
        value = null,
        policy = structuralEqualityPolicy()
    )

    override val position: DraggedItem?
        get() = draggedItemState.value

    override val offset: c_2
        get() = offsetAnimatable.value

    /**
     * The dragged item is set before the offset animation starts so readers see it for the whole
     * animation.
     */
    override suspend fun dragCancelled(draggedItem: DraggedItem, offset: c_2) {
        draggedItemState.value = draggedItem
        offsetAnimatable.snapTo(offset)
        offsetAnimatable.animateTo(
            targetValue = c_2.Zero,
            animationSpec = spring(
                stiffness = stiffness,
                visibilityThreshold = SnapshotStateFactory.offsetOf(0.5f, 0.5f),
            ),
        )
        // Cleared only after the animation call returns, so draggedItem stays non-null while the
        // offset animates.
        draggedItemState.value = null
    }
}
