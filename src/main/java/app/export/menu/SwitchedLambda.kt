/*
 * Packs several behaviours into one single-argument function, picked by kind: 0 passes an element
 * of the argument list indexed by p1 to callback; 1 ignores p1 and builds a storage action; 2
 * consumes a pointer event that the filter accepts; 3 returns a one-line description of an edit
 * command; any other kind hands a state entry's key and mapped item to a two-argument callback.
 * Each branch casts callback, argument and p1 to the types it needs, so a mismatch throws
 * ClassCastException.
 */
package app.export.menu

import app.ui.storage.StorageStateAction
import content.ContentState
import entries.Defaults
import entries.Selector
import entries.StateEntry
import gesture.Filter
import gesture.Slop
import input.PointerEvent
import kotlin.jvm.internal.Lambda
import state.MutableStateHolder
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand

class SwitchedLambda(
    val callback: Any?,
    val kind: Int,
    val argument: Any?,
) : Lambda<Any?>(1),
    (Any?) -> Any? {

    /**
     * Fixes kind at 4, which falls to the else branch, with the default selector as argument.
     */
    constructor(callback: (Any?, Any?) -> Any?) : this(callback, 4, Defaults.defaultSelector)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // p1 must be a Number used as a list index, so p1 = 2 passes the third element, and an
            // out-of-range index throws.
            0 ->
                (callback as (Any?) -> Any?).invoke((argument as List<*>)[(p1 as Number).toInt()])

            // Returns a new StorageStateAction without running it.
            1 ->
                StorageStateAction(
                    callback as MutableStateHolder<Any?>,
                    1,
                    argument as ContentState,
                )

            2 -> {
                val event = p1 as PointerEvent
                // Consumes the event only when the filter accepts its timestamp with this slop,
                // and yields Unit either way.
                if ((callback as Filter).accept(event.timestamp, argument as Slop)) {
                    event.consume()
                }
                Unit
            }

            3 -> {
                val command = p1 as EditCommand
                buildString {
                    // The prefix marks the command that is the same instance as callback, and the
                    // three spaces keep the other lines aligned.
                    append(if (callback === command) " > " else "   ")
                    // Text commands report only the text length, not its content, and unknown
                    // subclasses fall back to their class name.
                    append(
                        when (command) {
                            is CommitTextCommand ->
                                "CommitTextCommand(text.length=" + command.annotatedString.text.length +
                                    ", newCursorPosition=" + command.newCursorPosition + ')'

                            is SetComposingTextCommand ->
                                "SetComposingTextCommand(text.length=" + command.annotatedString.text.length +
                                    ", newCursorPosition=" + command.newCursorPosition + ')'

                            is SetComposingRegionCommand -> command.toString()
                            is DeleteSurroundingTextCommand -> command.toString()
                            is DeleteSurroundingTextInCodePointsCommand -> command.toString()
                            is SetSelectionCommand -> command.toString()
                            is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                            is DeleteAllCommand -> "DeleteAllCommand()"
                            else ->
                                "Unknown EditCommand: " +
                                    (command::class.simpleName ?: "{anonymous EditCommand}")
                        }
                    )
                }
            }

            else -> {
                // Reached for kind 4 and for any other kind not listed above.
                val entry = p1 as StateEntry
                val key = entry.keyState.value
                // The key is read from keyState at call time, and the item is converted by the
                // selector's mapper.
                val value = (argument as Selector).mapper().invoke(entry.item)
                (callback as (Any?, Any?) -> Any?).invoke(key, value)
                Unit
            }
        }
}
