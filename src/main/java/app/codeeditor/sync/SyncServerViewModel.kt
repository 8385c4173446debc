/*
 * Keeps an optional server holder for the ViewModel's lifetime and closes its sync server when the
 * ViewModel is cleared.
 */
package app.codeeditor.sync

import androidx.lifecycle.ViewModel
import app.server.ServerHolder
import elsatia.ScriptSyncServer

class SyncServerViewModel : ViewModel() {
    var server: ServerHolder? = null

    override fun onCleared() {
        server?.let { holder ->
            val syncServer = holder.lazyServer.value as ScriptSyncServer
            syncServer.close()
        }
        // Dropping the reference makes any later clear a no-op.
        server = null
    }
}
