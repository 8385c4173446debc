/*
 * Picks one of three small composables by kind. It shows either a remembered ValueAction icon
 * button for a boolean state, the current text of a string state in bodyMedium style, or the label
 * of a LabelHolder.
 */
package app.debugpanel

import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.actions.ValueAction
import app.labels.LabelHolder

internal class TextComposables(private val kind: Int, private val owner: Any) {
  @Composable
  operator fun invoke() {
    when (kind) {
      0 -> {
          // A ValueAction is built on the first composition only; later compositions reuse it.
          val action = remember { ValueAction(owner as MutableState<Boolean>, 2) }
          IconButton(action, content = PickerComposables.insertSymbolDialogIcon)
      }
      1 -> {
          // Reading value during composition makes this text recompose whenever the string state
          // changes.
          Text((owner as MutableState<String>).value, style = MaterialTheme.typography.bodyMedium)
      }
      else -> {
          Text((owner as LabelHolder).label)
      }
    }
    return Unit
  }
}
