package app.device.command

import rs.device.configurator.library.Const
import rs.device.configurator.hardware.Device
import settings.parser.ConfigValueReader

/**
 * A handler class for applying location settings.
 *
 * @param device The device to apply the settings to.
 * @param settingObject The setting object containing the location settings to be applied.
 */
class LocationSettingHandler(device: Device, settingObject: ConfigValueReader) : BaseCommand(device,settingObject) {
    fun handle(child : String): Int {
        return if (child == "enable") {
            val s = settingObject.getBooleanValue()
            if (s != null) {
                device.enableLocation(s)
            } else {
                Const.INCORRECT_VALUE
            }
        } else if (child == "providers") {
            val v = settingObject.getQuotedValue()?.split(',')?.toTypedArray()
            if (v != null) {
                device.changeLocationProviders(v)
            } else {
                Const.VALUE_IS_EMPTY
            }
        } else Const.INCORRECT_VALUE
    }
}
