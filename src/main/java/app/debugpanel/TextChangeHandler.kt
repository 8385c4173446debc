/*
 * On each text change, it first passes the raw input to onChanged, then stores the transformed
 * text in state.
 */
package app.debugpanel

import androidx.compose.runtime.MutableState

internal class TextChangeHandler(
  private val onChanged: (String) -> Unit,
  private val transform: (String) -> String,
  private val state: MutableState<String>,
) : (String) -> Unit {
  override fun invoke(it: String) {
    onChanged.invoke(it)
    state.value = transform.invoke(it)
  }
}
