package app.debugpanel

import O.Y0_2
import O.g3
import O.x3_2
import O.y3_2
import S.b0_2
import S.h_2
import app.actions.ValueAction
import app.labels.LabelHolder

internal class TextComposables(private val kind: Int, private val owner: Any) : (Any?, Any?) -> Any? {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (kind) {
      0 -> {
        val p1: h_2 = p1 as h_2
        val p2: Int = p2 as Int
        if ((p2 and 0xb) == 2 && p1.y()) {
          p1.e()
        } else {
          p1.f(-1536487363)
          // A ValueAction is built only when p1.g() returns the marker, then stored with p1.w so
          // later calls reuse it.
          var action: Any? = p1.g()
          if (action === h_2.a_2.a) {
            action = ValueAction(owner as b0_2<Boolean>, 2)
            p1.w(action)
          }
          p1.C()
          Y0_2.a(action as () -> Unit, null, false, null, null, PickerComposables.footerLabel, p1, 196614, 30)
        }
      }
      1 -> {
        val p1: h_2 = p1 as h_2
        val p2: Int = p2 as Int
        if ((p2 and 0xb) == 2 && p1.y()) {
          p1.e()
        } else {
          // Kind 1 shows the current string in owner; the final branch shows the label of a
          // LabelHolder.
          g3.b((owner as b0_2<String>).value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (p1.H(y3_2.a_5) as x3_2).k, p1, 0, 0, 65534)
        }
      }
      else -> {
        val p1: h_2 = p1 as h_2
        val p2: Int = p2 as Int
        if ((p2 and 0xb) == 2 && p1.y()) {
          p1.e()
        } else {
          g3.b((owner as LabelHolder).label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 0, 0, 131070)
        }
      }
    }
    // Every kind returns Unit, so callers get no value back.
    return Unit
  }
}
