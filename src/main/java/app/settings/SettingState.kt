package app.settings

enum class SettingState { Success, Error, Warning }
