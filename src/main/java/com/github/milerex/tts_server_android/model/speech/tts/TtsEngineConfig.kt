package com.github.milerex.tts_server_android.model.speech.tts

import app.ui.nodes.PickedFile

/** A TTS engine's config as the file picker card shows it: the audio [files] it has been given. */
data class TtsEngineConfig(val files: List<PickedFile> = emptyList())
