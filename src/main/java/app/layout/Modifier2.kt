package app.layout

import androidx.compose.ui.Modifier
import geometry.packInts
import motion.MotionSpec
import motion.springSpec
import units.IntPair

interface Modifier2 {
    
    /**
     * The default spring uses stiffness 400 and settles within one unit in both packed components.
     */
    fun modify(
        modifier: Modifier,
        spec: MotionSpec<IntPair> = springSpec(stiffness = 400f, threshold = IntPair(packInts(1, 1)))
    ): Modifier
}
