/*
 * Installs tap handling for a Material3 SliderState on a pointer input scope. Each press passes
 * its offset to the slider's onPress. A completed tap then dispatches a zero raw delta and runs
 * gestureEndAction. The suppressions and the opt-in give access to the slider's experimental and
 * internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.lifecycle

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.SliderState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

class SliderTapCoroutine(
    private val slider: SliderState,
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        // detectTapGestures keeps handling gestures until the scope is cancelled; onPress fires on
        // every down, and onTap fires only when the pointer lifts without being cancelled.
        scope.detectTapGestures(
            onPress = TapOffsetCoroutine(slider),
            onTap = TapResetLambda(slider),
        )
    }

    class TapOffsetCoroutine(
        private val slider: SliderState,
    ) : suspend (PressGestureScope, Offset) -> Unit {
        override suspend fun invoke(gestureScope: PressGestureScope, offset: Offset) {
            // Mirror the tap position for right-to-left layouts
            // The offset is stored relative to rawOffset; e.g. width 300, RTL tap at x 50 gives
            // 250, minus rawOffset 100 gives 150.
            slider.onPress(offset)
        }
    }

    class TapResetLambda(
        private val slider: SliderState
    ) : (Offset) -> Unit {

        override fun invoke(offset: Offset) {
            slider.dispatchRawDelta(0f)
            slider.gestureEndAction.invoke()
        }
    }
}
