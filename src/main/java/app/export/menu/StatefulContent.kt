package app.export.menu

import kotlin.jvm.internal.Lambda
import records.Record

class StatefulContent(
    @JvmField val enabledState: S.b0_2<Boolean>,
    itemsState: S.a1_2<out List<Record>>,
    @JvmField val selectedState: S.b0_2<List<Record>>,
    ) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    /**
     * Unchecked cast from the covariant parameter so the field can be typed as
     * S.a1_2<List<Record>>.
     */
    @JvmField val itemsState: S.a1_2<List<Record>> = itemsState as S.a1_2<List<Record>>

    override fun invoke(p0: Any?, p1: Any?): Unit {
        val composer = p0 as S.h_2

        // 11 is 0b1011. The content is skipped only when the masked flags equal 2 and composer.y()
        // is true.
        if (((p1 as Number).toInt() and 11) == 2 && composer.y()) {
            composer.e()
        } else {
            O.Z0_2.b(M.V_2.a(), J8.f_2.J(composer, 2131886516), null, 0L, composer, 0, 12)
            val enabledHolder = enabledState
            val enabled = enabledHolder.value
            composer.f(2076881180)
            val cond = composer.G(enabledHolder)
            var delegate = composer.g()
            val comp = S.h_2.a_2.a
            // ToggleEnabled is rebuilt when composer.G reports a change for enabledHolder, or when
            // the slot is still S.h_2.a_2.a.
            if (cond || delegate === comp) {
                delegate = ToggleEnabled(enabledHolder)
                composer.w(delegate)
            }
            val thenValue = delegate as () -> Unit
            composer.C()
            composer.f(2076881243)
            val itemsHolder = itemsState
            val cond2 = composer.G(itemsHolder)
            var selectedVal = composer.g()
            // ApplySelection is keyed only on itemsHolder. A new selectedState alone does not
            // rebuild it.
            if (cond2 || selectedVal === comp) {
                selectedVal = ApplySelection(itemsHolder, selectedState)
                composer.w(selectedVal)
            }
            val elseValue = selectedVal as () -> Unit
            composer.C()
            ToggleSection.show(enabled, thenValue, elseValue, composer, 0)
        }
    }
}
