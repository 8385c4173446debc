package app.ui.components

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins the label to the parent's start, top and end, leaving its height free.
 */
internal object ConstrainToParentEdges : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
