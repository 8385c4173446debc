package reorderable.drag

import androidx.compose.ui.geometry.Offset as c_2
import androidx.compose.ui.input.pointer.PointerId as s_2

/**
 * offset is nullable, so a drag can start without one.
 */
internal data class StartDrag(
    val id: s_2,
    val offset: c_2?,
)
