/*
 * Subclasses implement onTrackingUpdate; interval defaults to 500 ms, and lastUpdateMillis stays
 * writable so the caller can record each update.
 */
package listener

/**
 * Told of a body's progress by TrackingSink and TrackingSource: at most once every interval
 * milliseconds, and always at the end. The progress itself is the body's TrackingStats.
 */
abstract class TrackingListener(val interval: Long = 500L) {
    /** SystemClock.elapsedRealtime() of the last update; the interval is counted from it. */
    var lastUpdateMillis: Long = 0L

    abstract fun onTrackingUpdate()
}
