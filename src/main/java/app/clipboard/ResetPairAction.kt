package app.clipboard

import S.b0_2
import kotlin.jvm.internal.Lambda

internal class ResetPairAction(
    private val pairState: b0_2<Pair<String, String>>
) : () -> Unit, Lambda<Unit>(0) {
    /**
     * Both halves become empty strings in one assignment, never separately.
     */
    override fun invoke() {
        val e = Pair("", "")
        pairState.value = e
    }
}
