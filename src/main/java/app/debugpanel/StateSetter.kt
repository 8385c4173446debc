/*
 * Writes each string it receives straight into the held MutableState.
 */
package app.debugpanel

import androidx.compose.runtime.MutableState

internal class StateSetter(private val state: MutableState<String>) : (String) -> Unit {
  override fun invoke(it: String) {
    state.value = it
  }
}
