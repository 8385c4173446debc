/*
 * Draws a slider with optional step buttons on each side and a caller-drawn label, arranged with
 * ConstraintLayout. Slider is a plain-text front that forwards everything to
 * SliderWithCustomLabel, which does the layout. Drags reach the Material 3 slider through
 * SliderValueChangeListener with the raw onValueChange. Button presses go through onDecrease and
 * onIncrease into onClampedValueChange instead. Every step is computed from the value last passed
 * in, so the caller must feed each reported value back as value.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayout

/**
 * Plain-text variant: the visible text is hidden from accessibility services and passed on as the
 * label, so it is announced once through the slider's semantics.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Slider(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    value: Float,
    onValueChange: (Float) -> Unit,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0,
    onValueChangeFinished: (() -> Unit)? = null,
    showStepButtons: Boolean = true,
    stepSize: Float = 0.01f,
    largeStep: Float = 0.1f,
    // Clamps the new value to the slider's range before reporting it
    onClampedValueChange: (Float) -> Unit = remember(valueRange, onValueChange) {
        { newValue: Float ->
            when {
                // Out-of-range values snap to the nearer end. With 0f..1f, 0.995 + 0.01 reports
                // 1.0 and 0.005 - 0.01 reports 0.0.
                newValue < valueRange.start -> onValueChange(valueRange.start)
                newValue > valueRange.endInclusive -> onValueChange(valueRange.endInclusive)
                else -> onValueChange(newValue)
            }
        }
    },
    onDecrease: (Boolean) -> Unit = remember(value, onClampedValueChange, largeStep, stepSize) {
        { large: Boolean ->
            val step = if (large) largeStep else stepSize
            // false steps by stepSize and true by largeStep, so with the defaults 0.5 becomes 0.49
            // or 0.4. The lambda is keyed on value so it never subtracts from a stale position.
            onClampedValueChange(value - step)
        }
    },
    onIncrease: (Boolean) -> Unit = remember(value, onClampedValueChange, largeStep, stepSize) {
        { large: Boolean ->
            val step = if (large) largeStep else stepSize
            // Same as onDecrease but upward. Range clamping is left to onClampedValueChange.
            onClampedValueChange(value + step)
        }
    },
    text: String,
) {
    // The lambdas built by this function's defaults are passed on as they are, so
    // SliderWithCustomLabel's own default versions are never used on this path.
    SliderWithCustomLabel(
        modifier = modifier,
        enabled = enabled,
        value = value,
        onValueChange = onValueChange,
        valueRange = valueRange,
        steps = steps,
        onValueChangeFinished = onValueChangeFinished,
        showStepButtons = showStepButtons,
        stepSize = stepSize,
        largeStep = largeStep,
        onClampedValueChange = onClampedValueChange,
        onDecrease = onDecrease,
        onIncrease = onIncrease,
        label = text,
    ) {
        // Hidden from accessibility so the text isn't read twice. It reaches the slider and
        // buttons through label instead.
        Text(text, modifier = Modifier.semantics { invisibleToUser() })
    }
}

/**
 * Takes the same parameters as Slider, but the visible label can be any composable drawn in a Box.
 * The string label is used only for the semantics of the slider and its buttons, so with the
 * default it gives them an empty string.
 */
@Composable
fun SliderWithCustomLabel(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    value: Float,
    onValueChange: (Float) -> Unit,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0,
    onValueChangeFinished: (() -> Unit)? = null,
    showStepButtons: Boolean = true,
    stepSize: Float = 0.01f,
    largeStep: Float = 0.1f,
    // Clamps the new value to the slider's range before reporting it
    onClampedValueChange: (Float) -> Unit = remember(valueRange, onValueChange) {
        { newValue: Float ->
            when {
                // For example, with valueRange 0f..10f, 10.5 reports 10, -0.2 reports 0 and 4.2
                // passes through unchanged.
                newValue < valueRange.start -> onValueChange(valueRange.start)
                newValue > valueRange.endInclusive -> onValueChange(valueRange.endInclusive)
                else -> onValueChange(newValue)
            }
        }
    },
    onDecrease: (Boolean) -> Unit = remember(onClampedValueChange, value, largeStep, stepSize) {
        { large: Boolean ->
            val step = if (large) largeStep else stepSize
            // value is captured when the lambda is remembered. Two presses before the caller
            // passes a new value back therefore both step from the same starting point.
            onClampedValueChange(value - step)
        }
    },
    onIncrease: (Boolean) -> Unit = remember(value, onClampedValueChange, largeStep, stepSize) {
        { large: Boolean ->
            val step = if (large) largeStep else stepSize
            // With the defaults, 0.95 plus largeStep gives 1.05, which onClampedValueChange
            // reports as 1.0.
            onClampedValueChange(value + step)
        }
    },
    label: String = "",
    text: @Composable BoxScope.() -> Unit,
) {
    // SliderValueChangeListener needs this view to send the accessibility event when a drag hits
    // either end.
    val view = LocalView.current

    // The caller's modifier sizes the whole layout, label and slider row together.
    ConstraintLayout(modifier) {
        // createRefs gives two references, one for the label box and one for the slider row, and
        // the slider's constraints are built from labelRef.
        val (labelRef, sliderRef) = createRefs()

        // wrapContentSize lets the label box take the size of whatever the text content draws,
        // within the constraints it gets.
        Box(Modifier.constrainAs(labelRef, ConstrainToParentEdges).wrapContentSize()) {
            text()
        }

        // Remembered per reference so the same constraint object is reused across recompositions.
        val sliderConstraints = remember(labelRef) { ConstrainOffsetFromAnchor(labelRef) }
        // The slider gets weight 1, so it takes the width left after the step buttons. Without the
        // buttons it takes the whole row.
        Row(
            modifier = Modifier.constrainAs(sliderRef, sliderConstraints),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (showStepButtons) {
                // The decrease button turns off at the range start, where any further step would
                // clamp to the same value.
                val canDecrease = value > valueRange.start
                // The click wrappers are remembered per onDecrease. The default onDecrease is
                // rebuilt whenever value changes, so in that case the wrappers are rebuilt with
                // it.
                StepButton(
                    modifier = Modifier.semantics(properties = remember(label) { SetSemanticsLabel(label) }),
                    onClick = remember(onDecrease) { InvokeWithFalse(onDecrease) },
                    onLongClick = remember(onDecrease) { InvokeWithTrue(onDecrease) },
                    enabled = canDecrease,
                    content = { Icon(Icons.Filled.KeyboardArrowLeft, contentDescription = null) },
                )
            }

            // Fully qualified to reach the Material 3 slider rather than this file's own Slider.
            androidx.compose.material3.Slider(
                modifier = Modifier.weight(1f).semantics(properties = remember(label) { SetSemanticsText(label) }),
                value = value,
                onValueChange = SliderValueChangeListener(onValueChange, valueRange, view),
                enabled = enabled,
                valueRange = valueRange,
                steps = steps,
                onValueChangeFinished = onValueChangeFinished,
            )

            if (showStepButtons) {
                // Mirrors canDecrease: the increase button turns off at endInclusive.
                val canIncrease = value < valueRange.endInclusive
                // Built the same way as the decrease button, and keyed on onIncrease and label.
                StepButton(
                    modifier = Modifier.semantics(properties = remember(label) { SetSemanticsLabelEnd(label) }),
                    onClick = remember(onIncrease) { InvokeWithFalseEnd(onIncrease) },
                    onLongClick = remember(onIncrease) { InvokeWithTrueEnd(onIncrease) },
                    enabled = canIncrease,
                    content = { Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null) },
                )
            }
        }
    }
}
