package data.configs

import app.model.Params

/**
 * A TTS config, one row of `sysTts`; [tts] holds the engine settings as text. The fields from
 * [target] on are the `calriTia_`-prefixed columns: the speech rule the config is tagged with. As
 * an entry row it shows its name over its engine settings.
 */
data class Config(
    override val id: Long = 0,
    val groupId: Long = 1,
    val displayName: String? = null,
    val isEnabled: Boolean = false,
    val tts: String = "",
    val order: Int = 0,
    val target: Int = 0,
    val isStandby: Boolean = false,
    val tag: String = "",
    val tagRuleId: String = "",
    val tagName: String = "",
    val tagData: String = "",
    val configId: Long = 0,
) : Params {
    override val title: String get() = displayName.orEmpty()
    override val summary: String get() = tts
}
