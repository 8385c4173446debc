/*
 * Switches a TextToSpeech instance to a named engine, shutting down the old one and polling until
 * initialization succeeds.
 */
package tts.service

import android.content.Context
import android.speech.tts.TextToSpeech
import com.github.milerex.tts_server_android.service.forwarder.system.SysTtsForwarderService
import kotlinx.coroutines.delay

class LocalTtsEngine(context: SysTtsForwarderService) {
    private val context: Context = context

    var tts: TextToSpeech? = null

    private var engineName: String = ""

    suspend fun setEngine(engine: String): Boolean {
        // The same engine name skips re-creation.
        if (engineName == engine) return true

        engineName = engine
        tts?.shutdown()
        // -2 until the init listener reports a status
        var status = -2
        tts = TextToSpeech(context, { status = it }, engine)

        // Polls every 100 ms; the 50th check gives up after 49 delays, about 4.9 seconds.
        var count = 1
        while (status != TextToSpeech.SUCCESS) {
            if (count++ >= 50) {
                // Clearing the name lets a later call with this engine retry instead of returning
                // true early.
                engineName = ""
                return false
            }
            delay(100L)
        }

        return true
    }
}
