package app.ui.settings

import androidx.compose.runtime.MutableState as b0_2

class CloseMenuAction(private val expanded: b0_2<Boolean>) :
    () -> Unit {
    /**
     * Every call closes the menu by setting expanded to false.
     */
    override fun invoke() {
        expanded.value = false
    }
}
