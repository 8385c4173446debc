/*
 * Points the elsatia.online property at a local OnlineStandIn server, lets a thread die of an
 * uncaught exception, and then reads the clipboard. The link found there must lie under the
 * server's /log/ path, and the page it names must contain the exception's text.
 */
package app.locale

import android.os.Looper
import app.utils.ClipboardUtils
import go.elsatia.OnlineStandIn
import java.net.URL
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An uncaught error is reported through the handler that App installs, and its link copied. */
@RunWith(RobolectricTestRunner::class)
class CrashReporterTest {
    @Test
    fun uncaughtErrorEndsWithUploadLinkOnClipboard() {
        OnlineStandIn().use { online ->
            System.setProperty("elsatia.online", online.url())
            try {
                val reporter = Thread.getDefaultUncaughtExceptionHandler() as CrashReporter
                // Every test starts an App, which chains to the reporter of the test before.
                reporter.defaultHandler = null

                val crashing = Thread { throw IllegalStateException("boom") }
                crashing.start()
                crashing.join()
                // join only waits for the dead thread; idle() then runs what the reporter posted
                // to the main looper before the clipboard is read.
                shadowOf(Looper.getMainLooper()).idle()

                val link = ClipboardUtils.text.toString()
                assertTrue(link, link.startsWith(online.url() + "/log/"))
                assertTrue(URL(link).readText().contains("java.lang.IllegalStateException: boom"))
            } finally {
                System.clearProperty("elsatia.online")
            }
        }
    }
}
