package app.export.menu

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda

// Pins the constrained element to the parent's top and end edges
object ConstraintAlignBlock : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    /**
     * This object holds no state, so one instance can serve every call site.
     */
    override operator fun invoke(constrainScope: ConstrainScope): Unit {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
