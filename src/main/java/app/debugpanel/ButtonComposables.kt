package app.debugpanel

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Only the first label has no receiver. The other three take RowScope, so they fit button content
 * slots.
 */
internal object ButtonComposables {
    internal val firstButtonLabel: @Composable () -> Unit = { FirstTextContent() }
    internal val secondButtonLabel: @Composable RowScope.() -> Unit = { SecondTextButtonContent(this) }
    internal val thirdButtonLabel: @Composable RowScope.() -> Unit = { ThirdTextButtonContent(this) }
    internal val fourthButtonLabel: @Composable RowScope.() -> Unit = { FourthTextButtonContent(this) }
}
