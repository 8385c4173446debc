/*
 * Draws one circular pressable area for the slider's step buttons and dims whatever content it is
 * given while disabled.
 */
package app.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role

/**
 * A round icon button of the slider: a click takes a small step and a long press a large one.
 * When disabled it takes neither and its content is dimmed.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun StepButton(
    modifier: Modifier,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    enabled: Boolean,
    content: @Composable () -> Unit,
) {
    // Modifier order matters here. The minimum interactive size comes first, so the touch target
    // is at least 48.dp even for a small icon. The clip comes before combinedClickable, so the
    // press ripple is drawn as a circle.
    Box(
        modifier = modifier
            .minimumInteractiveComponentSize()
            .clip(CircleShape)
            .combinedClickable(enabled = enabled, role = Role.Button, onLongClick = onLongClick, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        val color = LocalContentColor.current
        // When disabled, an opaque content colour becomes that colour at alpha 0.38. When enabled,
        // the inherited colour passes on unchanged.
        CompositionLocalProvider(LocalContentColor provides if (enabled) color else color.copy(alpha = 0.38f), content = content)
    }
}
