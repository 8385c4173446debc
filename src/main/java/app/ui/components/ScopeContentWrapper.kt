/*
 * Runs the given content in the receiver's column scope, adding nothing around it.
 */
package app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
fun ColumnScope.ScopeContentWrapper(content: @Composable ColumnScope.() -> Unit) {
    content()
}
