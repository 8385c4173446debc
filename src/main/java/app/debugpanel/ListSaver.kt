package app.debugpanel

import O.Y0_2
import S.b0_2
import S.h_2
import app.actions.StateAction

internal class ListSaver(private val kind: Int, private val owner: Any) : (Any?, Any?) -> Any? {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (kind) {
      0 -> {
        val p1: h_2 = p1 as h_2
        val p2: Int = p2 as Int
        if ((p2 and 0xb) == 2 && p1.y()) {
          p1.e()
        } else {
          p1.f(-1536487900)
          var action: Any? = p1.g()
          // The StateAction is built only when p1.g() yields the marker, then stored through p1.w.
          if (action === h_2.a_2.a) {
            action = StateAction(owner as b0_2<Boolean>, 2)
            p1.w(action)
          }
          p1.C()
          Y0_2.a(action as () -> Unit, null, false, null, null, PickerComposables.subtitleLabel, p1, 196614, 30)
        }
        return Unit
      }
      else -> {
        // Any other kind saves a list: every non-null element must pass m.a, or
        // IllegalArgumentException is thrown.
        val m: b0.m_2 = p1 as b0.m_2
        val list1: Any = (owner as (b0.m_2, Any?) -> Any).invoke(m, p2)
        for (item in list1 as List<Any?>) {
          if (item != null) {
            if (!m.a(item)) {
              throw IllegalArgumentException("item can't be saved".toString())
            }
          }
        }
        // An empty list is saved as null; otherwise a copy of the list is returned.
        return if (list1.isNotEmpty()) ArrayList(list1) else null
      }
    }
  }
}
