/*
 * A callable holding two states and used as a click action: for kind 0 it closes the rule menu and
 * records the picked rule.
 */
package app.debugpanel

import androidx.compose.runtime.MutableState
import app.pages.NamedRule

internal class RulePickAction(private val shown: Any, private val kind: Int, private val picked: Any) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        // The casts throw ClassCastException unless p1 is a NamedRule and both states hold the
        // expected types.
        val rule: NamedRule = p1 as NamedRule
        (shown as MutableState<Boolean>).value = false
        (picked as MutableState<NamedRule>).value = rule
      }
      else -> {
        // The other kind, Compose's font resolution for Android typefaces, lives in Compose itself.
        throw IllegalArgumentException("No font action of kind $kind")
      }
    }
    return Unit
  }
}
