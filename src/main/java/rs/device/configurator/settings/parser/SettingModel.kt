package rs.device.configurator.settings.parser

/** A parsed settings script: its command lines, how it runs, and when (its conditions). */
data class SettingModel(
    val networkCondition: Boolean = false,
    val timeCondition: Long = 0,
    val timeAfterCondition: Long = 0,
    val isBeanShell: Boolean? = false,
    val isSilent: Boolean? = false,
    val settings: List<String> = emptyList(),
    val originally: String = ""
)
