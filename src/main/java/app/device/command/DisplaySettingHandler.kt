package app.device.command

import rs.device.configurator.library.Const
import rs.device.configurator.hardware.Device
import settings.parser.ConfigValueReader

/**
 * A handler class for applying screen settings.
 *
 * @param device The device to apply the settings to.
 * @param settingObject The setting object containing the settings to be applied.
 */
class DisplaySettingHandler(device: Device, settingObject: ConfigValueReader) : BaseCommand(device,settingObject) {
    fun handle(child: String):Int {
        when (child) {
            "brightness" -> {
                val pct = settingObject.getIntValue()
                return if (pct != null) {
                    device.screenBrightness(pct)
                } else {
                    Const.INCORRECT_VALUE
                }
            }
            "autorotate" -> {
                val s = settingObject.getBooleanValue()
                return if (s != null) {
                    device.enableAutoRotateScreen(s)
                } else {
                    Const.INCORRECT_VALUE
                }
            }
            "nightlight" -> {
                val s = settingObject.getBooleanValue()
                return if (s != null) {
                    device.enableNightMode(s)
                } else {
                    Const.INCORRECT_VALUE
                }
            }
            "darktheme" -> {
                val s = settingObject.getBooleanValue()
                return if (s != null) {
                    device.enableDarkTheme(s)
                } else {
                    Const.INCORRECT_VALUE
                }
            }
            "adaptive" -> {
                val s = settingObject.getBooleanValue()
                return if (s != null) {
                    device.adaptiveBrightness(s)
                } else {
                    Const.INCORRECT_VALUE
                }
            }
            "sleep" -> {
                val s = settingObject.getFloat()
                return if (s != null) {
                    device.screenSleep(s)
                } else {
                    Const.VALUE_IS_EMPTY
                }
            }
            "sleepscreen" -> {
                val s = settingObject.getBooleanValue()
                return if (s != null && s) {
                    device.setSleepScreen()
                } else {
                    Const.EXECUTE_COMPLETE
                }
            }
            "density" -> {
                val s = settingObject.getQuotedValue()
                return if (s != null && s.isNotEmpty()) {
                    device.changeScreenDensity(s)
                } else {
                    Const.INCORRECT_VALUE
                }
            }
            "dp" -> {
                val p = settingObject.getIntValue()
                return if (p != null) {
                    device.changeScreenDensity(p)
                } else {
                    Const.INCORRECT_VALUE
                }
            }
            "smallwidth" -> {
                val p = settingObject.getIntValue()
                return if (p != null && p > 50) {
                    device.changeScreenWidthDpi(p)
                } else {
                    Const.INCORRECT_VALUE
                }
            }
            "fontsize" -> {
                val s = settingObject.getQuotedValue()
                return if (s != null && s.isNotEmpty()) {
                    device.changeFontSize(s)
                } else {
                    Const.INCORRECT_VALUE
                }
            }
            else -> return Const.INCORRECT_VALUE
        }
    }
}
