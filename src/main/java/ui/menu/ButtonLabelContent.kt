package ui.menu

class ButtonLabelContent(val label: String) : (A.x0_2, S.h_2, Int) -> Unit {
    override fun invoke(
        TextButton: A.x0_2,
        composer: S.h_2,
        i: Int
    ) {
        // When the 0x51 bits equal 16 and composer.y() holds, the label is not redrawn.
        if ((i and 0x51) == 16 && composer.y()) {
            composer.e()
        } else {
            K.A_2.b(
                label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070
            )
        }
    }
}
