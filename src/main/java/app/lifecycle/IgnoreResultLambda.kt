package app.lifecycle

import androidx.compose.ui.semantics.SemanticsPropertyReceiver as PropertyReceiver

// Callback that ignores its receiver and does nothing
class IgnoreResultLambda : Function1<PropertyReceiver, Unit> {
    override fun invoke(receiver: PropertyReceiver) {
    }

    /**
     * One shared instance; it holds no state, so reusing it is harmless.
     */
    companion object {
        @JvmField
        val INSTANCE = IgnoreResultLambda()
    }
}
