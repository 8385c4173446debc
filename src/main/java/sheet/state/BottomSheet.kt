/*
 * Keeps a sheet state across recreation and draws a clickable header over a body whose height
 * follows the state's animated offset. The body box is SheetHeight times the offset and clips
 * whatever overflows. A collapsed sheet therefore shows nothing of its body, although the content
 * lambda is still composed.
 */
package sheet.state

import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.dp

/** A sheet state that survives recreation: only its value is saved. */
@Composable
fun rememberBottomSheetState(initialValue: SheetValue): BottomSheetState =
    rememberSaveable(saver = Saver(SheetStateSaver.SAVER, SheetStateRestorer.CONVERTER)) { BottomSheetState(initialValue) }

/**
 * A bottom sheet under [header]: a click on the header opens it one step (collapsed, peeked,
 * expanded) and closes it from expanded; its body is [SheetContent].
 */
@Composable
fun BottomSheet(state: BottomSheetState, header: @Composable () -> Unit) {
    val scope = rememberCoroutineScope()
    // Worked out on each composition from currentValue, so a click uses the value seen when the
    // sheet last composed.
    val next = when (state.currentValue) {
        SheetValue.Collapsed -> SheetValue.Peeked
        SheetValue.Peeked -> SheetValue.Expanded
        SheetValue.Expanded -> SheetValue.Collapsed
    }
    Surface(tonalElevation = 2.dp) {
        Column(Modifier.fillMaxWidth()) {
            Box(Modifier.fillMaxWidth().clickable {
                // The pending move is marked before the invoker is built; the invoker is then
                // called at once with the next value and a default tween.
                state.pendingAction = BottomSheetState.PendingAction.Move
                SetValueInvoker(scope, true, state, next, tween())()
            }.padding(16.dp)) { header() }
            // Example: Peeked's offset of 0.4 gives 320 dp × 0.4 = 128 dp of body.
            Box(Modifier.fillMaxWidth().height(SheetHeight * state.offset).clipToBounds()) {
                // Peeked and Collapsed both show the collapsed content.
                if (state.currentValue == SheetValue.Expanded) SheetComposables.ContentExpandedLambda()
                else SheetComposables.ContentCollapsedLambda()
            }
        }
    }
}

private val SheetHeight = 320.dp
