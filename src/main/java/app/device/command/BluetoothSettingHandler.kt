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
                val name = settingObject.getString("mac")
                val passSkey = settingObject.getString("password")
                return if (name.isNullOrEmpty()) {
                    Const.VALUE_IS_EMPTY
                } else {
                    device.pairDevice(name, passSkey)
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
