/*
 * Provides the Enabled section's controls and the callables they trigger. The switch calls
 * onToggle, which ToggleEnabled can serve by inverting a MutableState. The select-all button can
 * use ApplySelection, which puts the current record list into the selected state.
 */
package app.export.menu

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import records.Record

/** The section beside the "Enabled" icon: a switch showing [enabled], and a select-all button. */
object ToggleSection {
    @Composable
    fun show(enabled: Boolean, onToggle: () -> Unit, onSelectAll: () -> Unit) {
        // The switch's new checked value is discarded, so the state changes only through onToggle.
        Switch(checked = enabled, onCheckedChange = { onToggle() })
        IconButton(onSelectAll) { Icon(Icons.Filled.SelectAll, null) }
    }
}

/** Turns [enabled] over. */
class ToggleEnabled(private val enabled: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        enabled.value = !enabled.value
    }
}

/** Selects every record [items] holds now. */
class ApplySelection(private val items: State<List<Record>>, private val selected: MutableState<List<Record>>) : () -> Unit {
    override fun invoke() {
        // Takes the list that items holds at the moment of the click; a later list placed in items
        // is not picked up.
        selected.value = items.value
    }
}
