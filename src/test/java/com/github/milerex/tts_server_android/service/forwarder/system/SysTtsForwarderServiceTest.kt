/*
 * Starts SysTtsForwarderService on a free loopback port and talks to its HTTP API, with
 * Robolectric's package manager and ShadowTextToSpeech in place of a real engine. The first test
 * lists engines, then voices, then fetches audio. Because the engine starts asynchronously, the
 * voices request runs on a second thread while the test waits for the shadow instance and fires
 * its init callback. The second test drives LocalTtsEngine directly. A first setEngine that gets
 * no init callback returns false, and a retry must create a new TextToSpeech rather than reuse the
 * one that never answered.
 */
package com.github.milerex.tts_server_android.service.forwarder.system

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URL
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.async
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import tts.service.LocalTtsEngine

/** The service's forwarder answers engines, voices and audio over HTTP from a shadowed engine. */
@RunWith(RobolectricTestRunner::class)
class SysTtsForwarderServiceTest {
    @Test
    fun forwarderServesEnginesVoicesAndAudio() {
        val engine = ComponentName("org.example.tts", "org.example.tts.Engine")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            // A service with the TTS intent filter is what the engines list expects to find under
            // this package name.
            addServiceIfNotPresent(engine)
            addIntentFilterForService(engine, IntentFilter(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE))
        }
        ShadowTextToSpeech.addVoice(Voice("en-us-x-one", Locale.US, Voice.QUALITY_HIGH, Voice.LATENCY_LOW, false, emptySet()))
        // Binding port 0 gets a free port from the system; the socket is closed at once so the
        // service can bind it.
        val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        val intent = Intent().putExtra(SysTtsForwarderService.EXTRA_PORT, port)
        // startCommand runs onStartCommand with the intent that carries the port.
        val service = Robolectric.buildService(SysTtsForwarderService::class.java, intent).create().startCommand(0, 1)
        val api = "http://127.0.0.1:$port/api"
        // A single worker thread lets a request block while this thread drives the shadow engine.
        val client = Executors.newSingleThreadExecutor()
        try {
            assertTrue(URL("$api/engines").readText().contains("\"name\":\"org.example.tts\""))

            // The engine starts on the first request; the shadowed engine is told it is ready.
            val voices = client.submit<String> { URL("$api/voices?engine=org.example.tts").readText() }
            // Polls every 20 ms until the service has created its TextToSpeech.
            while (ShadowTextToSpeech.getLastTextToSpeechInstance() == null) Thread.sleep(20)
            val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
            // Set before init so that the later synthesis reports success.
            tts.simulateSynthesizeToFileResult(TextToSpeech.SUCCESS)
            tts.onInitListener.onInit(TextToSpeech.SUCCESS)
            // The blocked request is given ten seconds at most.
            assertTrue(voices.get(10, TimeUnit.SECONDS).contains("\"name\":\"en-us-x-one\""))

            // The shadowed engine writes the text it was given into the audio file.
            val audio = URL("$api/tts?engine=org.example.tts&voice=en-us-x-one&text=Hello%20there&rate=150").readText()
            // The body is exactly the text with a trailing newline, as written by the shadow.
            assertEquals("Hello there\n", audio)
        } finally {
            client.shutdownNow()
            // In finally, so the executor and service are torn down even when an assertion fails.
            service.destroy()
        }
    }

    @Test
    fun engineThatTimedOutIsStartedAgain() = runTest {
        val engine = LocalTtsEngine(Robolectric.buildService(SysTtsForwarderService::class.java).get())
        // No init callback ever arrives, so this call returns false once its wait ends; under
        // runTest's virtual time the wait passes at once.
        assertFalse(engine.setEngine("org.example.tts"))

        val timedOut = engine.tts
        val retry = async { engine.setEngine("org.example.tts") }
        // Runs the retry up to its first suspension, by which point a new engine instance exists.
        runCurrent()
        assertNotSame(timedOut, engine.tts)
        // Only the new instance is told it is ready, so the retry's success must come from it.
        shadowOf(engine.tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        assertTrue(retry.await())
    }
}
