package app.debugpanel

import S.b0_2
import android.graphics.Typeface
import app.pages.PageState

internal class FontLoader(private val first: Any, private val kind: Int, private val second: Any) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        val e: PageState = p1 as PageState
        (first as b0_2<Boolean>).value = false
        (second as b0_2<PageState>).value = e
      }
      else -> {
        val resolver: M0.e_2 = first as M0.e_2
        val request: M0.r_2 = second as M0.r_2
        // An M0.h_2 family is rejected with NullPointerException before any lookup is made.
        if (request.a is M0.h_2) {
          throw NullPointerException()
        }
        val family = request.a
        val platform = resolver.e.a
        // A null or M0.b_2 family goes to platform.d; an unmatched family type yields null.
        val typeface: Typeface? = when {
          family == null || family is M0.b_2 -> {
            platform.d(request.b, request.c)
          }
          family is M0.m_2 -> {
            platform.b(family, request.b, request.c)
          }
          family is M0.n_2 -> {
            (family.c as P0.f_2).a()
          }
          else -> {
            null
          }
        }
        // A null typeface ends with the "Could not load font" error.
        return M0.s_2.a_2((typeface ?: error("Could not load font")), true)
      }
    }
    return Unit
  }
}
