/*
 * A zero-argument callback, usable as an onClick, that writes a Compose Boolean state each time it
 * runs.
 */
package app.actions

import androidx.compose.runtime.MutableState

/** Opens what [state] shows: kind 2 sets it, any other kind turns it over. */
class StateAction(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = if (kind == 2) true else !state.value
    }
}
