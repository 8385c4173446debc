/*
 * Holds an event's timestamp and a flag that only consume can set and nothing clears.
 */
package input

/** A pointer event at [timestamp]; [consume] marks it taken. */
class PointerEvent(val timestamp: Long) {
    var isConsumed = false
        private set

    fun consume() {
        isConsumed = true
    }
}
