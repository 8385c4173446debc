/*
 * Wraps content in a Material3 TooltipBox that shows the tooltip string in a plain tooltip. The
 * same string is also passed to content, so the content can reuse it.
 */
package app.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterial3Api::class)
@Composable
/**
 * 콘텐츠에 [tooltip] 문자열을 보여 주는 툴팁을 붙입니다.
 */
fun showTooltip(
    modifier: Modifier = Modifier,
    tooltip: String,
    content: @Composable (String) -> Unit,
) {
    // The state is remembered, so whether the tooltip is showing is kept across recompositions.
    val state = rememberTooltipState()

    TooltipBox(
        positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
        tooltip = {
            PlainTooltip {
                TextContent(tooltip)
            }
        },
        state = state,
        modifier = modifier,
        content = { content(tooltip) },
    )
}
