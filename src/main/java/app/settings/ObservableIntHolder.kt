/*
 * Holds an IntValue in snapshot state with the default policy and exposes its wrapped Int;
 * onChange is lateinit and must be set before use.
 */
package app.settings

import app.media.drm.SnapshotStateFactory
import app.state.SnapshotPolicy

class ObservableIntHolder(
    initialValue: IntValue
) : IntHolder {
    lateinit var onChange: (IntValue) -> Boolean

    val stateHolder = SnapshotStateFactory.create(initialValue, SnapshotPolicy.DEFAULT)

    override fun getCurrentValue(): Int {
        return stateHolder.value.value
    }
}
