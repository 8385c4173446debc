package app.export.menu

import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.material3.MinimumInteractiveModifier
import androidx.compose.ui.Modifier
import entries.Entry
import handlers.PairClick
import kotlin.jvm.internal.Lambda
import options.Option
import options.OptionClick

class ItemContent(
    @JvmField val items: List<Any?>,
    @JvmField val callback: Any?,
    @JvmField val kind: Int,
    ) : Lambda<Unit>(4), (Any?, Any?, Any?, Any?) -> Unit {

    /**
     * Three layouts share this class, chosen by kind: 1 renders h7.j_2 pairs, 0 renders Entry rows
     * (as built by ListBuilder) and any other value renders Option rows.
     */
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?) {
        val emptyModifier = Modifier
        val horizontalAlignment = e0.b_2.a_2.l
        val verticalAlignment = e0.b_2.a_2.j
        val f = callback
        val items = items

        when {
            kind == 1 -> ({
                val itemScope = scope as B.c_2
                val idx = (index as Number).toInt()
                val composer = composer as S.h_2
                // merge the change flags of the item scope and the index
                var pc = (changed as Number).toInt()
                // Fill the empty scope slot (mask 14) with 4 or 2 and the empty index slot (mask
                // 112) with 32 or 16, depending on what composer.G and composer.i return.
                if ((pc and 14) == 0) pc = pc or if (composer.G(itemScope)) 4 else 2
                if ((pc and 112) == 0) pc = pc or if (composer.i(idx)) 32 else 16

                // 731 is 0b1011011011 and 146 is 2 + 16 + 128. The body is skipped only when the
                // flags match that exact pattern and composer.y() is true; otherwise composer.e()
                // runs instead.
                if ((pc and 731) != 146 || !composer.y()) {
                    // idx indexes straight into items, so an index past the list end throws. The
                    // cast fails when kind and the element type do not match.
                    val module = items[idx] as h7.j_2<*, *>
                    val title = module.b as String
                    val modifier3 = h0.e_2.g(emptyModifier, (composer.H(O.t2_2.a_5) as O.s2_2).c)
                    composer.f(715403477)
                    // The interaction source is created only when the slot still holds
                    // S.h_2.a_2.a, so later passes reuse the same instance.
                    var remembered = composer.g()
                    if (remembered === S.h_2.a_2.a) { remembered = z.m_2(); composer.w(remembered) }
                    val interactionSource = remembered as z.l_2
                    composer.C()
                    val ripple = N.p_2.a(true, 0.0f, composer, 6, 6)
                    composer.f(715403629)
                    val onSelect = callback as (Any?) -> Unit
                    // Both checks run, so the PairClick is rebuilt whenever either the callback or
                    // the module changes. Otherwise the remembered click would keep stale values.
                    val inputsChanged = composer.l(onSelect) or composer.G(module)
                    var rememberedAction = composer.g()
                    if (inputsChanged || rememberedAction === S.h_2.a_2.a) {
                        rememberedAction = PairClick(onSelect, module); composer.w(rememberedAction)
                    }
                    val onClick = rememberedAction as () -> Unit
                    composer.C()
                    val clickable = androidx.compose.foundation.g_2.a(modifier3, interactionSource, ripple, false, null, onClick, 28)
                    O.g3.b(title, androidx.compose.foundation.layout.e_2.m(androidx.compose.foundation.layout.e_2.l(androidx.compose.foundation.layout.e_2.i(clickable, Float.NaN, 48.0f), 48.0f), verticalAlignment, 2), 0L, 0L, null, null, null, 0L, null, S0.h_2(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130556)
                } else composer.e()
            })()
            kind != 0 -> ({
                var pc = (changed as Number).toInt()
                val idx = (index as Number).toInt()
                val itemScope = scope as B.c_2
                val composer = composer as S.h_2
                if ((pc and 14) == 0) pc = pc or if (composer.G(itemScope)) 4 else 2
                if ((pc and 112) == 0) pc = pc or if (composer.i(idx)) 32 else 16

                // Same flag pattern as kind 1: both the scope and index bits must be set before
                // the skip test can match.
                if ((pc and 731) != 146 || !composer.y()) {
                    val item = items[idx] as Option
                    // The click is built on every pass, not remembered, and carries both the index
                    // and the Option.
                    val onClick = OptionClick(f as c0.q_2<Option>, idx, item)
                    val baseModifier = h0.e_2.g(androidx.compose.foundation.layout.e_2.a.then(MinimumInteractiveModifier), (composer.H(O.t2_2.a_5) as O.s2_2).b)
                    val mod2 = androidx.compose.foundation.g_2.b(baseModifier, F0.i_2(1), onClick, 3)
                    val mod4 = androidx.compose.foundation.layout.d_2.h(mod2, 0.0f, 4.0f, 1)
                    composer.f(693286680)
                    val rowPolicy = A.w0_2.a(A.b_2.a, e0.b_2.a_2.i, composer)
                    composer.f(-1323940314)
                    val keyHash = composer.z()
                    val localMap = composer.p()
                    val constructor = z0.e_2.a_2.b_5
                    val rowContent = x0.s_2.b(mod4)
                    val missingApplier = composer.F() !is S.c_2
                    if (missingApplier) {
                        A.C0_2.B(); throw NullPointerException()
                    }
                    composer.x()
                    if (composer.o()) composer.q(constructor) else composer.r()
                    A.r0_2.W(composer, rowPolicy, z0.e_2.a_2.f_4)
                    A.r0_2.W(composer, localMap, z0.e_2.a_2.e_4)
                    val setKeyHash = z0.e_2.a_2.i
                    // Runs on the first pass, or when the stored value differs from keyHash.
                    if (composer.o() || !(composer.g() == keyHash)) {
                        B.u_2.n(keyHash, composer, keyHash, setKeyHash)
                    }
                    F0.v_2.o(0, rowContent, S.F0_2(composer), composer, 2058660585)
                    O.f0_2.a(item.icon, null, VerticalAlignElement(verticalAlignment), false, null, null, composer, 48, 56)
                    val mod5 = androidx.compose.foundation.layout.d_2.i(emptyModifier, 4.0f, 0.0f, 0.0f, 0.0f, 14)
                    composer.f(-483455358)
                    val columnPolicy = A.l_2.a(A.b_2.c, horizontalAlignment, composer)
                    composer.f(-1323940314)
                    val columnKeyHash = composer.z()
                    val columnLocalMap = composer.p()
                    val columnContent = x0.s_2.b(mod5)
                    val columnMissingApplier = composer.F() !is S.c_2
                    if (columnMissingApplier) {
                        A.C0_2.B(); throw NullPointerException()
                    }
                    composer.x()
                    // The column reuses the row's constructor and setKeyHash, so it is nested
                    // inside the row started above.
                    if (composer.o()) composer.q(constructor) else composer.r()
                    A.r0_2.W(composer, columnPolicy, z0.e_2.a_2.f_4)
                    A.r0_2.W(composer, columnLocalMap, z0.e_2.a_2.e_4)
                    if (composer.o() || !(composer.g() == columnKeyHash)) {
                        B.u_2.n(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    F0.v_2.o(0, columnContent, S.F0_2(composer), composer, 2058660585)
                    val typography = O.y3_2.a_5
                    val titleTypography = composer.H(typography) as O.x3_2
                    val titleStyle = titleTypography.h
                    O.g3.b(item.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65534)
                    val summaryTypography = composer.H(typography) as O.x3_2
                    val summaryStyle = summaryTypography.k
                    O.g3.b(item.summary, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, summaryStyle, composer, 0, 0, 65534)
                    // These closing calls must stay in this order and count to match the group and
                    // layout openings above, inner column first. Dropping or moving one breaks the
                    // pairing.
                    composer.C()
                    composer.E()
                    composer.C()
                    composer.C()
                    composer.C()
                    composer.E()
                    composer.C()
                    composer.C()
                } else composer.e()
            })()
            else -> ({
                var pc = (changed as Number).toInt()
                val idx = (index as Number).toInt()
                val itemScope = scope as B.c_2
                val composer = composer as S.h_2
                if ((pc and 14) == 0) pc = pc or if (composer.G(itemScope)) 4 else 2
                if ((pc and 112) == 0) pc = pc or if (composer.i(idx)) 32 else 16

                if ((pc and 731) != 146 || !composer.y()) {
                    val item = items[idx] as Entry
                    val minimumSize = MinimumInteractiveModifier
                    val modifier2 = androidx.compose.foundation.layout.e_2.a.then(minimumSize)
                    val baseModifier = h0.e_2.g(modifier2, (composer.H(O.t2_2.a_5) as O.s2_2).b)
                    composer.f(757605996)
                    var remembered = composer.g()
                    if (remembered === S.h_2.a_2.a) { remembered = z.m_2(); composer.w(remembered) }
                    val interactionSource = remembered as z.l_2
                    composer.C()
                    // Unlike kind 1, this ripple is built with false and mask 7.
                    val ripple = N.p_2.a(false, 0.0f, composer, 0, 7)
                    // Here the click is built on every pass, while the interaction source is
                    // remembered.
                    val mod3 = androidx.compose.foundation.g_2.a(baseModifier, interactionSource, ripple, false, null, ParamsClickAction(item, f as (Entry) -> Unit), 28)
                    val mod4 = androidx.compose.foundation.layout.d_2.h(mod3, 0.0f, 4.0f, 1)
                    composer.f(-483455358)
                    val columnPolicy = A.l_2.a(A.b_2.c, horizontalAlignment, composer)
                    composer.f(-1323940314)
                    val keyHash = composer.z()
                    val localMap = composer.p()
                    val constructor = z0.e_2.a_2.b_5
                    val columnContent = x0.s_2.b(mod4)
                    val missingApplier = composer.F() !is S.c_2
                    if (missingApplier) {
                        A.C0_2.B(); throw NullPointerException()
                    }
                    composer.x()
                    if (composer.o()) composer.q(constructor) else composer.r()
                    A.r0_2.W(composer, columnPolicy, z0.e_2.a_2.f_4)
                    A.r0_2.W(composer, localMap, z0.e_2.a_2.e_4)
                    val setKeyHash = z0.e_2.a_2.i
                    if (composer.o() || !(composer.g() == keyHash)) {
                        B.u_2.n(keyHash, composer, keyHash, setKeyHash)
                    }
                    F0.v_2.o(0, columnContent, S.F0_2(composer), composer, 2058660585)
                    val horizontalPadding = 8.0f
                    // Title and summary each get their own 8.0f-padded modifier. Only summaryStyle
                    // differs from the Option branch: it uses field l rather than k.
                    val mod5 = androidx.compose.foundation.layout.d_2.h(emptyModifier, horizontalPadding, 0.0f, 2)
                    val typography = O.y3_2.a_5
                    val titleTypography = composer.H(typography) as O.x3_2
                    val titleStyle = titleTypography.h
                    O.g3.b(item.title, mod5, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532)
                    val mod6 = androidx.compose.foundation.layout.d_2.h(emptyModifier, horizontalPadding, 0.0f, 2)
                    val summaryTypography = composer.H(typography) as O.x3_2
                    val summaryStyle = summaryTypography.l
                    O.g3.b(item.summary, mod6, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, summaryStyle, composer, 48, 0, 65532)
                    F8.k_2.g(composer)
                } else composer.e()
            })()
        }
    }
}
