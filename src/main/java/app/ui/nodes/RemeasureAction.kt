/*
 * A no-argument callback. When invoked, it measures the lookahead delegate of layoutDelegate's
 * outer coordinator with Constraints rebuilt from the packed constraints Long given at
 * construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.ui.nodes

import androidx.compose.ui.node.LayoutNodeLayoutDelegate
import androidx.compose.ui.unit.Constraints

class RemeasureAction(
    private val layoutDelegate: LayoutNodeLayoutDelegate,
    private val constraints: Long,
) : () -> Unit {
    override fun invoke() {
        // The !! throws NullPointerException when lookaheadDelegate is null.
        layoutDelegate.outerCoordinator.lookaheadDelegate!!.measure(Constraints(constraints))
    }
}
