/*
 * The restoring half of the Saver in rememberBottomSheetState, turning a saved value back into a
 * state.
 */
package sheet.state

object SheetStateRestorer {
    /**
     * Anything other than a SheetValue restores a default BottomSheetState.
     */
    val CONVERTER: (Any) -> BottomSheetState = { value ->
        val sheetValue = value as? SheetValue
        if (sheetValue != null) BottomSheetState(sheetValue) else BottomSheetState()
    }
}
