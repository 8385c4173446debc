/*
 * Keeps one composable lambda, created once, that draws the dialog title icon.
 */
package app.debugpanel

import androidx.compose.runtime.Composable

internal object DialogComposables {
    internal val dialogTitleIcon: @Composable () -> Unit = { DialogTitleIconContent() }
}
