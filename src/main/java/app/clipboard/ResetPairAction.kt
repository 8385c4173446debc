/*
 * Zero-argument callback that resets the shared string pair state to two empty strings.
 */
package app.clipboard

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class ResetPairAction(
    private val pairState: MutableState<Pair<String, String>>
) : () -> Unit, Lambda<Unit>(0) {
    override fun invoke() {
        pairState.value = Pair("", "")
    }
}
