/*
 * Declares the export menu's stored settings as Preference objects. Two helpers build them and
 * differ only in the typed getter and putter they pass. audioParams groups the three gain
 * preferences into one AudioParams value for the gains dialog.
 */
package app.export.menu

import app.audio.AudioParams
import app.settings.Preference

/**
 * The read lambda receives the key and the default, and the write lambda receives the key and the
 * value.
 */
private fun booleanPreference(key: String, default: Boolean) =
    Preference(key, default, { k, d -> getBoolean(k, d) }, { k, v -> putBoolean(k, v) }, "export")

private fun floatPreference(key: String, default: Float) =
    Preference(key, default, { k, d -> getFloat(k, d) }, { k, v -> putFloat(k, v) }, "export")

/** The export menu's settings. */
object Preferences {
    /** Split long texts into parts, one file each. */
    val isSplit = booleanPreference("is_split", false)

    /** Speak each part with the voice its rule chooses. */
    val isMultiVoice = booleanPreference("is_multi_voice", false)

    /** Play the result with the app's own player. */
    val isInternalPlayer = booleanPreference("is_internal_player", false)

    /** Open the exported file when the export is done. */
    val openAfterExport = booleanPreference("open_after_export", false)

    /** The gains that the export applies. */
    val gain0 = floatPreference("gain0", 0f)
    val gain1 = floatPreference("gain1", 0f)
    val gain2 = floatPreference("gain2", 0f)

    /** The internal player's speed, volume and pitch (1 is unchanged). */
    val speed = floatPreference("speed", 1f)
    val volume = floatPreference("volume", 1f)
    val pitch = floatPreference("pitch", 1f)

    // Each get builds a new AudioParams from the three current values; each set writes gain0,
    // gain1 and gain2 in that order from the given params.
    var audioParams: AudioParams
        get() = AudioParams(gain0.value, gain1.value, gain2.value)
        set(params) {
            gain0.value = params.gain0
            gain1.value = params.gain1
            gain2.value = params.gain2
        }

}
