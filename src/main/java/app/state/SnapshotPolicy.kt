/*
 * Exposes structural equality typed for Any?, the form that SnapshotStateFactory.create accepts
 * and then narrows.
 */
package app.state

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

object SnapshotPolicy {
    /** Compose's default policy: a write of an equal value is no change. */
    val DEFAULT: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
