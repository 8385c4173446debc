/*
 * Zero-argument callback that writes the pair captured at construction, first then second, into
 * the given pair state.
 */
package app.clipboard

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class SetPairState(
    private val first: String,
    private val second: String,
    private val pairState: MutableState<Pair<String, String>>
) : () -> Unit, Lambda<Unit>(0) {
    override fun invoke() {
        pairState.value = Pair(first, second)
    }
}
