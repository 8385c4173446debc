/*
 * Holds expanded and collapsed composable lambdas that both render SheetContent.
 */
package sheet.state

import androidx.compose.runtime.Composable

object SheetComposables {
    val ContentExpandedLambda: @Composable () -> Unit = { SheetContent() }

    val ContentCollapsedLambda: @Composable () -> Unit = { SheetContent() }
}
