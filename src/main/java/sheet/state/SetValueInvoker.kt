/*
 * Launches a coroutine that moves a bottom sheet to a target value, then clears its pending action
 * and records the new value.
 */
package sheet.state

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.compose.animation.core.AnimationSpec

class SetValueInvoker(
    private val scope: CoroutineScope,
    private val expanded: Boolean,
    private val sheetState: BottomSheetState,
    private val targetValue: SheetValue,
    private val animationSpec: AnimationSpec<Float>
) {
    operator fun invoke(): Job {
        return scope.launch {
            // Expanded sheets animate by value; otherwise the target's anchor offset is looked up
            // and animated to directly.
            if (expanded) {
                sheetState.animateSheet(targetValue, animationSpec)
            } else {
                val targetOffset = sheetState.anchorsOf(targetValue).offset
                sheetState.animateTo(targetOffset)
            }
            sheetState.pendingAction = BottomSheetState.PendingAction.None
            sheetState.value = targetValue
        }
    }
}
