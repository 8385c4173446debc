package app.codeeditor.sync

import app.coroutines.withScope
import kotlinx.coroutines.CoroutineScope

// Returns the provider's result from inside a nested coroutine block
class SyncServerStartCoroutine(private val provider: () -> String) {

    /**
     * The provider is a plain, non-suspending call made inside withScope.
     */
    suspend fun CoroutineScope.invoke() = withScope {
        provider()
    }
}
