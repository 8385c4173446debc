/*
 * Invoking it sets the shared Compose state flag to true.
 */
package app.settings2

import androidx.compose.runtime.MutableState

class SetFlagTrueAction(
    private val flag: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        flag.value = true
    }
}
