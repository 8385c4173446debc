/*
 * Saves a sheet state as its current SheetValue, mapping each of the three values to itself.
 */
package sheet.state

import androidx.compose.runtime.saveable.SaverScope

object SheetStateSaver {
    val SAVER: (SaverScope, BottomSheetState) -> SheetValue = { scope, state ->
        when (state.currentValue) {
            SheetValue.Expanded -> SheetValue.Expanded
            SheetValue.Peeked -> SheetValue.Peeked
            SheetValue.Collapsed -> SheetValue.Collapsed
        }
    }
}
