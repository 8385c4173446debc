package app.lifecycle

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Callback that ignores its receiver and does nothing
class IgnoreResultLambda : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
    }

    /**
     * One shared instance; it holds no state, so reusing it is harmless.
     */
    companion object {
        @JvmField
        val INSTANCE = IgnoreResultLambda()
    }
}
