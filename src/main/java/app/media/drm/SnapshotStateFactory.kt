/*
 * Small helpers that build Compose snapshot states, offsets and snapshot flows. Inside the object,
 * the call in create resolves to the object's own mutableStateOf. That is why that function names
 * Compose's mutableStateOf in full rather than calling itself. create narrows a policy typed for
 * Any?, such as SnapshotPolicy.DEFAULT, with an unchecked cast.
 */
package app.media.drm

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.flow.Flow

object SnapshotStateFactory {
    /** A snapshot state holding [value], whose writes are compared by [policy]. */
    @Suppress("UNCHECKED_CAST")
    fun <T> create(value: T, policy: SnapshotMutationPolicy<Any?>): MutableState<T> =
        mutableStateOf(value, policy as SnapshotMutationPolicy<T>)

    /** A snapshot state holding [value], whose writes are compared by [policy]. */
    fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy)

    /** The offset ([x], [y]). */
    fun offsetOf(x: Float, y: Float): Offset = Offset(x, y)

    /** A flow of what [block] reads, emitted again whenever a snapshot state it read changes. */
    fun <T> createFlow(block: () -> T): Flow<T> = snapshotFlow(block)
}
