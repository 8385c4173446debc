/*
 * Draws a one-row Material3 top app bar from raw function slots. content takes the title,
 * navigation icon and actions as functions of a Composer and changed bits, wraps each into a
 * composable slot, and picks CenterAlignedTopAppBar or TopAppBar according to centeredTitle. The
 * finished bar runs in the composer the caller passes, so content must be called while that
 * composer is composing. TopAppBarContentLambda stores one set of these arguments and replays them
 * here.
 */
package app.lifecycle

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * Material3's single-row top app bar, which material3 keeps private, through its public top app
 * bars: the title in [titleTextStyle], centred when [centeredTitle].
 */
object SingleRowTopAppBar {
    /** Runs the bar in [composer]; bit 0 of [default] takes the default modifier. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    fun content(
        modifier: Modifier,
        title: (Composer, Int) -> Unit,
        titleTextStyle: TextStyle,
        centeredTitle: Boolean,
        navigationIcon: (Composer, Int) -> Unit,
        actions: (RowScope, Composer, Int) -> Unit,
        windowInsets: WindowInsets,
        colors: TopAppBarColors,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        // Example: default 1 gives the bare Modifier, so any passed modifier is ignored; default 0
        // or 2 uses the passed one.
        val barModifier = if (default and 1 != 0) Modifier else modifier
        // Each slot calls its raw function with the composer current at that moment and 0 changed
        // bits; the title also inherits titleTextStyle through ProvideTextStyle.
        val styledTitle: @Composable () -> Unit = { ProvideTextStyle(titleTextStyle) { title(currentComposer, 0) } }
        val icon: @Composable () -> Unit = { navigationIcon(currentComposer, 0) }
        val actionRow: @Composable RowScope.() -> Unit = { actions(this, currentComposer, 0) }
        val bar: @Composable () -> Unit = {
            if (centeredTitle) {
                CenterAlignedTopAppBar(
                    title = styledTitle,
                    modifier = barModifier,
                    navigationIcon = icon,
                    actions = actionRow,
                    windowInsets = windowInsets,
                    colors = colors,
                )
            } else {
                TopAppBar(
                    title = styledTitle,
                    modifier = barModifier,
                    navigationIcon = icon,
                    actions = actionRow,
                    windowInsets = windowInsets,
                    colors = colors,
                )
            }
        }
        // Compiled, a composable lambda takes the composer and the changed bits; bit 0 forces the run
        (bar as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
