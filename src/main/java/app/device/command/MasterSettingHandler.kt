package app.device.command

import android.net.Uri
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.util.AppLog
import rs.device.configurator.App
import rs.device.configurator.Constants
import rs.device.configurator.library.Const
import rs.device.configurator.hardware.Device
import settings.parser.ConfigValueReader
import app.state.AppSettings

/**
 * A class that handles master settings.
 * Extends from BaseCommand.
 *
 * @param device the device to apply the settings to.
 * @param settingObject the setting object containing the master settings to be applied.
 */
class MasterSettingHandler(device: Device, settingObject: ConfigValueReader) : BaseCommand(device,settingObject) {
    fun handle(child :String) : Int {
        when (child) {
            "script" -> {
                val s = settingObject.getQuotedValue()
                return if (s != null) {
                    device.downloadFile("~rs_setting.rs", "RS", s, true)
                } else {
                    Const.VALUE_IS_EMPTY
                }
            }
            "skipboot" -> {
                val s = settingObject.getBooleanValue()
                return if (s != null && s) {
                    device.skipBootSetup()
                    Const.EXECUTE_COMPLETE
                } else {
                    Const.VALUE_IS_EMPTY
                }
            }
            "experimental" -> {
                val s = settingObject.getBooleanValue()
                return if (s != null) {
                    Const.EXECUTE_COMPLETE
                } else {
                    Const.VALUE_IS_EMPTY
                }
            }
            "import" -> {
                val file = settingObject.getQuotedValue()
                return if (file != null) {
                    val uri = Uri.parse(file)
                    val partScheme = uri.scheme?.lowercase()
                    val pathScheme = uri.path?.lowercase()
                    val isWeb = partScheme == "http" || partScheme == "https" || pathScheme == "http" || pathScheme == "https"
                    val isFtp = partScheme == "ftp" || partScheme == "ftps" || pathScheme == "ftp" || pathScheme == "ftps"
                    val settingsFile = if(isWeb) {
                        val dateString = SimpleDateFormat("yyyy_mm_dd_mm_ss", Locale.getDefault()).format(Date())
                        val sFile = File("RS", "~master_setting_$dateString.json")
                        val result = try {
                            device.downloadFile(sFile.name, sFile.parent, file, true)
                        } catch (e: Exception) {
                            Const.SERVER_ERROR
                        }
                        if (result != Const.EXECUTE_COMPLETE){
                            AppLog.logWarning("[importSetting]: error code: ${Const.SERVER_ERROR} Server request code: $result")
                        }
                        File(Constants.EXTERNAL_STORAGE, sFile.path)
                    } else if (isFtp){
                        AppLog.logWarning("[Master]: ftp download not supported!")
                        Const.FUNCTION_NOT_SUPPORTED_ERROR
                        File("")
                    } else {
                        // a path on the media card is resolved against the mounted card
                        if (file.contains("/mediacard/")) {
                            File(device.mountedCard, file.substringAfter("/mediacard/"))
                        } else {
                            File(Constants.EXTERNAL_STORAGE, file) // root path to device storage
                        }

                    }
                    if (settingsFile.exists()) {
                        App.setUpdateUiFromFile(settingsFile)
                        Const.EXECUTE_COMPLETE
                    } else {
                        Const.VALUE_IS_EMPTY
                    }
                } else {
                    Const.VALUE_IS_EMPTY
                }
            }
            "setsettings" -> {
                try {
                    val autoImport = settingObject.getBoolean("autoimport")
                    val deleteTemp = settingObject.getBoolean("deletetemp")
                    val silent = settingObject.getBoolean("silent")
                    val background = settingObject.getBoolean("background")
                    val crypt = settingObject.getBoolean("crypt")
                    val uiSettings = AppSettings()
                    if (autoImport != null) {
                        uiSettings.autoImport = autoImport
                    }
                    if (deleteTemp != null) {
                        uiSettings.removeFileSetting = deleteTemp
                    }
                    if (silent != null) {
                        uiSettings.silentSetting = silent
                    }
                    if (background != null) {
                        uiSettings.backgroundConfiguring = background
                    }
                    if (crypt != null) {
                        uiSettings.cryptState = crypt
                    }
                    App.setUpdateUi(uiSettings)
                    return Const.EXECUTE_COMPLETE
                } catch (e : Exception) {
                    e.printStackTrace()
                    return Const.INCORRECT_VALUE
                }
            }
            "execute" -> {
                val remoteFile = settingObject.getString("remotefile")
                if (remoteFile == null) {
                    val s = settingObject.getQuotedValue()
                    return if (s != null) {
                        device.executeScriptFromHttp(s)
                    } else {
                        AppLog.logWarning("[Executor]: Not the right script to execute!")
                        Const.INCORRECT_VALUE
                    }
                } else {
                    return try {
                        val user = settingObject.getString("user")
                        val password = settingObject.getString("password")
                        val host = settingObject.getString("host")
                        val port = settingObject.getInt("port")
                        val isAuth = settingObject.getBoolean("isauth")
                        if (host.isNullOrEmpty() || port == null) {
                            AppLog.logWarning("[Executor]: Not the right script to execute!")

                            Const.INCORRECT_VALUE
                        } else {
                            device.executeScriptFromFtp(host, user, password, remoteFile, port, isAuth ?: false)
                        }
                    } catch (e: IllegalArgumentException) {

                        Const.INCORRECT_VALUE
                    }
                }
            }
            else -> return Const.INCORRECT_VALUE
        }
    }
}
