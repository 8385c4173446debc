/*
 * Forwards each DetailItem to save on AppContainer's repository.
 */
package app.ui.screen

import app.di.AppContainer
import app.model.DetailItem

internal object SaveItemAction : (DetailItem) -> Unit {
    override fun invoke(item: DetailItem) {
        AppContainer.instance().repository().save(item)
    }
}
