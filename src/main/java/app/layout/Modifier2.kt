package app.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.util.packInts
import androidx.compose.animation.core.FiniteAnimationSpec as MotionSpec
import androidx.compose.animation.core.spring as springSpec
import androidx.compose.ui.unit.IntOffset as IntPair

interface Modifier2 {
    
    /**
     * The default spring uses stiffness 400 and settles within one unit in both packed components.
     */
    fun modify(
        modifier: Modifier,
        spec: MotionSpec<IntPair> = springSpec(stiffness = 400f, visibilityThreshold = IntPair(packInts(1, 1)))
    ): Modifier
}
