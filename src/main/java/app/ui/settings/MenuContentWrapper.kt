package app.ui.settings

import androidx.compose.foundation.layout.ColumnScope as n_2
import androidx.compose.runtime.Composable

/**
 * Runs content directly with the n_2 receiver and adds nothing around it.
 */
@Composable
fun n_2.MenuContentWrapper(content: @Composable n_2.() -> Unit) =
    content()
