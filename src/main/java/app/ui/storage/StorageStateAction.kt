/*
 * Callback that, when run, puts the given ContentState into the holder, replacing whatever it held
 * before.
 */
package app.ui.storage

import content.ContentState
import state.MutableStateHolder

/** Shows [state] in [holder] when run; [kind] 1 is the only kind built. */
class StorageStateAction(
    private val holder: MutableStateHolder<Any?>,
    private val kind: Int,
    private val state: ContentState,
) : () -> Unit {
    override fun invoke() {
        holder.value = state
    }
}
