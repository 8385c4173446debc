/*
 * A zero-argument callback that overwrites a Compose Boolean state without reading it, so repeated
 * calls change nothing.
 */
package app.actions

import androidx.compose.runtime.MutableState

/** Closes what [state] shows: kind 2 clears it, any other kind sets it. */
class ValueAction(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = kind != 2
    }
}
