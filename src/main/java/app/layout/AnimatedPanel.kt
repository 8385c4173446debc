package app.layout

import align.Alignments
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import physics.rememberDecaySpec
import scroll.DefaultFlingHandler
import scroll.FlingHandler
import spacing.Arrangements
import spacing.FixedPadding
import spacing.Padding

/**
 * Vertical list. It passes true as the fifth positional argument where OutlinedPanel passes false.
 * The default arrangement follows reverseLayout, so reversed items pack at the bottom. The default
 * fling handler is remembered per decay spec and rebuilt only when that spec changes.
 */
@Composable
fun Panel(
    modifier: Modifier = Modifier,
    state: ListState = rememberListState(),
    contentPadding: Padding = FixedPadding(0f, 0f, 0f, 0f),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangements.Vertical = if (reverseLayout) Arrangements.Bottom else Arrangements.Top,
    horizontalAlignment: Alignments.Horizontal = Alignments.Start,
    flingHandler: FlingHandler = rememberDecaySpec().let { decay -> remember(decay) { DefaultFlingHandler(decay) } },
    userScrollEnabled: Boolean = true,
    content: ListScope.() -> Unit
) {
    ListLayout(
        modifier,
        state,
        contentPadding,
        reverseLayout,
        true,
        flingHandler,
        userScrollEnabled,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        content = content
    )
}

/**
 * Horizontal counterpart of Panel, with horizontal arrangement and vertical alignment. A reversed
 * layout packs items at End by default.
 */
@Composable
fun OutlinedPanel(
    modifier: Modifier = Modifier,
    state: ListState = rememberListState(),
    contentPadding: Padding = FixedPadding(0f, 0f, 0f, 0f),
    reverseLayout: Boolean = false,
    horizontalArrangement: Arrangements.Horizontal = if (reverseLayout) Arrangements.End else Arrangements.Start,
    verticalAlignment: Alignments.Vertical = Alignments.Top,
    flingHandler: FlingHandler = rememberDecaySpec().let { decay -> remember(decay) { DefaultFlingHandler(decay) } },
    userScrollEnabled: Boolean = true,
    content: ListScope.() -> Unit
) {
    // Arrangement and alignment go by name because the two panels fill different parameter slots.
    ListLayout(
        modifier,
        state,
        contentPadding,
        reverseLayout,
        false,
        flingHandler,
        userScrollEnabled,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment,
        content = content
    )
}
