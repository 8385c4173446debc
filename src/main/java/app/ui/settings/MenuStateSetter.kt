package app.ui.settings

import androidx.compose.runtime.MutableState as b0_2

/**
 * Function object that writes each received Boolean to expanded.
 */
class MenuStateSetter(
    private val expanded: b0_2<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        expanded.value = p1
    }
}
