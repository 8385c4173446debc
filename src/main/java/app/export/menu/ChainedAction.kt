/*
 * Combines two no-argument actions into one function that runs first, then second.
 */
package app.export.menu

import kotlin.jvm.internal.Lambda

class ChainedAction(
    @JvmField val first: () -> Unit,
    @JvmField val second: () -> Unit,
    ) : Lambda<Unit>(0), () -> Unit {

    override fun invoke(): Unit {
        first.invoke()
        second.invoke()
    }
}
