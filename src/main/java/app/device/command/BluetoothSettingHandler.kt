package app.device.command

import rs.device.configurator.library.Const
import rs.device.configurator.hardware.Device
import settings.parser.ConfigValueReader

/**
 * A handler class for applying Bluetooth settings.
 *
 * @param device The device to apply the settings to.
 * @param settingObject The setting object containing the settings to be applied.
 */
class BluetoothSettingHandler(device: Device, settingObject: ConfigValueReader) : BaseCommand(device,settingObject) {
    fun handle(child : String): Int {
        when (child) {
            "enable" -> {
                val s = settingObject.getBooleanValue()
                return if (s != null) {
                    device.enableBluetooth(s)
                } else {
                    Const.INCORRECT_VALUE
                }
            }
            "singlepair" -> {
                val s = settingObject.getBooleanValue()
                return if (s != null) {
                    device.setBluetoothSinglePairing(s)
                } else {
                    Const.INCORRECT_VALUE
                }
            }
            "pair" -> {
                val mac = settingObject.getString("mac")
                val password = settingObject.getString("password")
                return if (mac.isNullOrEmpty()) {
                    Const.VALUE_IS_EMPTY
                } else {
                    device.pairDevice(mac, password)
                }
            }
            "clearlist" -> {
                val s = settingObject.getBooleanValue()
                return if (s != null && s) {
                    device.clearBluetoothList()
                } else {
                    Const.INCORRECT_VALUE
                }
            }
            else -> return Const.INCORRECT_VALUE
        }
    }
}
