/*
 * Wraps an OkHttp request body so that writing it reports upload progress. writeTo routes the
 * delegate's output through a TrackingSink, which updates this body's stats and notifies the
 * listeners. The content length is read from the delegate once and reused.
 */
package net.evtelin

import listener.TrackingListener
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.buffer
import stats.TrackingStats
import java.util.concurrent.ConcurrentLinkedQueue

internal class TrackingRequestBody(
    internal val delegate: RequestBody,
    internal val listeners: ConcurrentLinkedQueue<TrackingListener>?,
) : RequestBody() {
    internal val stats = TrackingStats()

    /**
     * Read only once, so contentLength() and the sink's completion check see the same value.
     */
    private val contentLengthLazy = lazy {
        delegate.contentLength()
    }

    internal val cachedLength: Long
        get() = contentLengthLazy.value

    override fun contentLength(): Long = cachedLength

    override fun contentType(): MediaType? = delegate.contentType()

    override fun writeTo(sink: BufferedSink) {

        // Writes into an in-memory Buffer or into the Android profiler's tracking stream go
        // straight to the delegate, so they are not counted as progress.
        if ((sink is Buffer) || sink.toString().contains(
                "com.android.tools.profiler.support.network.HttpTracker\$OutputStreamTracker"
            )
        ) {
            delegate.writeTo(sink)
        } else {
            val bufferedSink: BufferedSink = TrackingSink(sink, this).buffer()
            delegate.writeTo(bufferedSink)
            // Closing flushes the remaining buffered bytes through TrackingSink, so the last
            // counts are reported here.
            bufferedSink.close()

            //长度未知（-1）时无法按字节判断完成，写完后直接标记完成并回调
            if (cachedLength == -1L) {
                listeners?.forEach {
                    stats.isComplete = true
                    it.onTrackingUpdate()
                }
            }
        }
    }
}
