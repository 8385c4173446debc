/*
 * Runs the given composable content directly, adding no layout around it.
 */
package app.ui.components

import androidx.compose.runtime.Composable

@Composable
fun DefaultContentSlot(content: @Composable () -> Unit) {
    content()
}
