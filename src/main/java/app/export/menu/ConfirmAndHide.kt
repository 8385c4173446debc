package app.export.menu

import kotlin.jvm.internal.Lambda

class ConfirmAndHide(
    @JvmField val visibleState: S.b0_2<Boolean>,
    @JvmField val action: () -> Unit,
    ) : Lambda<Unit>(0), () -> Unit {

    override fun invoke(): Unit {
        // action runs first. If it throws, visibleState keeps its old value.
        action.invoke()
        visibleState.value = true
    }
}
