// Stand-in for the parts of constraintlayout-compose (built for Android Compose, not the desktop
// jars) that the app calls: the ConstraintLayout composable with the inline DSL (createRefs,
// constrainAs, linkTo between start/end/top/bottom anchors with margins), the constraint set, the
// Measurer, the State over constraintlayout-core's solver state, and the tag parent data. The
// Measurer measures each child with wrap-content and places it from its links: a side linked to
// the parent or to an earlier child, centred where both sides of an axis are linked, and at the
// top-left corner where a side has no link, as ConstraintLayout does with unconstrained children.
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp

abstract class ConstraintLayoutBaseScope {
    /** A vertical line of a reference: its start (0) or end (1). */
    data class VerticalAnchor internal constructor(internal val id: Any, internal val side: Int)

    /** A horizontal line of a reference: its top (0) or bottom (1). */
    data class HorizontalAnchor internal constructor(internal val id: Any, internal val side: Int)
}

class ConstrainedLayoutReference(val id: Any) {
    val start = ConstraintLayoutBaseScope.VerticalAnchor(id, 0)
    val end = ConstraintLayoutBaseScope.VerticalAnchor(id, 1)
    val top = ConstraintLayoutBaseScope.HorizontalAnchor(id, 0)
    val bottom = ConstraintLayoutBaseScope.HorizontalAnchor(id, 1)
}

internal class Link(val targetId: Any, val targetSide: Int, val margin: Dp)

class VerticalAnchorable internal constructor() {
    internal var link: Link? = null

    /**
     * goneMargin is ignored in this stub. In ConstraintLayout it takes the place of margin while
     * the linked child is gone.
     */
    fun linkTo(anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Dp = 0.dp, goneMargin: Dp = 0.dp) {
        link = Link(anchor.id, anchor.side, margin)
    }
}

class HorizontalAnchorable internal constructor() {
    internal var link: Link? = null

    fun linkTo(anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Dp = 0.dp, goneMargin: Dp = 0.dp) {
        link = Link(anchor.id, anchor.side, margin)
    }
}

class ConstrainScope internal constructor(val id: Any) {
    val parent = ConstrainedLayoutReference(PARENT)
    val start = VerticalAnchorable()
    val end = VerticalAnchorable()
    val top = HorizontalAnchorable()
    val bottom = HorizontalAnchorable()

    internal companion object {
        val PARENT = Any()
    }
}

/**
 * Only four references can be destructured from createRefs in this stub, while
 * constraintlayout-compose offers component1 through component16.
 */
class ConstrainedLayoutReferences internal constructor(private val scope: ConstraintLayoutScope) {
    private fun ref() = scope.createRef()
    operator fun component1() = ref()
    operator fun component2() = ref()
    operator fun component3() = ref()
    operator fun component4() = ref()
}

/** What constrainAs records on a child: its reference and the block that links it. */
internal class ConstrainAsData(val ref: ConstrainedLayoutReference, val block: ConstrainScope.() -> Unit)

class ConstraintLayoutScope : ConstraintLayoutBaseScope() {
    private var nextId = 0

    internal fun reset() {
        nextId = 0
    }

    fun createRef() = ConstrainedLayoutReference(nextId++)

    fun createRefs() = ConstrainedLayoutReferences(this)

    fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier =
        this.then(object : ParentDataModifier {
            override fun Density.modifyParentData(parentData: Any?) = ConstrainAsData(ref, constrainBlock)
        })
}

interface ConstraintSet

class ConstraintSetForInlineDsl(val scope: ConstraintLayoutScope) : ConstraintSet {
    var knownDirty = true
}

class State(val density: Density) : androidx.constraintlayout.core.state.State()

interface ConstraintLayoutTagParentData {
    val constraintLayoutId: String
    val constraintLayoutTag: String
}

@Composable
fun ConstraintLayout(modifier: Modifier = Modifier, content: @Composable ConstraintLayoutScope.() -> Unit) {
    val scope = remember { ConstraintLayoutScope() }
    val measurer = remember { Measurer() }
    val constraintSet = remember { ConstraintSetForInlineDsl(scope) }
    Layout(content = { scope.reset(); scope.content() }, modifier = modifier) { measurables, constraints ->
        val size = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, 257, this)
        layout(size.width, size.height) { with(measurer) { performLayout(measurables) } }
    }
}

open class Measurer {
    private val placeables = mutableMapOf<Measurable, Placeable>()
    private val positions = mutableMapOf<Measurable, IntOffset>()

    /**
     * optimizationLevel is ignored and no solver runs. Children are placed one at a time in list
     * order, so a link to a child later in the list counts as no link. ConstraintLayout instead
     * solves all links together.
     */
    fun performMeasure(
        constraints: Constraints,
        layoutDirection: LayoutDirection,
        constraintSet: ConstraintSet,
        measurables: List<Measurable>,
        optimizationLevel: Int,
        measureScope: MeasureScope
    ): IntSize {
        placeables.clear()
        positions.clear()
        val childConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val scopes = measurables.map { measurable ->
            placeables[measurable] = measurable.measure(childConstraints)
            (measurable.parentData as? ConstrainAsData)?.let { data -> ConstrainScope(data.ref.id).apply(data.block) }
        }
        val width = constraints.constrainWidth(placeables.values.maxOfOrNull { it.width } ?: 0)
        // Each child's box on the axis, by reference id, for the children placed so far.
        val xs = mutableMapOf<Any, IntArray>(ConstrainScope.PARENT to intArrayOf(0, width))
        val tallest = constraints.constrainHeight(placeables.values.maxOfOrNull { it.height } ?: 0)
        val ys = mutableMapOf<Any, IntArray>(ConstrainScope.PARENT to intArrayOf(0, tallest))
        fun MeasureScope.place(first: Link?, second: Link?, size: Int, boxes: Map<Any, IntArray>): Int {
            val from = first?.let { link -> boxes[link.targetId]?.let { it[link.targetSide] + link.margin.roundToPx() } }
            val to = second?.let { link -> boxes[link.targetId]?.let { it[link.targetSide] - link.margin.roundToPx() } }
            return when {
                from != null && to != null -> from + (to - from - size) / 2
                from != null -> from
                to != null -> to - size
                else -> 0
            }
        }
        var height = 0
        measurables.forEachIndexed { index, measurable ->
            val placeable = placeables.getValue(measurable)
            val scope = scopes[index]
            val x = measureScope.place(scope?.start?.link, scope?.end?.link, placeable.width, xs)
            val y = measureScope.place(scope?.top?.link, scope?.bottom?.link, placeable.height, ys)
            positions[measurable] = IntOffset(x, y)
            if (scope != null) {
                xs[scope.id] = intArrayOf(x, x + placeable.width)
                ys[scope.id] = intArrayOf(y, y + placeable.height)
            }
            height = maxOf(height, y + placeable.height)
        }
        return IntSize(width, constraints.constrainHeight(height))
    }

    fun Placeable.PlacementScope.performLayout(measurables: List<Measurable>) {
        for (measurable in measurables) {
            placeables[measurable]?.placeRelative(positions[measurable] ?: IntOffset.Zero)
        }
    }
}
