/*
 * Provides the composable navigation destination body for DetailScreen.
 */
package app.ui.screen

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.model.DetailItem
import androidx.compose.animation.AnimatedContentScope
import androidx.savedstate.getParcelable

internal object DetailScreenLambdas {

    /**
     * Null arguments or no "data" entry fall back to DetailItem(); SaveItemAction is passed as
     * DetailScreen's second argument.
     */
    val detailLambda : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { stackEntry ->
        val item = stackEntry.arguments?.getParcelable<DetailItem>("data")
        DetailScreen(item?:DetailItem(), SaveItemAction)
    }
}
