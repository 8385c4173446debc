/*
 * Emits one menu entry directly through composer calls: an outer group, a row whose content lambda
 * receives StableLibrary(item), and a second row holding a button that runs onClick and shows text
 * through ButtonLabelContent. Each of the three groups follows the same sequence: read a key hash
 * and locals, take the nodeFactory branch or the other one depending on composer.o(), then write
 * policy, locals and key hash through W and n. The setter values and nodeFactory are read once in
 * the first block and reused by the later two.
 */
package ui.menu

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.d_2
import library.LibraryItem
import library.stable.StableLibrary

class MenuItemComposable(
    private val text: String,
    private val item: LibraryItem,
    private val colors: MenuItemColors,
    private val onClick: () -> Unit,
    private val content: (StableLibrary, S.h_2, Int) -> Unit,
    private val rowScope: w.j0_2
) : (S.h_2, Int) -> Unit {
    override fun invoke(composer: S.h_2, changed: Int) {
        // The whole body is skipped only when composer.y() holds and changed masked with 0xb
        // equals 2; for example changed = 6 gives 6 and 11 = 2 and can skip, while changed = 3
        // gives 3 and always renders.
        if ((changed and 0xb) == 2 && composer.y()) {
            composer.e()
        } else {
            // Column: a scrollable row with the item content, then a row with the text button
            composer.f(-483455358)
            // Also passed as the button's modifier and as the base of the scrolled row modifier.
            val modifier = androidx.compose.ui.e_2.a_2.a
            val columnPolicy = A.l_2.a(A.b_2.c, e0.b_2.a_2.l, composer)
            composer.f(-1323940314)
            val columnKeyHash = composer.z()
            val columnLocals = composer.p()
            val nodeFactory = z0.e_2.a_2.b_5
            val columnContent = x0.s_2.b(modifier)
            if (composer.F() !is S.c_2) {
                A.C0_2.B()
            }
            composer.x()
            if (composer.o()) {
                composer.q(nodeFactory)
            } else {
                composer.r()
            }
            val setPolicy = z0.e_2.a_2.f_4
            A.r0_2.W(composer, columnPolicy, setPolicy)
            val setLocals = z0.e_2.a_2.e_4
            A.r0_2.W(composer, columnLocals, setLocals)
            val setKeyHash = z0.e_2.a_2.i
            // The key hash is rewritten either on the creation branch or when the value read back
            // from composer.g() differs from the one just taken from composer.z().
            if (composer.o() || composer.g() != columnKeyHash) {
                B.u_2.n(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            F0.v_2.o(0, columnContent, S.F0_2(composer), composer, 2058660585)

            val scrolled = w.i0_2.e(modifier, rowScope)
            // Shared by the item row, through d_2.f, and the button row, through d_2.g with a
            // trailing 2.
            val spacing = 8f
            val rowModifier = A.m_2.m(d_2.f(scrolled, spacing))
            composer.f(1098475987)
            val rowPolicy = A.z_2.c(composer)
            composer.f(-1323940314)
            val rowKeyHash = composer.z()
            val rowLocals = composer.p()
            val rowContent = x0.s_2.b(rowModifier)
            if (composer.F() !is S.c_2) {
                A.C0_2.B()
            }
            composer.x()
            if (composer.o()) {
                composer.q(nodeFactory)
            } else {
                composer.r()
            }
            A.r0_2.W(composer, rowPolicy, setPolicy)
            A.r0_2.W(composer, rowLocals, setLocals)
            if (composer.o() || composer.g() != rowKeyHash) {
                B.u_2.n(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            rowContent(S.F0_2(composer), composer, 0)
            composer.f(2058660585)
            // A new StableLibrary wrapper around item is built on every pass.
            content(StableLibrary(item), composer, 0)
            composer.C()
            composer.E()
            composer.C()
            composer.C()

            val end = e0.b_2.a_2.n
            val buttonRowModifier = d_2.g(HorizontalAlignElement(end), spacing, 2)
            composer.f(1098475987)
            val buttonRowPolicy = A.z_2.c(composer)
            composer.f(-1323940314)
            val buttonRowKeyHash = composer.z()
            val buttonRowLocals = composer.p()
            val buttonRowContent = x0.s_2.b(buttonRowModifier)
            if (composer.F() !is S.c_2) {
                A.C0_2.B()
            }
            composer.x()
            if (composer.o()) {
                composer.q(nodeFactory)
            } else {
                composer.r()
            }
            A.r0_2.W(composer, buttonRowPolicy, setPolicy)
            A.r0_2.W(composer, buttonRowLocals, setLocals)
            if (composer.o() || composer.g() != buttonRowKeyHash) {
                B.u_2.n(buttonRowKeyHash, composer, buttonRowKeyHash, setKeyHash)
            }
            F0.v_2.o(0, buttonRowContent, S.F0_2(composer), composer, 2058660585)
            val defaultButtonPadding = K.c_2.a
            val buttonContentColor = colors.buttonContentColor()
            composer.f(182742216)
            // The same transparent value fills the first and third slots of K.k_2, next to
            // buttonContentColor and the derived disabledContentColor.
            val transparent = k0.t_2.g
            val themeColors = K.h_2.a_5
            val disabledBase = ((composer.H(themeColors) as K.g_2).k.value as k0.t_2).a
            composer.f(621183615)
            composer.f(-1528360391)
            val localContentColor = (composer.H(K.j_2.a_5) as k0.t_2).a
            if ((composer.H(themeColors) as K.g_2).c()) {
                A.r0_2.O(localContentColor)
            } else {
                A.r0_2.O(localContentColor)
            }
            composer.C()
            composer.C()
            // Computed from disabledBase, the value read from the theme colors' k field, and the
            // factor 0.38f.
            val disabledContentColor = k0.t_2.b(0.38f, disabledBase)
            val buttonColors = K.k_2(transparent, buttonContentColor, transparent, disabledContentColor)
            composer.C()
            val label = a0.b_2.b(composer, -2089293894, ButtonLabelContent(text))
            composer.f(288797557)
            composer.f(-492369756)
            // When composer.g() returns the sentinel S.h_2.a_2.a, a new z.m_2() is created and
            // handed to composer.w; any other value is cast and used as is.
            var interactionSource = composer.g()
            if (interactionSource === S.h_2.a_2.a) {
                interactionSource = z.m_2()
                composer.w(interactionSource)
            }
            composer.C()
            val source = interactionSource as z.l_2
            val shape = (composer.H(K.w_2.a_5) as K.v_2).a
            val buttonPadding = K.c_2.d
            // The button is always passed true, the shared modifier, the shape read from K.w_2.a_5
            // and padding K.c_2.d, with null in two slots.
            K.d_2.a(
                onClick, modifier, true, source, null, shape, null, buttonColors, buttonPadding, label,
                composer, 805306368, 0
            )
            composer.C()
            composer.C()
            composer.E()
            composer.C()
            composer.C()
            composer.C()
            composer.E()
            composer.C()
            composer.C()
        }
    }
}
