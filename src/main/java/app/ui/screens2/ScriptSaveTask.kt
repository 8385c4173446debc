/*
 * Task that hands its name and bytes to onSave and only afterwards calls onDone, so the completion
 * callback follows the write.
 */
package app.ui.screens2

/** Saves the data of the sync server's action name through onSave, then calls onDone. */
class ScriptSaveTask(
    private val name: String,
    private val onDone: () -> Unit,
    private val onSave: (String, ByteArray) -> Unit,
    private val body: ByteArray,
) : () -> Unit {
    override fun invoke() {
        onSave(name, body)
        onDone()
    }
}
