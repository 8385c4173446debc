package app.export.menu

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ToggleOn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import records.Record

class StatefulContent(
    @JvmField val enabledState: MutableState<Boolean>,
    itemsState: State<out List<Record>>,
    @JvmField val selectedState: MutableState<List<Record>>,
    ) {

    /**
     * Unchecked cast from the covariant parameter so the field can be typed as
     * State<List<Record>>.
     */
    @JvmField val itemsState: State<List<Record>> = itemsState as State<List<Record>>

    /** The "Enabled" icon, then the section with its switch and its select-all button. */
    @Composable
    operator fun invoke() {
            Icon(Icons.Filled.ToggleOn, stringResource(2131886516))
            val enabledHolder = enabledState
            val enabled = enabledHolder.value
            // ToggleEnabled is rebuilt only when enabledHolder is another state.
            val onToggle = remember(enabledHolder) { ToggleEnabled(enabledHolder) }
            val itemsHolder = itemsState
            // ApplySelection is keyed only on itemsHolder. A new selectedState alone does not
            // rebuild it.
            val onSelectAll = remember(itemsHolder) { ApplySelection(itemsHolder, selectedState) }
            ToggleSection.show(enabled, onToggle, onSelectAll)
    }
}
