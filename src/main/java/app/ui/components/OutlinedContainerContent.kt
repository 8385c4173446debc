/*
 * Returns a composable lambda that draws the outlined text field container; the arguments are
 * captured, and drawing happens only when the lambda runs in composition.
 */
package app.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape

/**
 * Counterpart to FilledContainerContent, which uses TextFieldDefaults instead.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun OutlinedContainerContent(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: MutableInteractionSource,
    colors: TextFieldColors,
    shape: Shape,
): @Composable () -> Unit = {
    OutlinedTextFieldDefaults.ContainerBox(
        enabled,
        isError,
        interactionSource,
        colors,
        shape,
    )
}
