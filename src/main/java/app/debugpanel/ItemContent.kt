package app.debugpanel

import O.Y0_2
import S.h_2

internal class ItemContent(private val onClick: () -> Unit) : (B.c_2, h_2, Int) -> Unit {
  override fun invoke(`$receiver`: B.c_2, p1: h_2, p2: Int) {
    if ((p2 and 0x51) == 16 && p1.y()) {
      p1.e()
    } else {
      val modifier = androidx.compose.foundation.layout.e_2.h(androidx.compose.ui.e_2.a_2.a, 48f)
      // onClick is handed through unchanged, with SymbolRowComposables.titleLabel as content.
      Y0_2.a(onClick, modifier, false, null, null, SymbolRowComposables.titleLabel, p1, 196656, 28)
    }
  }
}
