/*
 * A callback that sets the shared expanded state to false when invoked.
 */
package app.ui.settings

import androidx.compose.runtime.MutableState

class CloseMenuAction(private val expanded: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
