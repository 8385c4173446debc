package reorderable.drag

import app.media.drm.SnapshotStateFactory
import j0.c_2
import snapshot.SnapshotPolicy
import v.b_2
import v.h0_2
import v.l_2

internal class SpringDragCancelledAnimation(flags: Int) : DragCancelledAnimation {

    val stiffness = 400.0f

    val offsetAnimatable = b_2(c_2.b, h0_2.f_4, null)

    val draggedItemState = SnapshotStateFactory.mutableStateOf<DraggedItem?>(
        value = null,
        policy = SnapshotPolicy.structural
    )

    override val draggedItem: DraggedItem?
        get() = draggedItemState.value

    override val animatedOffset: c_2
        get() = offsetAnimatable.d()

    /**
     * The dragged item is set before the offset animation starts so readers see it for the whole
     * animation.
     */
    override suspend fun dragCancelled(draggedItem: DraggedItem, offset: c_2) {
        draggedItemState.value = draggedItem
        offsetAnimatable.f(offset)
        offsetAnimatable.b(
            targetValue = c_2.b,
            animationSpec = l_2.c(
                stiffness = stiffness,
                visibilityThreshold = SnapshotStateFactory.offsetOf(0.5f, 0.5f),
            ),
        )
        // Cleared only after the animation call returns, so draggedItem stays non-null while the
        // offset animates.
        draggedItemState.value = null
    }
}
