/*
 * Stores first and second when built, and on each call replaces the pair state's value with
 * Pair(first, second).
 */
package app.clipboard

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class SetPairValue(
    private val first: String,
    private val second: String,
    private val pairState: MutableState<Pair<String, String>>
) : () -> Unit, Lambda<Unit>(0) {
    override fun invoke() {
        pairState.value = Pair(first, second)
    }
}
