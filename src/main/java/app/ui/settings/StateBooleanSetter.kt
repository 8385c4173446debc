/*
 * A callback that writes each received Boolean straight into the wrapped state.
 */
package app.ui.settings

import androidx.compose.runtime.MutableState

class StateBooleanSetter(
    private val state: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
