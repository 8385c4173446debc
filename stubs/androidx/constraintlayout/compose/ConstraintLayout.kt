// Stand-in for the parts of constraintlayout-compose (built for Android Compose, not the desktop
// jars) that the app calls: the inline-DSL scope and constraint set, the Measurer, the State over
// constraintlayout-core's solver state, and the tag parent data. This scope offers no constraint
// DSL, so no child can be constrained: the Measurer does what ConstraintLayout does with
// unconstrained children, measuring each with wrap-content and placing it at the top-left corner.
package androidx.constraintlayout.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

class ConstraintLayoutScope

interface ConstraintSet

class ConstraintSetForInlineDsl(val scope: ConstraintLayoutScope) : ConstraintSet {
    var knownDirty = true
}

class State(val density: Density) : androidx.constraintlayout.core.state.State()

interface ConstraintLayoutTagParentData {
    val constraintLayoutId: String
    val constraintLayoutTag: String
}

open class Measurer {
    private val placeables = mutableMapOf<Measurable, Placeable>()

    fun performMeasure(
        constraints: Constraints,
        layoutDirection: LayoutDirection,
        constraintSet: ConstraintSet,
        measurables: List<Measurable>,
        optimizationLevel: Int,
        measureScope: MeasureScope
    ): IntSize {
        placeables.clear()
        val childConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        var width = 0
        var height = 0
        for (measurable in measurables) {
            val placeable = measurable.measure(childConstraints)
            placeables[measurable] = placeable
            width = maxOf(width, placeable.width)
            height = maxOf(height, placeable.height)
        }
        return IntSize(constraints.constrainWidth(width), constraints.constrainHeight(height))
    }

    fun Placeable.PlacementScope.performLayout(measurables: List<Measurable>) {
        for (measurable in measurables) {
            placeables[measurable]?.place(0, 0)
        }
    }
}
