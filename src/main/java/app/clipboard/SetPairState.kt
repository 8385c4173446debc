package app.clipboard

import S.b0_2
import kotlin.jvm.internal.Lambda

internal class SetPairState(
    private val first: String,
    private val second: String,
    private val pairState: b0_2<Pair<String, String>>
) : () -> Unit, Lambda<Unit>(0) {
    /**
     * Both values are written as one Pair, replacing the previous pair whole.
     */
    override fun invoke() {
        val e = Pair(first, second)
        pairState.value = e
    }
}
