/*
 * Turns one device setting, named by child, into a single call on device and returns that call's
 * Int status code from Const. Each branch reads its arguments from settingObject, either as one
 * bare value (getBooleanValue, getIntValue, getLongValue, getQuotedValue) or as named fields
 * (getString, getBoolean, getInt, getExtras). So settingObject must already hold the entry for
 * this child before handleDevice runs. When a value is missing or has the wrong type, the branch
 * returns a Const error instead of calling device, and the error it picks differs from branch to
 * branch.
 */
package app.device.command

import app.util.AppLog
import rs.device.configurator.hardware.Device
import rs.device.configurator.library.Const
import settings.parser.ConfigValueReader

internal class DeviceCommand(
    device: Device,
    settingObject: ConfigValueReader
) : BaseCommand(device, settingObject) {

    fun handleDevice(child: String): Int {
        // The status starts as INCORRECT_VALUE. An unknown child matches no branch, because the
        // when has no else, so it returns that code, as does any branch that assigns nothing.
        var resultStatus = Const.INCORRECT_VALUE
        when (child) {
            "camera" -> settingObject.getBooleanValue()?.let {
                resultStatus = device.enableCameraApi(it)
            } ?: run { resultStatus = Const.INCORRECT_VALUE }
            "adb" -> settingObject.getBooleanValue()?.let {
                resultStatus = device.enableAdb(it)
            } ?: run { resultStatus = Const.INCORRECT_VALUE }
            "safemode" -> settingObject.getBooleanValue()?.let {
                resultStatus = device.setSafeModeStatus(it)
            } ?: run { resultStatus = Const.INCORRECT_VALUE }
            "usbmode" -> {
                val mode = settingObject.getString("type")
                val keep = settingObject.getBoolean("keep")
                // An absent or empty "type" is rejected. An absent "keep" is sent as false.
                if (mode.isNullOrEmpty()) resultStatus = Const.INCORRECT_VALUE
                else {
                    resultStatus = device.switchUsbMode(mode, keep ?: false)
                }

            }
            "sdcard" -> settingObject.getBooleanValue()?.let {
                resultStatus = device.enableSDCard(it)
            } ?: run { resultStatus = Const.INCORRECT_VALUE }
            "mobiledata" -> settingObject.getBooleanValue()?.let {
                resultStatus = device.enableMobileData(it)
            } ?: run { resultStatus = Const.INCORRECT_VALUE }
            "airplane" -> settingObject.getBooleanValue()?.let {
                resultStatus = device.enableAirplane(it)
            } ?: run { resultStatus = Const.INCORRECT_VALUE }
            "wakeup" -> {
                val key = settingObject.getInt("key")
                val enabled = settingObject.getBoolean("enabled")
                // Both "key" and "enabled" are required. If either is missing, the result is
                // VALUE_IS_EMPTY rather than INCORRECT_VALUE.
                if (key == null || enabled == null) resultStatus = Const.VALUE_IS_EMPTY
                else {
                    resultStatus = device.setWakeKey(key, enabled)
                }
            }
            "simslot" -> settingObject.getIntValue()?.let {
                resultStatus = device.changeSimSlot(it)
            } ?: run { resultStatus = Const.INCORRECT_VALUE }
            "statusbar" -> settingObject.getBooleanValue()?.let {
                // Unlike the toggles above, a missing value here reports VALUE_IS_EMPTY.
                resultStatus = device.statusBarState(it)
            } ?: run { resultStatus = Const.VALUE_IS_EMPTY }
            "navigation" -> settingObject.getBooleanValue()?.let {
                resultStatus = device.hideNavigationBar(it)
            } ?: run { resultStatus = Const.VALUE_IS_EMPTY }
            "statusbarvisibility" -> settingObject.getIntValue()?.let {
                resultStatus = device.statusBarVisibility(it)
            } ?: run { resultStatus = Const.VALUE_IS_EMPTY }
            "locale" -> settingObject.getQuotedValue()?.let {
                // An empty locale string and a missing value both report
                // FUNCTION_NOT_SUPPORTED_ERROR without calling device.
                resultStatus = if (it.isNotEmpty()) device.setLocale(it) else
                    Const.FUNCTION_NOT_SUPPORTED_ERROR
            } ?: run { resultStatus = Const.FUNCTION_NOT_SUPPORTED_ERROR }
            "update" -> settingObject.getQuotedValue()?.let {
                resultStatus = device.updateDevice(it)
            } ?: run { resultStatus = Const.VALUE_IS_EMPTY }
            "ota" -> settingObject.getQuotedValue()?.let {
                resultStatus = device.setOTAServer(it)
            } ?: run { resultStatus = Const.VALUE_IS_EMPTY }
            "openapp" -> settingObject.getQuotedValue()?.let {
                resultStatus = device.startApplication(it)
            } ?: run { resultStatus = Const.VALUE_IS_EMPTY }
            "killapp" -> settingObject.getQuotedValue()?.let {
                resultStatus = device.killApplication(it)
            } ?: run { resultStatus = Const.VALUE_IS_EMPTY }
            "killprocesses" -> settingObject.getQuotedValue()?.let {
                // The quoted value is split on commas, with the whitespace around each comma
                // dropped, so "a , b,c" becomes the list [a, b, c]. An empty string yields a
                // one-element list that holds an empty string.
                resultStatus = device.killBackgroundApps(Regex("\\s*,\\s*").split(it)
                    .toList())
            } ?: run { resultStatus = Const.INCORRECT_VALUE }
            "wipedata" -> settingObject.getBooleanValue()?.let {
                // Only true triggers the wipe. False calls nothing, and the status stays
                // INCORRECT_VALUE.
                if (it) resultStatus = device.wipeDevice()
            } ?: run { resultStatus = Const.INCORRECT_VALUE }
            "reboot" -> {
                // Anything but an explicit "true" falls back to the quoted value as the reboot argument
                val isRebooting = settingObject.getBooleanValue()
                // A false or non-boolean value falls through to getQuotedValue, and that string
                // becomes the argument of rebootDevice. If it is missing too, the result is
                // INCORRECT_VALUE.
                if (isRebooting == true) resultStatus = device.rebootDevice()
                else settingObject.getQuotedValue()?.let {
                    resultStatus = device.rebootDevice(it)
                } ?: run { resultStatus = Const.INCORRECT_VALUE }
            }
            "shutdown" -> {
                val isShuttingDown = settingObject.getBooleanValue()
                // Shutdown follows the same rules as reboot: an explicit true calls the
                // no-argument form, and anything else uses the quoted value as the argument.
                if (isShuttingDown == true) resultStatus = device.shutdownDevice()
                else settingObject.getQuotedValue()?.let {
                    resultStatus = device.shutdownDevice(it)
                } ?: run { resultStatus = Const.INCORRECT_VALUE }
            }
            "enablekeyboard" -> {
                val keyboardName = settingObject.getString("keyboard")
                val isEnabling = settingObject.getBoolean("state")
                // A missing keyboard name or state gives VALUE_IS_EMPTY, but an empty name is
                // still passed on.
                if(keyboardName == null || isEnabling == null){
                    resultStatus = Const.VALUE_IS_EMPTY
                } else {
                    resultStatus = device.enableKeyboard(keyboardName, isEnabling)
                }
            }
            "changekeyboard" -> {
                settingObject.getQuotedValue()?.let {
                    resultStatus = device.changeKeyboard(it)
                } ?: run { resultStatus = Const.INCORRECT_VALUE }
            }
            "delay" -> {
                settingObject.getLongValue()?.let {
                    // Negative delays are rejected. Zero or more sleeps that many milliseconds on
                    // the calling thread, so a value of 1500 blocks it for 1.5 s.
                    if (it < 0) resultStatus = Const.INCORRECT_VALUE
                    else {
                        // Any exception during the sleep, such as an interruption, is swallowed,
                        // and the step still reports EXECUTE_COMPLETE. A missing or non-numeric
                        // delay also reports EXECUTE_COMPLETE.
                        try {
                            Thread.sleep(it)
                        } catch (_: Exception) { }
                        resultStatus = Const.EXECUTE_COMPLETE
                    }
                } ?: run { resultStatus = Const.EXECUTE_COMPLETE }
            }
            "userrestrict" -> {
                val restriction = settingObject.getString("key")
                val isEnabling = settingObject.getBoolean("state")
                if(restriction.isNullOrEmpty() || isEnabling == null){
                    resultStatus = Const.VALUE_IS_EMPTY
                } else {
                    resultStatus = device.setUserRestriction(restriction, isEnabling)
                }
            }
            "startactivity" -> {
                // Absent action, package or class fields become empty strings and are passed on
                // unchecked, together with the map returned by getExtras.
                resultStatus = device.startActivity(
                    settingObject.getString("action") ?:  "",
                    settingObject.getString("package") ?:  "",
                    settingObject.getString("class") ?:  "",
                    settingObject.getExtras()
                )
            }
            "startservice" -> {
                resultStatus = device.startService(
                    settingObject.getString("action") ?:  "",
                    settingObject.getString("package") ?:  "",
                    settingObject.getString("class") ?:  ""
                )
            }
            "broadcast" -> {
                try {
                    val action = settingObject.getString("action")
                    val packageName = settingObject.getString("package")
                    val className = settingObject.getString("class")
                    val extra = settingObject.getExtras()
                    // An action with extras sends a full broadcast, and package and class may be
                    // null. An action without extras falls back to the quoted value as the only
                    // argument, and gives VALUE_IS_EMPTY if that value is missing. No action gives
                    // INCORRECT_VALUE.
                    if (!action.isNullOrEmpty() && extra.isNotEmpty())
                        resultStatus = device.sendBroadcast(action, packageName, className, extra)
                    else if (!action.isNullOrEmpty()) {
                        settingObject.getQuotedValue()?.let {
                            resultStatus = device.sendBroadcast(it)
                        } ?: run { resultStatus = Const.VALUE_IS_EMPTY }
                    }
                    else resultStatus = Const.INCORRECT_VALUE
                } catch (e: IllegalArgumentException) {
                    // An IllegalArgumentException raised anywhere in this branch is logged under
                    // the [Executor] prefix and reported as INCORRECT_VALUE instead of
                    // propagating.
                    AppLog.logError("[Executor]: ${e.message}")
                    resultStatus = Const.INCORRECT_VALUE
                }
            }
            "unknownsource" -> {
                val packageName = settingObject.getString("package")
                val isEnabled = settingObject.getBoolean("state")
                if (packageName == null || isEnabled == null)
                    resultStatus = Const.VALUE_IS_EMPTY
                else resultStatus = device.setUnknownSourcePermission(packageName, isEnabled)
            }
            "setlauncher" -> {
                val packageName = settingObject.getString("app")
                val activate = settingObject.getBoolean("perform")
                // The "app" field takes precedence, and its "perform" flag is passed through even
                // when it is absent (null). Without "app", the quoted value names the launcher.
                // With neither, the result is VALUE_IS_EMPTY.
                if (packageName != null) resultStatus = device.setDefaultLauncher(packageName, activate)
                else {
                    settingObject.getQuotedValue()?.let {
                        resultStatus = device.setDefaultLauncher(it)
                    } ?: run { resultStatus = Const.VALUE_IS_EMPTY }
                }
            }
        }
        return resultStatus
    }
}
