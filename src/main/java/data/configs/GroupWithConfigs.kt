package data.configs

/** A config group with the configs whose groupId is its id. */
data class GroupWithConfigs(
    val group: Group,
    val configs: List<Config> = emptyList(),
)
