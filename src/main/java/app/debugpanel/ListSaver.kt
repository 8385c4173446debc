package app.debugpanel

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaverScope
import app.actions.StateAction

internal class ListSaver(private val kind: Int, private val owner: Any) : (Any?, Any?) -> Any? {
  /** Kind 0: an icon button whose StateAction (kind 2, built once) opens what owner shows. */
  @Composable
  operator fun invoke() {
    val action = remember { StateAction(owner as MutableState<Boolean>, 2) }
    IconButton(action, content = PickerComposables.insertSymbolIcon)
  }

  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (kind) {
      else -> {
        // Any other kind saves a list: every non-null element must pass scope.canBeSaved, or
        // IllegalArgumentException is thrown.
        val scope: SaverScope = p1 as SaverScope
        val list: Any = (owner as (SaverScope, Any?) -> Any).invoke(scope, p2)
        for (item in list as List<Any?>) {
          if (item != null) {
            if (!scope.canBeSaved(item)) {
              throw IllegalArgumentException("item can't be saved")
            }
          }
        }
        // An empty list is saved as null; otherwise a copy of the list is returned.
        return if (list.isNotEmpty()) ArrayList(list) else null
      }
    }
  }
}
