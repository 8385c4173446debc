/*
 * An entry pairs its item with the state that holds its key; a Selector wraps a mapping function,
 * which is the identity by default.
 */
package entries

import androidx.compose.runtime.State

/** An entry: its item and the state that holds its key. */
class StateEntry(val keyState: State<Any?>, val item: Any?)

/** Picks what an entry's item maps to. */
class Selector(private val map: (Any?) -> Any?) {
    fun mapper(): (Any?) -> Any? = map
}

object Defaults {
    /** Maps an item to itself. */
    val defaultSelector = Selector { it }
}
