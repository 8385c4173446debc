package app.debugpanel

import androidx.compose.runtime.MutableState as b0_2

internal class StateSetter(private val state: b0_2<String>) : (String) -> Unit {
  override fun invoke(it: String) {
    // Stores the text as given, with no transform, unlike TextChangeHandler.
    state.value = it
  }
}
