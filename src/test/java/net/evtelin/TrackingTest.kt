/*
 * Checks the progress tracking of TrackingResponseBody and TrackingRequestBody. A 200,000-byte
 * body is read through the download wrapper while it is written through the upload wrapper into a
 * byte stream. Recorder is a listener with interval 0 that logs the byte count on each update. It
 * reads the stats through a lambda because each body is built after its listeners. The second test
 * makes the final flush fail and checks that the upload throws and stays incomplete.
 */
package net.evtelin

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentLinkedQueue
import listener.TrackingListener
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.blackholeSink
import okio.buffer
import okio.sink
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stats.TrackingStats

/** A body read through TrackingSource and written through TrackingSink reports its progress. */
@RunWith(RobolectricTestRunner::class)
class TrackingTest {
    /**
     * Interval 0 lets every update through, so the test can see progress arrive in several steps.
     */
    private class Recorder(val progress: () -> TrackingStats) : TrackingListener(interval = 0) {
        val seen = mutableListOf<Long>()
        override fun onTrackingUpdate() {
            // Stats are read at callback time, so each entry is the count at that moment.
            seen += progress().bytesNow
        }
    }

    @Test
    fun copiedBodyReportsAllItsBytesAndTheEnd() {
        // 200,000 bytes span many 8,192-byte okio segments, so the copy moves in several steps.
        val data = ByteArray(200_000) { it.toByte() }
        val type = "application/octet-stream".toMediaType()
        var ended = false
        lateinit var download: TrackingResponseBody
        // The lambda reads download lazily and is only called after the lateinit has been set.
        val downloaded = Recorder { download.stats }
        val downloadedToo = Recorder { download.stats }
        // The last argument runs when the body ends, and it sets ended.
        download = TrackingResponseBody(data.toResponseBody(type), ConcurrentLinkedQueue(listOf(downloaded, downloadedToo))) { ended = true }

        lateinit var upload: TrackingRequestBody
        val uploaded = Recorder { upload.stats }
        val uploadedToo = Recorder { upload.stats }
        val copy = object : RequestBody() {
            override fun contentType() = type
            override fun contentLength() = data.size.toLong()
            override fun writeTo(sink: BufferedSink) {
                // Reading the download while writing keeps both wrappers moving in step.
                sink.writeAll(download.source())
            }
        }
        upload = TrackingRequestBody(copy, ConcurrentLinkedQueue(listOf(uploaded, uploadedToo)))
        val out = ByteArrayOutputStream()
        // The upload wraps the copy body, whose writeTo reads from the download, so this one call
        // drives both wrappers.
        upload.writeTo(out.sink().buffer())

        assertArrayEquals(data, out.toByteArray())
        for (body in listOf(download.stats, upload.stats)) {
            assertTrue(body.isComplete)
            assertEquals(data.size.toLong(), body.bytesNow)
            assertEquals(data.size.toLong(), body.bytesTotal)
        }
        // More than one update for each means progress came in steps, not only at the end.
        assertTrue(downloaded.seen.size > 1 && uploaded.seen.size > 1)
        // Every listener, not only the first, gets the final count.
        for (recorder in listOf(downloaded, downloadedToo, uploaded, uploadedToo)) {
            assertEquals(data.size.toLong(), recorder.seen.last())
        }
        assertTrue(ended)
    }

    @Test
    fun failedLastFlushFailsTheUploadAndLeavesItIncomplete() {
        lateinit var upload: TrackingRequestBody
        val unknownLength = object : RequestBody() {
            override fun contentType() = null
            // -1 is OkHttp's sign of an unknown length.
            override fun contentLength() = -1L
            override fun writeTo(sink: BufferedSink) {
                sink.writeUtf8("hello")
            }
        }
        upload = TrackingRequestBody(unknownLength, ConcurrentLinkedQueue(listOf(Recorder { upload.stats })))
        val broken = object : ForwardingSink(blackholeSink()) {
            // Every write to the connection fails, whatever bytes it carries.
            override fun write(source: Buffer, byteCount: Long) = throw IOException("connection reset")
        }

        // The bytes left in the buffer reach the connection only on close, where the write fails.
        assertThrows(IOException::class.java) { upload.writeTo(broken.buffer()) }
        // The failed close leaves the stats short of complete.
        assertFalse(upload.stats.isComplete)
    }
}
