/*
 * Serializable voice record whose property names differ from its JSON keys, mapped through
 * SerialName, with a fixed serial name for the class.
 */
package app.tts.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.github.milerex.tts_server_android.bean.DuiaiVoiceBean")
data class DuiaiVoiceBean(
    @SerialName("voiceName")
    val name: String,
    @SerialName("voiceId")
    val shortName: String,
    @SerialName("description")
    val friendlyName: String
)
