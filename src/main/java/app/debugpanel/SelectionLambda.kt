package app.debugpanel

import app.model.SymbolItem

internal class SelectionLambda(private val kind: Int, private val target: Any) : (Any?, Any?) -> Any? {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (kind) {
      // Kind 0 passes only the SymbolItem to target, then returns Unit.
      0 -> {
        val p1: SymbolItem = p1 as SymbolItem
        val p2: String = p2 as String
        (target as (SymbolItem) -> Unit).invoke(p1)
        return Unit
      }
      else -> {
        // Any other kind compares two J.t_2 values against target, an x0.p_2; other argument types
        // make the casts throw.
        val p1: J.t_2 = p1 as J.t_2
        val p2: J.t_2 = p2 as J.t_2
        val root: x0.p_2 = target as x0.p_2
        val c1: x0.p_2? = p1.i()
        val c2: x0.p_2? = p2.i()
        // When i() gives null, the position falls back to j0.c_2.b, the same default passed to
        // root.u.
        val pos1: Long = if (c1 != null) root.u(c1, j0.c_2.b) else j0.c_2.b
        val pos2: Long = if (c2 != null) root.u(c2, j0.c_2.b) else j0.c_2.b
        // Same row: order by the other coordinate, else by row.
        return if (j0.c_2.e(pos1) == j0.c_2.e(pos2)) {
          s0.d_2.p(java.lang.Float.valueOf(j0.c_2.d(pos1)), java.lang.Float.valueOf(j0.c_2.d(pos2)))
        } else {
          s0.d_2.p(java.lang.Float.valueOf(j0.c_2.e(pos1)), java.lang.Float.valueOf(j0.c_2.e(pos2)))
        }
      }
    }
  }
}
