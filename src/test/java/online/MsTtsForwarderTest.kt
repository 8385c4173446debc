/*
 * Sets the elsatia.online property to an OnlineStandIn server while the fields are initialized, so
 * it already holds when MsTtsForwarder is built. The test then serves TTS through the forwarder on
 * a free loopback port and checks three things: the WAV data lengths, identical audio from
 * EdgeApi, and a 401 without the token. close tears everything down in reverse order.
 */
package online

import elsatia.EdgeApi
import elsatia.Elsatia
import elsatia.MsTtsForwarder
import elsatia.VoiceProperty
import elsatia.VoiceProsody
import go.elsatia.OnlineStandIn
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URL
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The MS TTS forwarder serves audio that it fetched from the online stand-in. */
@RunWith(RobolectricTestRunner::class)
class MsTtsForwarderTest {
    private val online = OnlineStandIn().also { System.setProperty("elsatia.online", it.url()) }
    private val forwarder = MsTtsForwarder()

    @After
    fun close() {
        forwarder.shutdown()
        online.close()
        System.clearProperty("elsatia.online")
    }

    /**
     * Checks the RIFF tag, then takes the 44-byte header of a canonical PCM WAV off the size,
     * leaving only sample bytes.
     */
    private fun dataBytes(wav: ByteArray): Int {
        assertEquals("RIFF", String(wav, 0, 4))
        return wav.size - 44
    }

    @Test
    fun forwarderAnswersEdgeAudio() {
        val logs = mutableListOf<String>()
        forwarder.token = "secret"
        forwarder.init { _, msg -> logs += msg }
        // Port 0 makes the system pick a free port; the socket is closed at once so the forwarder
        // can bind that port itself.
        val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        assertTrue(forwarder.start(port.toLong()))
        assertTrue(String(Elsatia.getEdgeVoices()).contains("zh-CN-XiaoxiaoNeural"))

        val tts = "http://127.0.0.1:$port/api/tts?token=secret&voice=zh-CN-XiaoxiaoNeural"
        val short = URL("$tts&text=Hello").readBytes()
        // 100 ms a character at 24 kHz, 16 bits; twice the rate takes half as long.
        assertEquals(5 * 4800, dataBytes(short))
        assertEquals(10 * 4800, dataBytes(URL("$tts&text=HelloHello").readBytes()))
        // 4800 bytes is one character: 0.1 s × 24000 samples/s × 2 bytes. At rate=100, ten
        // characters give 24000 bytes, as Hello does at the normal rate.
        assertEquals(10 * 4800 / 2, dataBytes(URL("$tts&text=HelloHello&rate=100").readBytes()))
        assertTrue(logs.any { it.contains("/api/tts") })

        // Through the Go library's client, the same voice gives the same audio.
        val voice = VoiceProperty().apply { voiceName = "zh-CN-XiaoxiaoNeural" }
        assertArrayEquals(short, EdgeApi().getEdgeAudio("Hello", "riff-24khz-16bit-mono-pcm", voice, VoiceProsody()))

        // Reading responseCode instead of the body avoids the IOException that HttpURLConnection
        // throws when the body of a 401 is read.
        val withoutToken = URL("$tts&text=Hi".replace("token=secret&", "")).openConnection() as HttpURLConnection
        assertEquals(401, withoutToken.responseCode)
    }
}
