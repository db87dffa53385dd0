package app.settings

/** One line of the configuring report: what a command ([name]) did. */
data class SettingResult(
    val name: String,
    val level: LogLevel,
    val description: String,
    val code: Int = 0
) {
    val state: SettingState get() = level.state
}
