/*
 * Plain mutable counters updated in place; all start at zero or false.
 */
package stats

/** How far a tracked body has got: bytes written or read so far, of bytesTotal (-1 if unknown). */
class TrackingStats {
    var isComplete: Boolean = false
    var bytesNow: Long = 0L
    var bytesTotal: Long = 0L
}
