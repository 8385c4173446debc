/*
 * Counts the bytes forwarded to the underlying sink. It reports progress to each listener at most
 * once per that listener's interval, and reports at once when the count reaches the known length.
 */
package net.evtelin

import android.os.SystemClock
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

internal class TrackingSink(sink: Sink, private val owner: TrackingRequestBody) :
    ForwardingSink(sink) {
    private var bytesWritten = 0L

    override fun write(source: Buffer, byteCount: Long) {
        super.write(source, byteCount)

        val listeners = owner.listeners
        // With no listeners the bytes are still forwarded but not counted.
        if (listeners.isNullOrEmpty()) return

        bytesWritten += byteCount
        val now = SystemClock.elapsedRealtime()
        // Completion reached by this write still reaches every listener.
        val wasComplete = owner.stats.isComplete

        listeners.forEach {
            val elapsedTime = now - it.lastUpdateMillis

            val stats = owner.stats
            if (wasComplete) {
                return@forEach
            }

            // Example: with interval 500, lastUpdateMillis 1000 and now 1300, elapsed is 300, so
            // this listener waits unless the count equals cachedLength. A length of -1 never
            // matches, so that case never completes here.
            if (bytesWritten == owner.cachedLength || elapsedTime >= it.interval) {
                if (bytesWritten == owner.cachedLength) {
                    stats.isComplete = true
                }

                stats.apply {
                    bytesNow = bytesWritten
                    bytesTotal = owner.cachedLength
                }

                it.onTrackingUpdate()
                it.lastUpdateMillis = now
            }
        }
    }
}
