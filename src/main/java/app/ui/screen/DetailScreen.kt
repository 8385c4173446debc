/*
 * Forwards the item route's detail screen unchanged to the editable DetailScreen in
 * app.ui.screens, which holds all the state.
 */
package app.ui.screen

import androidx.compose.runtime.Composable
import app.model.DetailItem

/** The item route's detail screen: [item] edited, [onSave] given it when added to the list. */
@Composable
fun DetailScreen(item: DetailItem, onSave: (DetailItem) -> Unit) {
    app.ui.screens.DetailScreen(data = item, onSave = onSave)
}
