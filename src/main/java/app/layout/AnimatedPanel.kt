@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.layout

import androidx.compose.ui.Alignment
import androidx.compose.foundation.lazy.LazyList
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.gestures.DefaultFlingBehavior
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues

/**
 * Vertical list. It passes true as the fifth positional argument where HorizontalPanel passes false.
 * The default arrangement follows reverseLayout, so reversed items pack at the bottom. The default
 * fling handler is remembered per decay spec and rebuilt only when that spec changes.
 */
@Composable
fun VerticalPanel(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = if (reverseLayout) Arrangement.Bottom else Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = rememberSplineBasedDecay<Float>().let { decay -> remember(decay) { DefaultFlingBehavior(decay) } },
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit
) {
    LazyList(
        modifier,
        state,
        contentPadding,
        reverseLayout,
        true,
        flingBehavior,
        userScrollEnabled,
        overscrollEffect = rememberOverscrollEffect(),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        content = content
    )
}

/**
 * Horizontal counterpart of VerticalPanel, with horizontal arrangement and vertical alignment. A reversed
 * layout packs items at End by default.
 */
@Composable
fun HorizontalPanel(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp),
    reverseLayout: Boolean = false,
    horizontalArrangement: Arrangement.Horizontal = if (reverseLayout) Arrangement.End else Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    flingBehavior: FlingBehavior = rememberSplineBasedDecay<Float>().let { decay -> remember(decay) { DefaultFlingBehavior(decay) } },
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit
) {
    // Arrangement and alignment go by name because the two panels fill different parameter slots.
    LazyList(
        modifier,
        state,
        contentPadding,
        reverseLayout,
        false,
        flingBehavior,
        userScrollEnabled,
        overscrollEffect = rememberOverscrollEffect(),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment,
        content = content
    )
}
