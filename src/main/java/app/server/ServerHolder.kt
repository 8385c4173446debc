/*
 * Keeps one script sync server per holder, built and initialised on the first start.
 */
package app.server

import elsatia.ScriptCodeSyncServerCallback
import elsatia.ScriptSyncServer

/** Creates the script sync server on first use, hands it the callback, and keeps it. */
class ServerHolder(private val callback: ScriptCodeSyncServerCallback) {
    /**
     * Typed as Any, so start casts it back; lazy's default locking makes init run once.
     */
    val lazyServer: Lazy<Any> = lazy { ScriptSyncServer().apply { init(callback) } }

    /** Starts the server on 127.0.0.1:port and returns its address. */
    fun start(port: Int): String {
        (lazyServer.value as ScriptSyncServer).start(port.toLong())
        return "http://127.0.0.1:$port"
    }
}
