/*
 * Holds saved detail items in memory.
 */
package app.di

import androidx.compose.runtime.mutableStateListOf
import app.model.DetailData

/** The items saved from the detail screens, in the order they were saved; screens observe [items]. */
class DetailRepository {
    /**
     * A snapshot list, so composables reading it recompose on each save; duplicates are kept.
     */
    val items = mutableStateListOf<DetailData>()

    fun save(item: DetailData) {
        items.add(item)
    }
}
