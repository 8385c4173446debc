/*
 * Holds composable lambdas, created once, that call content objects, giving callers fixed slot
 * values for a title and three row-scoped button labels.
 */
package app.debugpanel

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ButtonComposables {
    internal val symbolBarTitle: @Composable () -> Unit = { SymbolBarTextContent() }
    internal val resetLabel: @Composable RowScope.() -> Unit = { ResetTextContent(this) }
    internal val cancelLabel: @Composable RowScope.() -> Unit = { CancelTextContent(this) }
    internal val saveLabel: @Composable RowScope.() -> Unit = { SaveTextContent(this) }
}
