package app.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape

/**
 * Same as OutlinedContainerContent, except it draws TextFieldDefaults' filled container instead of
 * the outlined one.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun FilledContainerContent(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: MutableInteractionSource,
    colors: TextFieldColors,
    shape: Shape,
): @Composable () -> Unit = {
    TextFieldDefaults.ContainerBox(
        enabled,
        isError,
        interactionSource,
        colors,
        shape,
    )
}
