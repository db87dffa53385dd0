package app.settings

internal data class SettingStateResult(
    val name: String,
    val state: LogLevel,
    val description: String,
    val exception: Exception? = null,
)
