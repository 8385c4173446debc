package app.ui.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.savedstate.getParcelable
import app.model.DetailData

/**
 * Detail route content.
 */
object DetailRoutes {
    /**
     * Reads the "data" argument of the back stack entry once, falling back
     * to an empty [DetailData], and shows [DetailScreen] with
     * [ItemClickHandler] as its click handler.
     */
    val DetailRouteContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        @Suppress("DEPRECATION")
        val data = remember {
            // The remember call has no key, so this is read once while the content stays composed
            // and later argument changes are ignored. A missing bundle or "data" argument yields a
            // default DetailData.
            entry.arguments?.getParcelable<DetailData>("data") ?: DetailData()
        }
        DetailScreen(data = data, onSave = ItemClickHandler)
    }
}
