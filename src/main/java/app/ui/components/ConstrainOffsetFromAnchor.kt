/*
 * Constraint block that centers a composable horizontally in its parent and links its top to the
 * anchor's bottom with a -12 dp margin.
 */
package app.ui.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainOffsetFromAnchor(private val anchor: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(anchor.bottom, (-12).dp)
    }
}
