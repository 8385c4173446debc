package reorderable.drag

import j0.c_2
import u0.s_2

/**
 * offset is nullable, so a drag can start without one.
 */
internal data class StartDrag(
    val id: s_2,
    val offset: c_2?,
)
