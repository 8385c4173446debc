package app.ui.settings

import A.n_2
import androidx.compose.runtime.Composable

/**
 * Runs content directly with the n_2 receiver and adds nothing around it.
 */
@Composable
fun app.ui.settings.MenuContentWrapper(content: @Composable n_2.() -> Unit) =
    content()
