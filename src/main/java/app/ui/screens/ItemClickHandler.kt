package app.ui.screens

import app.di.AppContainer
import app.model.DetailData

/**
 * Click handler for [DetailScreen]: hands the clicked item to the
 * repository of [AppContainer].
 */
object ItemClickHandler : (DetailData) -> Unit {
    override fun invoke(item: DetailData) {
        // Resolved on each click, so this object holds no dispatcher reference.
        AppContainer.dispatcher().repository().save(item)
    }
}
