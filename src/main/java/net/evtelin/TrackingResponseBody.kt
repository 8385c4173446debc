/*
 * Wraps an OkHttp response body so that reading it reports download progress through a
 * TrackingSource, which updates this body's stats and calls onEnd.
 */
package net.evtelin

import listener.TrackingListener
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer
import stats.TrackingStats
import java.util.concurrent.ConcurrentLinkedQueue

internal class TrackingResponseBody(
    internal val delegate: ResponseBody,
    internal val listeners: ConcurrentLinkedQueue<TrackingListener>?,
    internal val onEnd: (() -> Unit)?,
) : ResponseBody() {
    internal val stats = TrackingStats()

    /**
     * Created once, so repeated source() calls return the same wrapper and the byte count does not
     * restart.
     */
    private val sourceLazy = lazy { TrackingSource(delegate.source(), this).buffer() }

    override fun contentType(): MediaType? = delegate.contentType()

    private val contentLengthLazy = lazy {
        delegate.contentLength()
    }

    internal val cachedLength: Long
        get() = contentLengthLazy.value

    override fun contentLength(): Long = cachedLength

    override fun source(): BufferedSource {
        return sourceLazy.value
    }
}
