package app.ui.settings

import androidx.compose.runtime.MutableState as b0_2

/**
 * Function object that stores every received Boolean in state.
 */
class StateBooleanSetter(
    private val state: b0_2<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        state.value = p1
    }
}
