/*
 * Turns an untyped numeric value into a Float, passes it through roundToDecimals with 2, and
 * forwards the result to the callback.
 */
package app.export.menu

import app.functions.roundToDecimals
import kotlin.jvm.internal.Lambda

class FloatValueLambda(
    private val callback: (Float) -> Unit
) : Lambda<Unit>(1), (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        val value: Float = roundToDecimals(2, (p1 as Number).toFloat())
        callback(value)
    }
}
