package app.ui.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Runs content directly with the ColumnScope receiver and adds nothing around it.
 */
@Composable
fun ColumnScope.MenuContentWrapper(content: @Composable ColumnScope.() -> Unit) =
    content()
