/*
 * Declares a single operation that applies an offset animation spec to a modifier. Implementations
 * choose how an item moves into its place, and callers may pass their own spec.
 */
package app.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.util.packInts
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntOffset

interface ItemPlacementModifier {
    
    /**
     * The default spring uses stiffness 400 and settles within one unit in both packed components.
     */
    fun modify(
        modifier: Modifier,
        spec: FiniteAnimationSpec<IntOffset> = spring(stiffness = 400f, visibilityThreshold = IntOffset(packInts(1, 1)))
    ): Modifier
}
