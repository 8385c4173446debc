package app.debugpanel

import androidx.compose.runtime.MutableState as b0_2

internal class ResetStateAction(private val state: b0_2<Boolean?>, private val kind: Int) : () -> Unit {
  override fun invoke() {
    // Kind 0 sets false; any other kind clears the state to null.
    when (kind) {
      0 -> state.value = false
      else -> state.value = null
    }
  }
}
