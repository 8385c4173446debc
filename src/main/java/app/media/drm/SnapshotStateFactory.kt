package app.media.drm

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf

object SnapshotStateFactory {
    /** A snapshot state holding [value], whose writes are compared by [policy]. */
    @Suppress("UNCHECKED_CAST")
    fun <T> create(value: T, policy: SnapshotMutationPolicy<Any?>): MutableState<T> =
        mutableStateOf(value, policy as SnapshotMutationPolicy<T>)
}
