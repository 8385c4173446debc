package app.debugpanel

import androidx.compose.runtime.MutableState as b0_2
import app.pages.NamedRule

internal class FontLoader(private val first: Any, private val kind: Int, private val second: Any) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        val e: NamedRule = p1 as NamedRule
        (first as b0_2<Boolean>).value = false
        (second as b0_2<NamedRule>).value = e
      }
      else -> {
        // The other kind, Compose's font resolution for Android typefaces, lives in Compose itself.
        throw IllegalArgumentException("No font action of kind $kind")
      }
    }
    return Unit
  }
}
