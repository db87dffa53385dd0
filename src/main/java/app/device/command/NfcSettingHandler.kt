package app.device.command

import rs.device.configurator.library.Const
import rs.device.configurator.hardware.Device
import settings.parser.ConfigValueReader

/**
 * Handles the "nfc" type of commands.
 *
 * @param device The device where the settings will be applied.
 * @param settingObject The object holding the values of the device settings.
 */
class NfcSettingHandler(device: Device, settingObject: ConfigValueReader) : BaseCommand(device,settingObject) {
    fun handle(child :String): Int {
        return if (child == "enable") {
            val s = settingObject.getBooleanValue()
            if (s != null) {
                device.enableNFC(s)
            } else {
                Const.INCORRECT_VALUE
            }
        } else Const.INCORRECT_VALUE
    }
}
