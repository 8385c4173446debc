package app.export.menu

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.audio.AudioParams
import com.github.milerex.tts_server_android.App

/**
 * A setting of the export menu kept in the app's preferences under [key]: a Compose state whose
 * every write is stored. It is read again when the app's context changes.
 */
class Preference<T>(
    private val key: String,
    private val default: T,
    private val read: SharedPreferences.(String, T) -> T,
    private val write: SharedPreferences.Editor.(String, T) -> Unit,
) : MutableState<T> {
    private val current = mutableStateOf(default)
    private var loadedFor: Context? = null

    private val preferences get() = App.context.getSharedPreferences("export", Context.MODE_PRIVATE)

    /** The value as a state that redraws its readers. */
    val state: State<T>
        get() {
            if (loadedFor !== App.context) {
                loadedFor = App.context
                current.value = preferences.read(key, default)
            }
            return current
        }

    override var value: T
        get() = state.value
        set(value) = set(value)

    fun set(value: T) {
        state
        current.value = value
        preferences.edit().apply { write(key, value) }.apply()
    }

    override fun component1(): T = value

    override fun component2(): (T) -> Unit = ::set
}

private fun booleanPreference(key: String, default: Boolean) =
    Preference(key, default, { k, d -> getBoolean(k, d) }, { k, v -> putBoolean(k, v) })

private fun floatPreference(key: String, default: Float) =
    Preference(key, default, { k, d -> getFloat(k, d) }, { k, v -> putFloat(k, v) })

/** The export menu's settings. */
object Preferences {
    /** Split long texts into parts, one file each. */
    val isSplit = booleanPreference("is_split", false)

    /** Speak each part with the voice its rule chooses. */
    val isMultiVoice = booleanPreference("is_multi_voice", false)

    /** Play the result with the app's own player. */
    val isInternalPlayer = booleanPreference("is_internal_player", false)

    /** Open the exported file when the export is done. */
    val contextToggle = booleanPreference("open_after_export", false)

    /** The gains that the export applies. */
    val gain0 = floatPreference("gain0", 0f)
    val gain1 = floatPreference("gain1", 0f)
    val gain2 = floatPreference("gain2", 0f)

    /** The internal player's speed, volume and pitch (1 is unchanged). */
    val speed = floatPreference("speed", 1f)
    val volume = floatPreference("volume", 1f)
    val pitch = floatPreference("pitch", 1f)

    var audioParams: AudioParams
        get() = AudioParams(gain0.value, gain1.value, gain2.value)
        set(params) {
            gain0.value = params.gain0
            gain1.value = params.gain1
            gain2.value = params.gain2
        }

}
