package app.debugpanel

import O.Y0_2
import S.b0_2
import S.h_2
import app.actions.StateAction

internal class AnimatedVisibilityContent(private val visible: b0_2<Boolean>) : (u.s_2, h_2, Int) -> Unit {
  override fun invoke(`$receiver`: u.s_2, p1: h_2, p2: Int) {
    p1.f(-102639396)
    // StateAction kind 3 is built only when p1.g() returns the marker, then reused.
    var action: Any? = p1.g()
    if (action === h_2.a_2.a) {
      action = StateAction(visible, 3)
      p1.w(action)
    }
    p1.C()
    Y0_2.a(action as () -> Unit, null, false, null, null, PickerComposables.primaryIcon, p1, 196614, 30)
  }
}
