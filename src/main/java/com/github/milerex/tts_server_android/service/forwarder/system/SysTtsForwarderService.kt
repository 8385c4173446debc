package com.github.milerex.tts_server_android.service.forwarder.system

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import elsatia.SysTtsForwarder
import elsatia.SysTtsForwarderCallback
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import tts.service.LocalTtsEngine
import java.io.File
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Serves the system's TTS engines over HTTP: the Go library's SysTtsForwarder listens on the port
 * given in the start intent and asks this service, its callback, for engines, voices and audio,
 * which LocalTtsEngine makes with android.speech.tts.TextToSpeech.
 */
class SysTtsForwarderService : Service(), SysTtsForwarderCallback {
    companion object {
        const val TAG = "SysTtsForwarder"

        /** Int extra of the start intent: the port to listen on. */
        const val EXTRA_PORT = "port"
        const val DEFAULT_PORT = 1221

        /** Whether a forwarder listens: the settings screen's start action shows it and flips it. */
        val isRunning = mutableStateOf(false)

        /** How long one text may take to synthesise. */
        private const val AUDIO_TIMEOUT_SECONDS = 60L
    }

    // Made on first use.
    private val localTts by lazy { LocalTtsEngine(this) }
    private var forwarder: SysTtsForwarder? = null

    // One engine serves one request at a time.
    private val lock = Any()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (forwarder == null) {
            val port = intent?.getIntExtra(EXTRA_PORT, DEFAULT_PORT) ?: DEFAULT_PORT
            forwarder = SysTtsForwarder().apply {
                initCallback(this@SysTtsForwarderService)
                start(port.toLong())
            }
            isRunning.value = true
            // The settings screen's web tab reloads the forwarder's page on this broadcast.
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("ACTION_ON_STARTING"))
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        forwarder?.close()
        forwarder = null
        isRunning.value = false
        localTts.tts?.shutdown()
        super.onDestroy()
    }

    /** The installed engines as a JSON array of {name, label}. */
    override fun getEngines(): String {
        val engines = JSONArray()
        packageManager.queryIntentServices(Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE), 0).forEach {
            engines.put(JSONObject().put("name", it.serviceInfo.packageName).put("label", it.loadLabel(packageManager).toString()))
        }
        return engines.toString()
    }

    /** The engine, ready to speak, or null when it did not start. */
    private fun ready(engine: String): TextToSpeech? =
        runBlocking { if (localTts.setEngine(engine)) localTts.tts else null }

    /** The engine's voices as a JSON array of {name, locale, network}. */
    override fun getVoices(engine: String): String = synchronized(lock) {
        val voices = JSONArray()
        ready(engine)?.voices?.forEach {
            voices.put(JSONObject().put("name", it.name).put("locale", it.locale.toLanguageTag()).put("network", it.isNetworkConnectionRequired))
        }
        voices.toString()
    }

    /**
     * Synthesises text into a file of the cache and returns its path, or "" when it failed. Rate and
     * pitch are percentages of the engine's normal ones.
     */
    override fun getAudio(engine: String, voice: String, text: String, rate: Int, pitch: Int): String = synchronized(lock) {
        val tts = ready(engine) ?: return "".also { log(Log.ERROR, "engine $engine did not start") }
        if (voice.isNotEmpty()) tts.voices?.find { it.name == voice }?.let { tts.voice = it }
        tts.setSpeechRate(rate / 100f)
        tts.setPitch(pitch / 100f)

        val file = File.createTempFile("forwarder", ".wav", cacheDir)
        val finished = CountDownLatch(1)
        var done = false
        tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {}

            override fun onDone(utteranceId: String?) {
                done = true
                finished.countDown()
            }

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String?) = finished.countDown()

            override fun onError(utteranceId: String?, errorCode: Int) = finished.countDown()

            override fun onStop(utteranceId: String?, interrupted: Boolean) = finished.countDown()
        })
        val started = tts.synthesizeToFile(text, Bundle(), file, UUID.randomUUID().toString())
        if (started != TextToSpeech.SUCCESS || !finished.await(AUDIO_TIMEOUT_SECONDS, TimeUnit.SECONDS) || !done) {
            file.delete()
            log(Log.ERROR, "engine $engine could not synthesise: $text")
            return ""
        }
        file.absolutePath
    }

    override fun cancelAudio(engine: String) {
        localTts.tts?.stop()
    }

    override fun log(level: Int, msg: String) {
        Log.println(level, TAG, msg)
    }
}
