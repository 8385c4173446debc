package data.configs

/**
 * A group of TTS configs, one row of `SystemTtsGroup` ([id] is its `groupId`, [ordering] its
 * `order`); [speed], [volume] and [pitch] are the `audioParams_` columns.
 */
data class Group(
    val id: Long = 1,
    val name: String = "",
    val ordering: Int = 0,
    val isExpanded: Boolean = false,
    val speed: Float = 0f,
    val volume: Float = 0f,
    val pitch: Float = 0f,
)
