/*
 * Applies one scanner setting, named by child, to device, reading its arguments from settingObject
 * and returning a Const status code. The branches cover scan feedback, the decode timeout,
 * keyboard type, broadcast output, and importing, exporting, deleting, renaming and cloning scan
 * profiles. The status starts as INCORRECT_VALUE, so an unknown child returns that code without
 * calling device. So do several branches whose value is missing or out of range.
 */
package app.device.command

import rs.device.configurator.hardware.Device
import rs.device.configurator.library.Const
import settings.parser.ConfigValueReader

internal class ScannerCommand(
    device: Device,
    settingObject: ConfigValueReader
) : BaseCommand(device, settingObject) {

    fun handleScanner(child: String): Int {
        var resultStatus = Const.INCORRECT_VALUE
        when (child) {
            "beep" -> settingObject.getQuotedValue()?.let {
                resultStatus = device.changeScanBeep(it)
            } ?: run {
                resultStatus = Const.VALUE_IS_EMPTY
            }
            "feedback" -> {
                try {
                    val led = settingObject.getBoolean("led")
                    val vibrate = settingObject.getBoolean("vibrate")
                    val beep = settingObject.getBoolean("beep")
                    // The led, vibrate and beep fields are optional and applied independently.
                    // Only when all three are absent is the result INCORRECT_PARAMS.
                    if (led == null && vibrate == null && beep == null)
                        resultStatus = Const.INCORRECT_PARAMS
                    else {
                        if (led != null) device.setScanLed(led)
                        if (vibrate != null) device.setScanVibrate(vibrate)
                        if (beep != null) device.setScanBeep(beep)
                        // The setters' own results are not checked, so any subset that is applied
                        // reports EXECUTE_COMPLETE.
                        resultStatus = Const.EXECUTE_COMPLETE
                    }
                } catch (e: IllegalArgumentException) {
                    resultStatus = Const.INCORRECT_VALUE
                }
            }
            "decodetimeout" -> settingObject.getIntValue()?.let {
                // Only positive timeouts are sent. A value of 0 or a negative value leaves
                // INCORRECT_VALUE.
                if (it > 0) resultStatus = device.setScannerDecodeTimeout(it)
            }
            "keyboardtype" -> settingObject.getIntValue()?.let {
                // Zero and above are accepted, so -1 is the largest value that is rejected.
                if (it > -1)
                    resultStatus = device.changeScannerKeyboardType(it)}
            "export" -> {
                // Without a "path" field, the quoted value is the only argument. With one,
                // "profile" (possibly null) and "path" go to the two-argument form.
                if (settingObject.getString("path") == null) {
                    settingObject.getQuotedValue()?.let{
                        resultStatus = device.exportScannerSettings(it)
                    }
                }
                else resultStatus = device.exportScannerSettings(settingObject.getString("profile"), settingObject.getString("path"))
            }
            "exportprofile" -> {
                val name = settingObject.getString("profile")
                val path = settingObject.getString("path")
                if (name != null && path != null) resultStatus = device.exportProfileSettings(name, path)
                else resultStatus = Const.VALUE_IS_EMPTY
            }
            "import" -> settingObject.getQuotedValue()?.let {
                resultStatus = device.importScannerSettings(it)
            }
            "importprofile" -> settingObject.getQuotedValue()?.let {
                resultStatus = device.importScannerProfile(it)
            } ?: run {
                resultStatus = Const.VALUE_IS_EMPTY
            }
            "broadcast" -> {
                settingObject.getString("action")?.also { action ->
                    settingObject.getString("extra")?.also{ extra ->
                        if (action.isEmpty() || extra.isEmpty()) resultStatus =  Const.INCORRECT_VALUE
                        else {
                            device.addScannerEvent(action, extra)
                            resultStatus = device.setBroadcastOutput(action, extra)
                        }
                    }
                }
            }
            "delete" -> settingObject.getQuotedValue()?.let {
                resultStatus = device.deleteScanProfiles(it)
            }
            "rename" -> {
                val name = settingObject.getString("name")
                val newName = settingObject.getString("newname")
                // Rename and clone both need two non-empty names. Otherwise the result is
                // VALUE_IS_EMPTY.
                if (!name.isNullOrEmpty() && !newName.isNullOrEmpty())
                    resultStatus = device.renameScanProfile(name, newName)
                else
                    resultStatus = Const.VALUE_IS_EMPTY
                }
            "clone" -> {
                val base = settingObject.getString("name")
                val new = settingObject.getString("newname")
                if (base.isNullOrEmpty() || new.isNullOrEmpty())
                    resultStatus = Const.VALUE_IS_EMPTY
                else resultStatus = device.cloneScanProfile(base, new)
            }
        }
        return resultStatus
    }
}
