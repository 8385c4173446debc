/*
 * No-argument action that copies the source state's current list into the target holder each time
 * it is invoked.
 */
package app.export.menu

import kotlin.jvm.internal.Lambda
import model.ListItem
import state.MutableStateHolder
import state.ReadState

class CopyListStateAction(
    val source: ReadState<out List<ListItem>>,
    val target: MutableStateHolder<List<ListItem>>,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        target.value = source.value
    }
}
