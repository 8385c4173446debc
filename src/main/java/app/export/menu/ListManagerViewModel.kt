/*
 * Exposes the database's config list as a StateFlow, filled by a coroutine that starts when the
 * view model is created and ends with its scope.
 */
package app.export.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AppContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ListManagerViewModel : ViewModel() {

    private val listState = MutableStateFlow<List<Any>?>(emptyList<Any>())

    /** The TTS configs as the database holds them: empty until the first read. */
    val list: StateFlow<List<Any>?> = listState

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val appContainer = AppContainer.instance()
            // prepare() runs on the IO dispatcher before flowAll() is collected, so no list
            // arrives until it returns.
            appContainer.dao().prepare()
            // The conflated buffer keeps only the newest emission, so a slow consumer sees the
            // latest list rather than every one.
            appContainer.dao().flowAll().buffer(Channel.CONFLATED).collectLatest { items: List<Any>? ->
                listState.value = items
            }
        }
    }
}
