/*
 * A no-argument click handler that passes one fixed pair to a callback.
 */
package handlers

/** A click on a pair row: hands the [pair] to [onSelect]. */
class PairClick(private val onSelect: (Any?) -> Unit, private val pair: Pair<*, *>) : () -> Unit {
    override fun invoke() {
        onSelect(pair)
    }
}
