package app.device.command

import rs.device.configurator.library.Const
import rs.device.configurator.hardware.Device
import settings.parser.ConfigValueReader

/**
 * A handler class for applying key-remap settings.
 *
 * @param device The device to apply the settings to.
 * @param settingObject The setting object containing the key-remap settings to be applied.
 */
class KeyRemapSettingHandler(device: Device, settingObject: ConfigValueReader) : BaseCommand(device,settingObject) {
    fun handle(child: String):Int {
        when (child) {
            "remap" -> {
                val s = settingObject.getBooleanValue()
                return if (s != null) {
                    device.enableRemapKey(s)
                } else {
                    Const.INCORRECT_VALUE
                }
            }
            "disable" -> {
                val v = settingObject.getQuotedValue()
                return if (v.isNullOrEmpty()){
                    Const.INCORRECT_VALUE
                } else {
                    val keys = v.split(',')
                    val keysCode = keys.map { it.replace("\\s".toRegex(), "").toIntOrNull() }
                    device.enabledKeys(if (keys[0] == "all"){ intArrayOf(-1)} else keysCode.filterNotNull().toIntArray(), false)
                }
            }
            "enable" -> {
                val v = settingObject.getQuotedValue()
                return if (v.isNullOrEmpty()){
                    Const.INCORRECT_VALUE
                } else {
                    val keys = v.split(',')
                    val keysCode = keys.map { it.replace("\\s".toRegex(), "").toInt() }
                    device.enabledKeys(keysCode.toIntArray(), true)
                }
            }
            "export" -> {
                val s = settingObject.getQuotedValue()
                return if (s != null && s.isNotEmpty()) {
                    device.exportKeyRemapSettings(s)
                } else {
                    Const.INCORRECT_VALUE
                }
            }
            "import" -> {
                val name = settingObject.getQuotedValue()
                return if (name.isNullOrEmpty()) {
                    Const.INCORRECT_VALUE
                } else {
                    device.importKeyRemapSettings(name)
                }
            }
            "replacemapping" -> {
                val file = settingObject.getQuotedValue()
                return if (!file.isNullOrEmpty()) {
                    device.replaceMappingKeyboard(file)
                } else {
                    Const.VALUE_IS_EMPTY
                }
            }
            else -> return Const.INCORRECT_VALUE
        }
    }
}
