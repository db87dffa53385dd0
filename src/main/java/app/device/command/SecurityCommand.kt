/*
 * Applies one security setting, named by child, to device, reading its arguments from
 * settingObject and returning a Const status code. The settings cover certificates, device owner
 * and admin, screen capture, and the lock password or pattern. Branches that reject or skip their
 * input leave the starting INCORRECT_VALUE in place.
 */
package app.device.command

import rs.device.configurator.hardware.Device
import rs.device.configurator.library.Const
import settings.parser.ConfigValueReader

internal class SecurityCommand(
    device: Device,
    settingObject: ConfigValueReader
) : BaseCommand(device, settingObject) {

    fun handleSecurity(child: String): Int {
        var resultStatus = Const.INCORRECT_VALUE
        when (child) {
            "addcert" -> {
                val file = settingObject.getString("file")
                val type = settingObject.getString("type")
                val name = settingObject.getString("name")
                val password = settingObject.getString("pass")
                if (password.isNullOrEmpty()) password.let {
                    if (file != null && type != null && name != null)
                        resultStatus = device.addCert(file, name, type, password)
                }
                    else if (file != null && type != null && name != null)
                    resultStatus = device.addCert(file, name, type, password)
            }
            "delcert" -> settingObject.getQuotedValue()?.let {
                // An empty certificate name is skipped and, like a missing one, returns
                // INCORRECT_VALUE.
                if (it.isNotEmpty()) resultStatus = device.delCert(it)
            } ?: run {
                resultStatus = Const.INCORRECT_VALUE
            }
            "setowner" -> {
                val adminName: String? = settingObject.getQuotedValue()
                resultStatus = device.setDeviceOwner(adminName, true)
            }

            "revokeowner" -> settingObject.getBooleanValue()?.let {
                // Only true revokes the owner, which passes a null admin name. False calls nothing
                // and leaves INCORRECT_VALUE.
                if (it) {
                    resultStatus = device.setDeviceOwner(null, false)
                }
            } ?: run { resultStatus = Const.INCORRECT_VALUE }

            "setadmin" -> settingObject.getQuotedValue()?.let {
                if (it.isNotEmpty()) resultStatus = device.setDeviceAdmin(it, true)
            } ?: run {
                resultStatus = Const.INCORRECT_VALUE
            }
            "revokeadmin" -> settingObject.getQuotedValue()?.let {
                if (it.isNotEmpty()) resultStatus = device.setDeviceAdmin(it, false)
            } ?: run {
                resultStatus = Const.INCORRECT_VALUE
            }
            "capturescreen" -> settingObject.getBooleanValue()?.also {
                // The boolean is passed straight through. A missing value gives INCORRECT_VALUE.
                resultStatus = device.setScreenCaptureDisabled(it)
            } ?: run {
                resultStatus = Const.INCORRECT_VALUE
            }
            "disablelock" -> settingObject.getBooleanValue()?.let {
                // Only true calls setDevicePassword, and it passes an empty string. False leaves
                // INCORRECT_VALUE.
                if (it) resultStatus = device.setDevicePassword("")
            } ?: run {
                resultStatus = Const.INCORRECT_VALUE
            }
            "lockpassword" -> settingObject.getQuotedValue()?.let {
                // Empty strings are refused here, so among these branches only disablelock sends
                // an empty password.
                if (it.isNotEmpty()) resultStatus = device.setDevicePassword(it)
            } ?: run {
                resultStatus = Const.INCORRECT_VALUE
            }
            "lockpattern" ->  {
                val lockPattern = settingObject.getString("pattern")
                val oldLockPattern = settingObject.getString("key")
                // The "pattern" field must be non-empty. The previous pattern, read from "key", is
                // optional and is passed as null when absent.
                if (lockPattern.isNullOrEmpty()) {
                    resultStatus = Const.INCORRECT_VALUE
                } else {
                    resultStatus = device.setLockPattern(lockPattern, oldLockPattern)}
            }
        }
        return resultStatus
    }
}
