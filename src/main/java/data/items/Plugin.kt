package data.items

/** A plugin, one row of `Plugin`: its script [code] with default and user variables as JSON. */
data class Plugin(
    val id: Long = 0,
    val isEnabled: Boolean = false,
    val version: Int = 0,
    val name: String = "",
    val pluginId: String = "",
    val author: String = "",
    val code: String = "",
    val defVars: String = "{}",
    val userVars: String = "{}",
    val order: Int = 0,
)
