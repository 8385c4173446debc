package app.ui.nodes

import androidx.compose.ui.node.i_2

class RemeasureAction(
    private val layoutNode: i_2,
    private val constraints: Long,
) : () -> Unit {
    override fun invoke() {
        // The !! throws NullPointerException when Q0() returns null.
        layoutNode.a().Q0()!!.d(constraints)
    }
}
