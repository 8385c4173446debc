package app.clipboard

import S.b0_2
import kotlin.jvm.internal.Lambda

internal class ResetFlagAction(
    private val flag: b0_2<Boolean>
) : () -> Unit, Lambda<Unit>(0) {
    /**
     * Always writes false, even when the flag is already false.
     */
    override fun invoke() {
        flag.value = false
    }
}
