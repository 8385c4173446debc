package app.audio

/** The three gains (low, mid, high, in dB) that an export applies to the audio. */
data class AudioParams(val gain0: Float = 0f, val gain1: Float = 0f, val gain2: Float = 0f)
