/*
 * A callback that copies each Boolean it receives into the shared expanded state.
 */
package app.ui.settings

import androidx.compose.runtime.MutableState

class MenuStateSetter(
    private val expanded: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        expanded.value = value
    }
}
