/*
 * Click handler that sets flag to true; repeated calls change nothing further.
 */
package app.export.menu

import androidx.compose.runtime.MutableState

class SetFlagAction(private val flag: MutableState<kotlin.Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = true
    }
}
