/*
 * Passes each slider value to the caller first, then sends an accessibility event when the value
 * reaches either end.
 */
package app.ui.components

import app.utils.AccessibilityUtils

internal class SliderValueChangeListener(
    private val onValueChange: (Float) -> Unit,
    private val range: ClosedFloatingPointRange<Float>,
    private val view: android.view.View,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        onValueChange.invoke(value)
        // Exact equality: for a range of 0f..1f only 0f or 1f triggers, 0.999f does not.
        if (value == range.start || value == range.endInclusive) {
            AccessibilityUtils.sendSliderEdgeEvent(view)
        }
    }
}
