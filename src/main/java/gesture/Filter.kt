/*
 * A single-method predicate over an event's timestamp and the touch slop.
 */
package gesture

/** Decides whether a pointer event at a timestamp is taken, given the touch [Slop]. */
fun interface Filter {
    fun accept(timestamp: Long, slop: Slop): Boolean
}

/** The touch slop a [Filter] checks against. */
class Slop
