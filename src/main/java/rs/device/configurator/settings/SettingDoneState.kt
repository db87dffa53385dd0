package rs.device.configurator.settings

data class SettingDoneState(val state: Boolean, val isShowResult: Boolean)
