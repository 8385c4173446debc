/*
 * An option row's data and a click handler that toggles the option in a snapshot list.
 */
package options

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.vector.ImageVector

/** An option row: its [icon], then its [title] over its [summary]. */
class Option(val icon: ImageVector, val title: String, val summary: String)

/**
 * A click on the option row at [index]: the option is a checkbox whose checked state is its
 * presence in [selected], so the click takes it out of the list or puts it in, whatever its [index].
 */
class OptionClick(
    private val selected: SnapshotStateList<Option>,
    index: Int,
    private val option: Option,
) : () -> Unit {
    override fun invoke() {
        // Option has no equals, so remove matches this very instance; add runs only when remove
        // found nothing, so a click never adds a second copy.
        if (!selected.remove(option)) selected.add(option)
    }
}
