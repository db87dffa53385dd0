package app.settings

enum class LogLevel(val state: SettingState) {
    SUCCESS(SettingState.Success),
    WARNING(SettingState.Warning),
    ERROR(SettingState.Error)
}
