package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
/**
 * 받은 인자를 그대로 [dropdownMenu]에 전달합니다.
 */
internal fun ForwardingContent(
    modifier: Modifier,
    trailingContent: @Composable () -> Unit,
    onValueChange: (Any, String) -> Unit,
    content: @Composable () -> Unit,
    areEqual: (Any, Any) -> Boolean,
    enabled: Boolean,
    value: Any,
    items: List<Any>,
    labels: List<String>,
) {
    // dropdownMenu takes its arguments in a different order from this function, with value, items
    // and labels first and enabled last.
    dropdownMenu(modifier, value, items, labels, content, trailingContent, onValueChange, areEqual, enabled)
}
