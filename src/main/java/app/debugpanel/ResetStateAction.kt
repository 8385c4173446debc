/*
 * Clears a nullable boolean state when invoked: kind 0 writes false, and every other kind writes
 * null.
 */
package app.debugpanel

import androidx.compose.runtime.MutableState

internal class ResetStateAction(private val state: MutableState<Boolean?>, private val kind: Int) : () -> Unit {
  override fun invoke() {
    when (kind) {
      0 -> state.value = false
      else -> state.value = null
    }
  }
}
