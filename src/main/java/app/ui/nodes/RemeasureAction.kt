@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.ui.nodes

import androidx.compose.ui.node.LayoutNodeLayoutDelegate as i_2
import androidx.compose.ui.unit.Constraints

class RemeasureAction(
    private val layoutNode: i_2,
    private val constraints: Long,
) : () -> Unit {
    override fun invoke() {
        // The !! throws NullPointerException when Q0() returns null.
        layoutNode.outerCoordinator.lookaheadDelegate!!.measure(Constraints(constraints))
    }
}
