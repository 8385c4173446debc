package app.lifecycle

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

class SliderTapCoroutine(
    private val slider: SliderGestureState,
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        // detectTapGestures runs onPress on the down event and onTap on release, so pressOffset is
        // set before the reset.
        scope.detectTapGestures(
            onPress = TapOffsetCoroutine(slider),
            onTap = TapResetLambda(slider),
        )
    }

    class TapOffsetCoroutine(
        private val slider: SliderGestureState,
    ) : suspend (PressGestureScope, Offset) -> Unit {
        override suspend fun invoke(gestureScope: PressGestureScope, offset: Offset) {
            // Mirror the tap position for right-to-left layouts
            val position = if (slider.isRtl) slider.totalWidth - offset.x else offset.x
            // The offset is stored relative to rawOffset; e.g. width 300, RTL tap at x 50 gives
            // 250, minus rawOffset 100 gives 150.
            slider.pressOffset = position - slider.rawOffset
        }
    }

    class TapResetLambda(
        private val slider: SliderGestureState
    ) : (Offset) -> Unit {

        override fun invoke(offset: Offset) {
            // A zero delta is dispatched before gestureEndAction, so the end action runs last.
            slider.dispatchRawDelta(0f)
            slider.gestureEndAction.invoke()
        }
    }
}
