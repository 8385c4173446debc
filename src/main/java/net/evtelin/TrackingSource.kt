/*
 * Counts the bytes read from the response source and reports progress to each listener, throttled
 * the same way as TrackingSink. It calls the owner's onEnd when the source signals end of stream
 * or when a read fails.
 */
package net.evtelin

import android.os.SystemClock
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource

internal class TrackingSource(source: BufferedSource, private val owner: TrackingResponseBody) :
    ForwardingSource(source) {
    private var bytesRead = 0L

    override fun read(sink: Buffer, byteCount: Long): Long {

        try {
            // This local bytesRead shadows the running-total field, which is why the total is
            // reached through this@TrackingSource.
            val bytesRead = super.read(sink, byteCount)

            val listeners = owner.listeners
            val stats = owner.stats

            // 有监听器时才更新进度
            if (!listeners.isNullOrEmpty()) {
                // End of stream is signalled by -1, which adds nothing to the total.
                this@TrackingSource.bytesRead += (if (bytesRead != -1L) bytesRead else 0)
                val now = SystemClock.elapsedRealtime()
                // Completion reached by this read still reaches every listener.
                val wasComplete = stats.isComplete

                listeners.forEach {
                    val elapsedTime = now - it.lastUpdateMillis

                    if (wasComplete) {
                        return@forEach
                    }

                    // End of stream also completes the transfer, so an unknown length of -1 still
                    // ends with a final report. A read that stops at exactly cachedLength
                    // completes before the -1 arrives.
                    if (this@TrackingSource.bytesRead == owner.cachedLength || bytesRead == -1L || elapsedTime >= it.interval) {
                        if (this@TrackingSource.bytesRead == owner.cachedLength || bytesRead == -1L) {
                            stats.isComplete = true
                        }

                        stats.apply {
                            bytesNow = this@TrackingSource.bytesRead
                            bytesTotal = owner.cachedLength
                        }
                        it.onTrackingUpdate()

                        it.lastUpdateMillis = now
                    }
                }
            }

            // bytesRead -1 无字节读取->既最后一次读取就是-1，读完了
            if (bytesRead == -1L) {
                owner.onEnd?.invoke()
            }

            return bytesRead
        } catch (e: Exception) {
            // A failing read still reaches onEnd before the exception is rethrown.
            owner.onEnd?.invoke()
            throw e
        }
    }
}
