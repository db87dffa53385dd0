package app.device.command

import java.io.File
import app.util.FileUtils
import rs.device.configurator.library.Const
import rs.device.configurator.hardware.Device
import settings.parser.ConfigValueReader

/**
 * A handler class for applying application settings.
 *
 * @param device The device to apply the settings to.
 * @param settingObject The setting object containing the application settings to be applied.
 */
class AppSettingHandler(device: Device,settingObject: ConfigValueReader) : BaseCommand(device,settingObject) {
    fun handle(child: String): Int {
        when (child) {
            //Permissions
            "grantpermissions" -> {
                val v = settingObject.getQuotedValue()
                return if (v.isNullOrEmpty()){
                    Const.INCORRECT_VALUE
                } else {
                    val s = v.split(",")
                    device.grantPermissions(s)
                }
            }
            "revokepermissions" -> {
                val v = settingObject.getQuotedValue()
                return if (v.isNullOrEmpty()){
                    Const.INCORRECT_VALUE
                } else {
                    val s = listOf("all")
                    device.revokePermissions(v,s)
                }
            }
            "drawoverlay" -> {
                val appPkg = settingObject.getString("app")
                val state = settingObject.getBoolean("state")
                return if (appPkg.isNullOrEmpty() || state == null) {
                    Const.VALUE_IS_EMPTY
                } else {
                    device.enableDrawOverlay(appPkg, state)
                }
            }
            //Apps
            "install" -> {
                val v = settingObject.getQuotedValue()
                return if (v.isNullOrEmpty()){
                    Const.INCORRECT_VALUE
                } else {
                    if (v.contains(".zip")){
                        val file = File(v)
                        val s = FileUtils.extractArchive(file)
                        device.installApplication(s, true, true)
                    } else {
                        val s = v.split(',').map { it.trimStart() }
                        device.installApplication(s, true)
                    }
                }
            }
            "enable" -> {
                val apps = settingObject.getQuotedValue()
                return if (apps.isNullOrEmpty()){
                    Const.INCORRECT_VALUE
                } else {
                    val v = apps.trimStart().split(',')
                    device.enableApplication(v, true)
                }
            }
            "disable" -> {
                val apps = settingObject.getQuotedValue()
                return if (apps.isNullOrEmpty()){
                    Const.INCORRECT_VALUE
                } else {
                    val v = apps.trimStart().split(',')
                    device.enableApplication(v, false)
                }
            }
            "uninstall" -> {
                val v = settingObject.getQuotedValue()
                return if (v.isNullOrEmpty()) {
                    Const.INCORRECT_VALUE
                } else {
                    val v1 = v.trimStart().split(',')
                    device.deleteApplication(v1)
                }
            }
            "clearstorage" -> {
                val appPkg = settingObject.getQuotedValue()
                return if (appPkg.isNullOrEmpty()) {
                    Const.INCORRECT_VALUE
                } else {
                    device.appStorageDelete(appPkg)
                }
            }
            "clearcache" -> {
                val appPkg = settingObject.getQuotedValue()
                return if (appPkg.isNullOrEmpty()) {
                    Const.INCORRECT_VALUE
                } else {
                    device.appCacheDelete(appPkg)
                }
            }
            "clearwhitelist" -> {
                val s = settingObject.getBooleanValue()
                return if (s == true) {
                    device.appWhiteListAppsClear()
                    Const.EXECUTE_COMPLETE
                } else if (s == null) {
                    Const.INCORRECT_VALUE
                } else {
                    Const.INCORRECT_VALUE
                }
            }
            "addwhitelist" -> {
                val apps = settingObject.getQuotedValue()
                return if (apps.isNullOrEmpty()){
                    Const.INCORRECT_VALUE
                } else {
                    val v = apps.replace("\\s".toRegex(), "").split(',')
                    device.appWhiteListInsert(v)
                }
            }
            "removewhitelist" -> {
                val apps = settingObject.getQuotedValue()
                return if (apps.isNullOrEmpty()){
                    Const.INCORRECT_VALUE
                } else {
                    val v = apps.replace("\\s".toRegex(), "").split(',')
                    device.appWhiteListAppsRemove(v)
                }
            }
            "optimization" -> {
                val appPkg = settingObject.getString("app")
                val state = settingObject.getInt("state")
                return if (appPkg.isNullOrEmpty() || state == null) {
                    Const.INCORRECT_VALUE
                } else {
                    device.changePowerSaveWhiteList(appPkg, state)
                }
            }
            "restriction" -> {
                val appPkg = settingObject.getString("app")
                val restrict = settingObject.getBoolean("enabled")
                return if (appPkg.isNullOrEmpty() || restrict == null) {
                    Const.INCORRECT_VALUE
                } else {
                    device.setBackgroundRestriction(appPkg, restrict, true)
                }
            }
            "notification" -> {
                val appPkg = settingObject.getString("app")
                val state = settingObject.getBoolean("enabled")
                return if (appPkg.isNullOrEmpty() || state == null) {
                    Const.INCORRECT_VALUE
                } else {
                    device.enableNotificationApp(appPkg, state)
                }
            }
            "componentstate" -> {
                val component = settingObject.getString("component")
                val state = settingObject.getBoolean("enabled")
                return if (component.isNullOrEmpty() || state == null) {
                    Const.INCORRECT_VALUE
                } else {
                    device.setComponentState(component, state)
                }
            }
            "notdisturb" -> {
                val appPkg = settingObject.getString("app")
                val state = settingObject.getBoolean("enabled")
                return if (appPkg.isNullOrEmpty() || state == null) {
                    Const.INCORRECT_VALUE
                } else {
                    device.setNotificationDisturbAccess(appPkg, state)
                }
            }
            "devicenotification" -> {
                val appPkg = settingObject.getString("app")
                val state = settingObject.getBoolean("enabled")
                val realtime = settingObject.getBoolean("realtime")
                val conversation = settingObject.getBoolean("conversation")
                val regular = settingObject.getBoolean("notifications")
                val silent = settingObject.getBoolean("silent")
                return if (appPkg == null || state == null) {
                    Const.INCORRECT_VALUE
                } else {
                    device.setDeviceNotifications(appPkg, state, realtime, conversation, regular, silent)
                }
            }
            else -> return Const.INCORRECT_VALUE
        }
    }
}
