/*
 * Data class pairing a pointer id with an offset that may be null.
 */
package reorderable.drag

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId

internal data class StartDrag(
    val id: PointerId,
    val offset: Offset?,
)
