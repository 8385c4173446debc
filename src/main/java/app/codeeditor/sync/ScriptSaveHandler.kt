/*
 * Hands each save, with its name, bytes and both callbacks, to the main thread as a
 * ScriptSaveTask.
 */
package app.codeeditor.sync

import app.ui.screens2.ScriptSaveTask
import app.utils.MainThreadHandler

class ScriptSaveHandler(
    private val onDone: () -> Unit,
    private val onSave: (String, ByteArray) -> Unit,
) : (String, ByteArray) -> Unit {
    override fun invoke(name: String, body: ByteArray) {
        MainThreadHandler.runOnMainThread(ScriptSaveTask(name, onDone, onSave, body))
    }
}
