/*
 * Zero-argument callback that sets the given boolean state back to false.
 */
package app.clipboard

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class ResetFlagAction(
    private val flag: MutableState<Boolean>
) : () -> Unit, Lambda<Unit>(0) {
    override fun invoke() {
        flag.value = false
    }
}
