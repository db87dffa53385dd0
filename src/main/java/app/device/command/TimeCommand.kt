/*
 * Applies one date or time setting, named by child, to device, reading its argument from
 * settingObject and returning a Const status code. Branches that reject a value, or find none,
 * leave INCORRECT_VALUE.
 */
package app.device.command

import rs.device.configurator.hardware.Device
import rs.device.configurator.library.Const
import settings.parser.ConfigValueReader

internal class TimeCommand(
    device: Device,
    settingObject: ConfigValueReader
) : BaseCommand(device, settingObject) {

    fun handleTime(child: String): Int {
        var resultStatus = Const.INCORRECT_VALUE
        when (child) {
            "timezone" -> settingObject.getQuotedValue()?.let {
                if (it.isNotEmpty()) resultStatus =  device.setTime(it)
            } ?: run { resultStatus = Const.INCORRECT_VALUE }
            "locationzone" -> settingObject.getBooleanValue()?.let {
                resultStatus = device.setSyncLocationTime(it)
            } ?: run { resultStatus = Const.INCORRECT_VALUE }
            "ntp" -> settingObject.getQuotedValue()?.let {
                if (it.isNotEmpty()) resultStatus = device.setNTPServer(it)
            } ?: run { resultStatus = Const.INCORRECT_VALUE }
            "syncdate" -> settingObject.getBooleanValue()?.let {
                resultStatus = device.setSyncDate(it)
            } ?: run { resultStatus = Const.INCORRECT_VALUE }
            "synczone" -> settingObject.getBooleanValue()?.let {
                // Reads the current auto_time global setting so that changing the automatic time
                // zone keeps automatic time as it is. Only the string "1" counts as enabled.
                val isAutoSyncTime = device.executeSetting("global", "int", true, "auto_time") == "1"
                resultStatus = device.setTime(isAutoSyncTime, it)
            } ?: Const.INCORRECT_VALUE
            "synctime" -> settingObject.getBooleanValue()?.also {
                // Works like synczone in the other direction: the current auto_time_zone flag is
                // kept. So with that flag at "1", a value of false calls setTime(false, true).
                val isAutoSyncTimeZone = device.executeSetting("global", "int", true, "auto_time_zone") == "1"
                resultStatus = device.setTime(it, isAutoSyncTimeZone)
            } ?: run { resultStatus = Const.INCORRECT_VALUE}
            "unixtime" -> settingObject.getLongValue()?.let {
                // Only positive Unix times are applied. A value of 0 or below leaves
                // INCORRECT_VALUE.
                if (it > 0) resultStatus = device.setTime(it)
            } ?: run { resultStatus = Const.INCORRECT_VALUE }
            "hourformat" -> settingObject.getIntValue()?.let {
                resultStatus = device.set24Hours(it)
            } ?: run { resultStatus = Const.INCORRECT_VALUE }
            "ntpinterval" -> settingObject.getLongValue()?.let {
                // The NTP interval must be positive, so 0 is rejected just like a negative value.
                if (it > 0) resultStatus = device.setNtpInterval(it)
            } ?: run { resultStatus = Const.INCORRECT_VALUE }
        }
        return resultStatus
    }
}
