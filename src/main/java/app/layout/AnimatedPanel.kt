@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.layout

import androidx.compose.ui.Alignment as Alignments
import androidx.compose.foundation.lazy.LazyList as ListLayout
import androidx.compose.foundation.lazy.LazyListScope as ListScope
import androidx.compose.foundation.lazy.LazyListState as ListState
import androidx.compose.foundation.lazy.rememberLazyListState as rememberListState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.animation.rememberSplineBasedDecay as rememberDecaySpec
import androidx.compose.foundation.gestures.DefaultFlingBehavior as DefaultFlingHandler
import androidx.compose.foundation.gestures.FlingBehavior as FlingHandler
import androidx.compose.foundation.layout.Arrangement as Arrangements
import androidx.compose.foundation.layout.PaddingValues as FixedPadding
import androidx.compose.foundation.layout.PaddingValues as Padding

/**
 * Vertical list. It passes true as the fifth positional argument where OutlinedPanel passes false.
 * The default arrangement follows reverseLayout, so reversed items pack at the bottom. The default
 * fling handler is remembered per decay spec and rebuilt only when that spec changes.
 */
@Composable
fun Panel(
    modifier: Modifier = Modifier,
    state: ListState = rememberListState(),
    contentPadding: Padding = FixedPadding(0.dp, 0.dp, 0.dp, 0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangements.Vertical = if (reverseLayout) Arrangements.Bottom else Arrangements.Top,
    horizontalAlignment: Alignments.Horizontal = Alignments.Start,
    flingHandler: FlingHandler = rememberDecaySpec<Float>().let { decay -> remember(decay) { DefaultFlingHandler(decay) } },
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
        overscrollEffect = rememberOverscrollEffect(),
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
    contentPadding: Padding = FixedPadding(0.dp, 0.dp, 0.dp, 0.dp),
    reverseLayout: Boolean = false,
    horizontalArrangement: Arrangements.Horizontal = if (reverseLayout) Arrangements.End else Arrangements.Start,
    verticalAlignment: Alignments.Vertical = Alignments.Top,
    flingHandler: FlingHandler = rememberDecaySpec<Float>().let { decay -> remember(decay) { DefaultFlingHandler(decay) } },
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
        overscrollEffect = rememberOverscrollEffect(),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment,
        content = content
    )
}
