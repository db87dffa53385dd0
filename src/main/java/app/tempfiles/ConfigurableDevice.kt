/*
 * Implements the Device hardware layer for a family of Android terminals by turning each
 * configuration request into calls on vendor SDK managers, system properties, global and system
 * settings, iwpriv shell commands, and broadcasts or service starts aimed at companion apps. The
 * constructor creates the scan and device managers and binds the network, application and extended
 * device managers before calling onInitSuccess; later methods share these objects, and
 * keyMapManager is created on first use. Most operations return a Const status code instead of
 * throwing, and several getters read back the same keys their setters write. The project code in
 * App.deviceInfo.pwdProject picks per-model INI keys or settings providers for the Wi-Fi band,
 * power save and background restriction. Scanner and key-remap exports return before their output
 * exists, so getters that need the file delete the old one first and then poll for a new one.
 */
package app.tempfiles

import android.app.AppOpsManager
import android.app.admin.DeviceAdminInfo
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.device.ApplicationManagerEx
import android.device.DeviceManager
import android.device.DeviceManagerEx
import android.device.KeyMapManager
import android.device.NetworkManagerEx
import android.device.ScanManager
import android.device.constant.AppOpsPermission.OP_MANAGE_EXTERNAL_STORAGE
import android.device.constant.AppOpsPermission.OP_REQUEST_INSTALL_PACKAGES
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.DeadObjectException
import android.view.KeyEvent
import app.device.DeviceInfo
import app.util.AppLog
import java.io.File
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import rs.device.configurator.App
import rs.device.configurator.hardware.Device
import rs.device.configurator.hardware.device.VolatileFlag
import rs.device.configurator.library.Const

/**
 * Both constructor arguments go to Device, which supplies context, executeSetting, shell,
 * setSystemProperty, externalStorage, mountedCard, deviceInfos and the broadcast helpers used
 * throughout; ctx is also kept as appContext for KeyMapManager and PackageManager lookups.
 */
class ConfigurableDevice(ctx: App, preferencesCallback: App) :
    Device(ctx, preferencesCallback) {

    /**
     * The constructor never builds this; enableRemapKey, isRemapKeyEnabled and setWakeKey each
     * create it when it is still null and reuse it afterwards.
     */
    private var keyMapManager: KeyMapManager? = null
    private val scanManager: ScanManager
    private val deviceManager: DeviceManager
    /**
     * The three SDK wrappers below are bound to their services in init; methods check them for
     * null before use and otherwise fall back to FUNCTION_NOT_SUPPORTED_ERROR or a -1 / "-1"
     * placeholder.
     */
    private val networkManager: NetworkManagerEx?
    private val appManager: ApplicationManagerEx?
    private val deviceManagerEx: DeviceManagerEx?


    private val appContext = ctx
    val callback = preferencesCallback
    /**
     * Action of the explicit broadcast that asks the scanner-config receiver for an export;
     * configActionKey carries 2 with this action and 1 with importAction.
     */
    private val exportAction = "com.obrovik.datawedge.EXPORT_SCANNER_CONFIG"
    private val importAction = "action.IMPORT_SCANNER_CONFIG"
    /**
     * Extra keys shared by all three export and import senders, so the receiver always sees the
     * same names for the action code, file path and profile.
     */
    private val configActionKey = "config_action"
    private val configFilepathKey = "configFilepath"
    private val profileNameKey = "profileName"

    init{
        // Sets the base class's recoverableFile before any manager is created.
        this.recoverableFile = "/mnt/vendor/persist/loader/rs_settings.rs"

        // Created first because the boot-setup check just below already calls it.
        scanManager = ScanManager()

        // Пока начальная настройка устройства не завершена, переключаем режим вывода сканера
        if(!isBootSetupComplete()){
            // Any exception from the mode switch is ignored, so construction continues on devices
            // where it fails.
            try {
                scanManager.switchOutputMode(2)
            }catch (e: Exception){}
        }
        deviceManager = DeviceManager()
        // Each bindService callback only logs the state it reports; the constructor goes on
        // regardless of that state.
        networkManager = NetworkManagerEx(context).also {
            it.bindService { state ->
                AppLog.logInfo("[SDK]: binding networkManager state is ${state.name}")
            }
        }

        appManager = ApplicationManagerEx().also {
            it.bindService(context) { state ->
                AppLog.logInfo("[SDK]: binding appManager state is ${state.name}")
            }
        }

        deviceManagerEx = DeviceManagerEx().also {
            it.bindService(context) { state ->
                AppLog.logInfo("[SDK]: binding deviceManagerEx state is ${state.name}")
            }
        }
        // Runs last, after every manager field in this constructor has been assigned.
        onInitSuccess()
    }

    /**
     * Saves pass with numeric quality; unlike setLockPattern's pin branch, there is no length or
     * digit check here and the SDK's result isn't inspected.
     */
    override fun addDevicePassword(pass: String): Int {
        deviceManager.saveLockPassword(pass, DevicePolicyManager.PASSWORD_QUALITY_NUMERIC)
        return Const.EXECUTE_COMPLETE
    }

    override fun appWhiteListAppsClear(): Int {
        AppLog.logInfo("[clearWhiteListApps]: clear")
        // An empty package with mode 0 clears the list; the modes used in this file are 0 to
        // clear, 1 to insert and 2 to remove. NoSuchMethodError means the installed SDK lacks that
        // overload, so the reset is retried reflectively through whiteListResetYde, and only if
        // that is missing too is FUNCTION_NOT_SUPPORTED_ERROR returned.
        try {
            deviceManager.setAllowInstallApps("", 0, 0)
        } catch (e: NoSuchMethodError) {
            try {
                val m = deviceManager.javaClass.getMethod("whiteListResetYde")
                m.invoke(deviceManager)
            } catch (e: NoSuchMethodException) {
                AppLog.logError("[clearWhiteListApps]: Function not supported! ${e.message}")
                return Const.FUNCTION_NOT_SUPPORTED_ERROR
            }
        }
        return Const.EXECUTE_COMPLETE
    }

    override fun appWhiteListAppsRemove(packageName: List<String?>?): Int {
        AppLog.logError("[whiteListAppsRemove]: packages $packageName")
        // A null or empty list returns LIST_IS_EMPTY without touching the SDK; null entries inside
        // a non-empty list are passed to the SDK as they are.
        if(packageName.isNullOrEmpty()) return Const.LIST_IS_EMPTY
        for (app in packageName){
            deviceManager.setAllowInstallApps(app, 0, 2)
        }
        return Const.EXECUTE_COMPLETE
    }

    override fun appWhiteListInsert(packageName: List<String?>?): Int {
        AppLog.logInfo("[whiteListAppsInsert]: packages $packageName")
        // Same empty-list rule as appWhiteListAppsRemove; each package is then added with mode 1.
        if(packageName.isNullOrEmpty()) return Const.LIST_IS_EMPTY

        for (app in packageName){
            deviceManager.setAllowInstallApps(app, 0, 1)
        }

        // After the loop, this app's own package is added if the list read back with mode 0 lacks
        // it, so an insert never leaves this app outside the list.
        if(!deviceManager.getAllowInstallApps(0).contains(context.packageName))
            deviceManager.setAllowInstallApps(context.packageName, 0,1)

        return Const.EXECUTE_COMPLETE
    }

    /**
     * Writes the band choice in three places: the persist.sys flags, the persist.vendor channel
     * flags and the global ap_frequency_band; the wifi_*.config settings are written only when
     * valueAuto isn't "1". Example from changeWifiFrequency(2): changeBand("1","0","0",6) sets
     * is_5g=1, is_24g=0, wifi_5.config=66, wifi_24.config=0, the 2.4 GHz channel flag 0, the 5 GHz
     * flag 1, the auto flag 0 and ap_frequency_band=6, which getWifiBand maps back to 2.
     */
    override fun changeBand(value5GHz: String, value24GHz: String, valueAuto: String, band: Int) {
        // setSystemProperty is a reflective Method invoked with a null receiver, that is, as a
        // static call.
        setSystemProperty.invoke(null, "persist.sys.is_24g", value24GHz)
        setSystemProperty.invoke(null, "persist.sys.is_5g", value5GHz)
        if (valueAuto != "1") {
            executeSetting("system", "int", false, "wifi_5.config",
                if (value5GHz == "1") "66" else "0")
            executeSetting("system", "int", false, "wifi_24.config",
                if (value24GHz == "1") "66" else "0")
        }
        setSystemProperty.invoke(null, "persist.vendor.sys.channel_24g_wifi", value24GHz)
        setSystemProperty.invoke(null, "persist.vendor.sys.channel_5g_wifi", value5GHz)
        setSystemProperty.invoke(null, "persist.vendor.sys.channel_all_w130Gifi", valueAuto)
        executeSetting("global", "int", false, "ap_frequency_band",
            band.toString()
        )
    }

    override fun changeRSSIDifference(difference: Int): Int {
        // Only values contained in wifiDeltaGroup are written; anything else returns
        // INCORRECT_VALUE, and the warning lists the allowed values.
        if(difference in wifiDeltaGroup){
            if(networkManager != null){
                AppLog.logInfo("[changeRSSIDifference]: change to $difference")
                // RoamRssiDiff is the same INI key that getWifiRSSIDifference reads back.
                networkManager.putIni("RoamRssiDiff", difference.toString())
            } else {
                AppLog.logError("[changeRSSIDifference]: Function not supported")
                return Const.FUNCTION_NOT_SUPPORTED_ERROR
            }
        } else {
            AppLog.logWarning("[changeRSSIDifference]: The value must be one of \"${wifiDeltaGroup.joinToString(", ")}\"! Your reading \"$difference\"")
            return Const.INCORRECT_VALUE
        }

        return Const.EXECUTE_COMPLETE
    }

    override fun changeRSSIThreshold(threshold: Int): Int {
        // Same validation pattern against wifiThresholdGroup; out-of-set values return
        // INCORRECT_VALUE before any write.
        if(threshold in wifiThresholdGroup){
            if(networkManager != null){
                AppLog.logInfo("[changeRSSIThreshold]: change to $threshold")
                // gNeighborLookupThreshold is read back by getWifiRSSIThreshold.
                networkManager.putIni("gNeighborLookupThreshold", threshold.toString())
            } else {
                AppLog.logError("[changeRSSIThreshold]: Function not supported")
                return Const.FUNCTION_NOT_SUPPORTED_ERROR
            }
        } else {
            AppLog.logWarning("[changeRSSIThreshold]: The value must be one of \"${wifiThresholdGroup.joinToString(", ")}\"! Your reading \"$threshold\"")
            return Const.INCORRECT_VALUE
        }
        return Const.EXECUTE_COMPLETE
    }

    override fun changeRoamBand(roamBand: Int): Int {
        // Accepts 0 through 30; a negative value or 31 and above returns INCORRECT_VALUE before
        // anything runs.
        if(roamBand < 0 || roamBand >= 31) return Const.INCORRECT_VALUE
        // The value reaches the driver through iwpriv and is also stored as a string in the global
        // wifi_roam_band setting.
        shell("/system/xbin/iwpriv wlan0 setConfig gRoamIntraBand=$roamBand")

        executeSetting("global", "string", false,
            "wifi_roam_band", roamBand.toString()
        )
        return Const.EXECUTE_COMPLETE
    }

    override fun changeScanBeep(path: String): Int {
        // path is resolved relative to externalStorage; a missing file returns FILE_NOT_FOUND,
        // while any exception from the scanner call is swallowed and still reported as
        // EXECUTE_COMPLETE.
        val scanBeep = File(externalStorage, path)
        if (!scanBeep.exists()) { return Const.FILE_NOT_FOUND }
        try {
            scanManager.setParameterString(intArrayOf(35), arrayOf(scanBeep.absolutePath))
        } catch (e: Exception) {}
        return Const.EXECUTE_COMPLETE
    }

    override fun changeScannerKeyboardType(keyboardType: Int): Int {
        // keyboardType is passed unchanged and unchecked, and exceptions from setParameterInts
        // aren't caught here, unlike setScannerDecodeTimeout.
        scanManager.setParameterInts(intArrayOf(70001), intArrayOf(keyboardType))
        return Const.EXECUTE_COMPLETE
    }

    /**
     * Builds one setWifiChannel intent for deviceManagerEx.setCustomApi carrying the band (1 for
     * the 5 GHz list, 2 for the 2.4 GHz list, the same codes the two getters use) and a value
     * string. Outside the "all" case, channels is a comma list or a single lower-upper range,
     * optionally wrapped in brackets and spaces. Each channel is checked against the band's list
     * and replaced by a 1-based list position. An unknown channel, an empty result, an unparsable
     * number or a band other than 1 or 2 returns INCORRECT_VALUE and nothing is sent.
     */
    override fun changeWifiChannels(band: Int, channels: String?): Int {
        // Only null is rejected here; an empty string reaches the parser and ends as
        // INCORRECT_VALUE.
        if(channels == null) return Const.VALUE_IS_EMPTY

        AppLog.logInfo("[changeWifiChannels]: enable channels $band: $channels")

        if (deviceManagerEx != null) {
            val intent = Intent("setWifiChannel")
            intent.putExtra("band", band)

            // This is contains, not equals: any string that includes "all" selects every channel
            // and is sent as "0".
            if (channels.contains("all")) {
                intent.putExtra("value", "0")
            } else {
                try {
                    // Strips square brackets and all whitespace, so "[36, 40]" becomes "36,40".
                    var channelsString = channels.replace("[\\[\\]\\s]".toRegex(), "")
                    var mhzChannels = intArrayOf()

                    /*
                        У пользователя есть возможность выбрать все каналы в диапазоне отправив дефис
                        Например: 1-6, так он не перечисляет все каналы, а получает все в границах
                     */
                    if(channelsString.contains("-")){
                        // After stripping, a range must be exactly digits, dash, digits; anything
                        // else containing a dash leaves mhzChannels empty, which later becomes
                        // INCORRECT_VALUE.
                        val rangeMatcher = Pattern.compile("^(\\d+)-(\\d+)$").matcher(channelsString)
                        if(rangeMatcher.matches()){
                            val lower = rangeMatcher.group(1).toInt()
                            val upper = rangeMatcher.group(2).toInt()

                            // The list is chosen by lower alone: at or below the last channels2Ghz
                            // entry picks channels2Ghz, above it channels5Ghz. The slice runs from
                            // lower's index through upper's index inclusive; if lower isn't in the
                            // list, indexOf gives -1, copyOfRange throws and the outer catch
                            // returns INCORRECT_VALUE.
                            mhzChannels = if(lower <= channels2Ghz.last()){
                                val fromIndex = channels2Ghz.indexOf(lower)
                                val toIndex = channels2Ghz.indexOf(upper)+1
                                channels2Ghz.copyOfRange(fromIndex,toIndex)
                            }else{
                                val fromIndex = channels5Ghz.indexOf(lower)
                                val toIndex = channels5Ghz.indexOf(upper)+1
                                channels5Ghz.copyOfRange(fromIndex,toIndex)
                            }
                        }
                    }else{
                        // Each comma-separated piece goes through toInt, so an empty piece, as in
                        // "1,,6", throws NumberFormatException and ends as INCORRECT_VALUE.
                        mhzChannels = channelsString.split(",")
                            .stream().mapToInt { i-> i.toInt() }.toArray()
                    }

                    // result starts false for an empty array, so a request that yields no channels
                    // is rejected below.
                    var result = mhzChannels.isNotEmpty()

                    if (mhzChannels.isNotEmpty()) {
                        for (i in mhzChannels.indices) {
                            val mhzChannel = mhzChannels[i]
                            // A band other than 1 or 2 returns INCORRECT_VALUE from the whole
                            // method while checking the first channel.
                            val inBand =
                                when (band) {
                                    1 -> channels5Ghz.contains(mhzChannel)
                                    2 -> channels2Ghz.contains(mhzChannel)
                                    else -> return Const.INCORRECT_VALUE
                                }

                            // A channel above 13 that is in the band's list is replaced by its
                            // 1-based index in channels5Ghz and the loop continues. A channel not
                            // in the list is logged, result is set to false and the loop stops,
                            // leaving later entries unconverted.
                            if (!inBand || mhzChannel > 13) {
                                if (inBand && mhzChannel > 13) {
                                    mhzChannels[i] = channels5Ghz.indexOf(mhzChannels[i]) + 1
                                    continue
                                }
                                AppLog.logWarning(
                                    "[changeWifiChannels]: Channel \"$mhzChannel\" not found!"
                                )
                                result = false
                                break
                            }
                            // Channels of 13 or below that passed the check become their 1-based
                            // index in channels2Ghz.
                            mhzChannels[i] = channels2Ghz.indexOf(mhzChannels[i]) + 1
                        }
                    }

                    if (!result) return Const.INCORRECT_VALUE

                    try {
                        // The converted positions are joined with commas, so [1, 6, 11] is sent as
                        // "1,6,11".
                        intent.putExtra("value", mhzChannels.joinToString(","))
                    } catch (e: NoSuchMethodError) {
                        AppLog.logError("[changeWifiChannels]: Function not supported")
                        e.printStackTrace()
                        return Const.FUNCTION_NOT_SUPPORTED_ERROR
                    }
                } catch (e: Exception) {
                    AppLog.logError("[changeWifiChannels]: Incorrect value in the \"channels\" field! ${e.message}")
                    return Const.INCORRECT_VALUE
                }

            }
            // Reached both for the "all" case and for a converted list; the SDK's result isn't
            // checked.
            deviceManagerEx.setCustomApi(intent)
        } else {
            AppLog.logWarning("[changeWifiChannels]: Function not supported")
            return Const.FUNCTION_NOT_SUPPORTED_ERROR
        }
        return Const.EXECUTE_COMPLETE
    }

    override fun changeWifiCountry(country: String): Int {
        AppLog.logInfo("[changeWifiCountry]: change to $country")
        if(networkManager != null){
            // country is passed unchecked; getWifiCountry reads it back from wifiCountryCode.
            networkManager.setWifiCountryCode(country)
        } else {
            AppLog.logWarning("[changeWifiCountry]: function not supported!")
            return Const.FUNCTION_NOT_SUPPORTED_ERROR
        }
        return Const.EXECUTE_COMPLETE
    }

    /**
     * Each project maps frequency its own way; every branch that doesn't return early ends in
     * reconnectWifi before EXECUTE_COMPLETE.
     */
    override fun changeWifiFrequency(frequency: Int): Int {
        AppLog.logInfo("[changeWifiFrequency]: change $frequency")


        // Branches on App.deviceInfo.pwdProject; unknown or empty project codes take the else
        // branch.
        when (App.deviceInfo.pwdProject) {
            "SQ48" -> {
                try {
                    // SQ48 numbering: 1 becomes 2, 2 becomes 1 and 3 becomes 0; any other value
                    // re-reads the current band through getWifiBand, so the INI value is rewritten
                    // unchanged.
                    val band =
                        when (frequency) {
                            1 -> 2
                            2 -> 1
                            3 -> 0
                            else -> getWifiBand()
                        }

                     if (networkManager != null) {
                        // Inside this branch pwdProject is SQ48, so the key chosen is always
                        // gWifiBandType.
                        networkManager.putIni((if (App.deviceInfo.pwdProject != "SQ48") "QCOM_WifiBand" else "gWifiBandType"), band.toString())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return Const.FUNCTION_NOT_SUPPORTED_ERROR
                }
            }
            "SQ53S" ->{
                // Only 0 to 2 are written, through the settings provider with selection "set",
                // using those values directly rather than 1 to 3; other values skip the write yet
                // still reconnect and return EXECUTE_COMPLETE.
                if (frequency in 0..2) {
                    try {
                        val uri = Uri.parse("content://com.android.settings.wifi.wlaniniprivider/wifi_scan_band")
                        context.contentResolver.update(
                            uri, ContentValues().apply { put("val", frequency) },
                            "set",
                            null
                        )
                    } catch (e: Exception) {
                        // A provider failure returns UNKNOWN_ERROR before reconnectWifi runs.
                        return Const.UNKNOWN_ERROR
                    }
                }

            }
            "SQ45T", "SQ47" -> {
                try {
                    // SQ45T and SQ47 keep 1 and 2 as they are and map 3 to 0; the key resolves to
                    // QCOM_WifiBand because pwdProject isn't SQ48 in this branch.
                    val band =
                        when (frequency) {
                            1 -> 1
                            2 -> 2
                            3 -> 0
                            else -> getWifiBand()
                        }
                    if (networkManager != null) {
                        networkManager.putIni((if (App.deviceInfo.pwdProject != "SQ48") "QCOM_WifiBand" else "gWifiBandType"), band.toString())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return Const.FUNCTION_NOT_SUPPORTED_ERROR
                }
            }
            else -> {
                // Other projects: 1 selects 2.4 GHz only (ap_frequency_band 1), 2 selects 5 GHz
                // only (6) and 3 selects auto (7); getWifiBand maps 1, 6 and 7 back to 1, 2 and 3.
                // Any other value returns INCORRECT_VALUE without reconnecting.
                when (frequency) {
                    1 -> changeBand("0", "1", "0", 1)
                    2 -> changeBand("1", "0", "0", 6)
                    3 -> changeBand("0", "0", "1", 7)
                    else -> return Const.INCORRECT_VALUE
                }
            }
        }

        reconnectWifi()
        return Const.EXECUTE_COMPLETE
    }

    override fun clearLock(): Int {
        deviceManager.clearLock()
        return Const.EXECUTE_COMPLETE
    }

    override fun deleteApn(name: String, values: Array<String>): Int {
        // name and values go to deleteAPN unchanged; the SDK's outcome isn't reported back to the
        // caller.
        AppLog.logError("[deleteApn]: delete $name and ${values.contentToString()}")
        deviceManager.deleteAPN(name, values)

        return Const.EXECUTE_COMPLETE
    }

    override fun enable80211d(status: Boolean): Int {
        AppLog.logInfo("[enable80211d]: change to $status")
        if(networkManager != null){
            // Written as "1" or "0"; isWifi80211dEnabled reads the same key back and treats only 1
            // as enabled.
            networkManager.putIni("g11dSupportEnabled", if(status) "1" else "0")
        } else {
            AppLog.logWarning("[enable80211d]: function not supported!")
            return Const.FUNCTION_NOT_SUPPORTED_ERROR
        }
        return Const.EXECUTE_COMPLETE
    }

    override fun enable80211k(status: Boolean): Int {
        AppLog.logInfo("[enable80211k]: change to $status")
        if(networkManager != null){
            // Written as "1" or "0" to gRrmEnable.
            networkManager.putIni("gRrmEnable", if(status) "1" else "0")
        } else {
            AppLog.logWarning("[enable80211k]: function not supported!")
            return Const.FUNCTION_NOT_SUPPORTED_ERROR
        }
        return Const.EXECUTE_COMPLETE
    }

    override fun enable80211r(status: Boolean): Int {
        AppLog.logInfo("[enable80211r]: change to $status")
        if(networkManager != null){
            // Written as "1" or "0"; isWifi80211rEnabled reads FastTransitionEnabled back.
            networkManager.putIni("FastTransitionEnabled", if(status) "1" else "0")
        } else {
            AppLog.logWarning("[enable80211r]: function not supported!")
            return Const.FUNCTION_NOT_SUPPORTED_ERROR
        }
        return Const.EXECUTE_COMPLETE
    }

    override fun enableCameraApi(status: Boolean): Int {
        AppLog.logInfo("[enableCameraApi]: set status $status")
        if (deviceManagerEx != null) {
            // EXECUTE_COMPLETE is returned even when deviceManagerEx is null; isCameraApiEnabled
            // reads the state from a persist property, not through this wrapper.
            deviceManagerEx.controlCamera(status)
        } else {
            AppLog.logWarning("[enableCameraApi]: Function not supported")
        }
        return Const.EXECUTE_COMPLETE
    }

    override fun enableEthernet(status: Boolean): Int {
        if (deviceManagerEx != null) {
            AppLog.logError("[enableEthernet]: state $status")
            // Status is sent as "1" or "0" under the ethernet key.
            deviceManagerEx.setSystemConfig("ethernet", if(status) "1" else "0")
        } else {
            AppLog.logError("[enableEthernet]: Function not supported")
            return Const.FUNCTION_NOT_SUPPORTED_ERROR
        }
        return Const.EXECUTE_COMPLETE
    }

    override fun enablePowerSaveWifi(value: Int): Int {
        // Accepts 0 to 2 only. SQ48 writes gParamPowerMode and other projects QCOM_PowerSave. If
        // putIni throws IllegalArgumentException, the value is applied instead through iwpriv
        // gEnableBmps and the global wifi_power_save setting, and the method still returns
        // EXECUTE_COMPLETE.
        try {
            if (value in 0..2) {
                if (networkManager == null) {
                    AppLog.logError("[enablePowerSaveWifi]: Function not supported")
                    return Const.FUNCTION_NOT_SUPPORTED_ERROR
                }
                AppLog.logInfo("[enablePowerSaveWifi]: change to $value")
                if (App.deviceInfo.pwdProject == "SQ48") {
                    networkManager.putIni("gParamPowerMode", value.toString())
                } else {
                    networkManager.putIni("QCOM_PowerSave", value.toString())
                }
            } else {
                AppLog.logWarning("[enablePowerSaveWifi]: The selected value is out of range!")
                return Const.INCORRECT_VALUE
            }
        } catch (e: IllegalArgumentException){
            shell("/system/xbin/iwpriv wlan0 setConfig gEnableBmps=$value")
            executeSetting("global", "string",
                false, "wifi_power_save", value.toString())
        }

        return Const.EXECUTE_COMPLETE
    }

    override fun enableRemapKey(status: Boolean): Int {
        AppLog.logInfo("[enableRemapKey]: set $status")
        try {
            if(keyMapManager == null)
                keyMapManager = KeyMapManager(appContext)
            // disableInterception receives status unchanged; any failure creating the manager or
            // calling it is logged and reported as FUNCTION_NOT_SUPPORTED_ERROR.
            keyMapManager!!.disableInterception(status)
        }catch (e: Exception){
            AppLog.logException(e)
            return Const.FUNCTION_NOT_SUPPORTED_ERROR
        }
        return Const.EXECUTE_COMPLETE
    }

    /**
     * Starts the key-remap service with programmable 2 and a directory path, and returns as soon
     * as the service is started; getRemapKeysConfig then polls for keys_config.txt in that
     * directory.
     */
    override fun exportKeyRemapSettings(filepath: String?): Int {
        if(filepath == null) return Const.VALUE_IS_EMPTY
        val remapApp = appIsInstalled("Key Remap");
        val remapIntent = Intent("action.PROGRAMMABLE_KEY_SERVICE").apply {
            // Uses the package that appIsInstalled finds, otherwise a fixed fallback package name.
            setPackage(remapApp?.packageName ?: "com.obrovik.keyremap")
        }
        // A path containing /mediacard/ is taken relative to mountedCard using whatever follows
        // the marker, so "/x/mediacard/RS/keys" becomes mountedCard/RS/keys; any other path is
        // relative to externalStorage, even one starting with a slash.
        val file = if(filepath.contains("/mediacard/")){
            File(mountedCard, filepath.substringAfter("/mediacard/"))
        }else { File(externalStorage, filepath) }
        AppLog.logInfo("[exportKeyRemapSettings]: export ${file.absolutePath}")
        // mkdirs makes the target directory exist first, and the path extra gets a trailing
        // separator so it names a directory.
        file.mkdirs()
        remapIntent.putExtra("programmable", 2)
        remapIntent.putExtra("filepath", "${file.absolutePath}${File.separator}")
        context.startService(remapIntent)
        return Const.EXECUTE_COMPLETE
    }

    override fun exportProfileSettings(profileName: String, path: String): Int {
        return exportScannerSettings(profileName)
    }

    /**
     * Sends configActionKey 2 with only a profile name and no file path, as an explicit broadcast
     * to the first matching receiver in the scanner-config package; if none resolves, nothing is
     * sent but EXECUTE_COMPLETE is still returned.
     */
    override fun exportScannerSettings(profileName: String): Int {
        val intent = Intent(exportAction)

        AppLog.log(1, "[exportScannerSettings]: export", null)
        intent.putExtra(configActionKey, 2)
        intent.putExtra(profileNameKey, profileName)

        getAppResolveInfo("com.obrovik.datawedge", intent)?.let {
            // Setting the component makes the broadcast explicit, so only the resolved receiver
            // gets it.
            intent.component = android.content.ComponentName(it.activityInfo.applicationInfo.packageName, it.activityInfo.name)
            sendBroadcast(intent)
        }

        return Const.EXECUTE_COMPLETE
    }

    /**
     * Reads the key setNtpInterval writes; a missing or non-numeric value falls back to the fixed
     * default 84600000.
     */
    override fun getNtpInterval(): Long = try {
            deviceManager.getSettingProperty("persist-persist.sys.urv.ntppollingInterval").toLong()
        } catch (e: Exception){
            e.printStackTrace()
            84600000
        }

    /**
     * Read through the SDK; getDeviceInfo and updateDevice's download options both use this value.
     */
    override fun getBuildNumber(): String = deviceManager.getSettingProperty("ro.vendor.build.id")

    /**
     * Built once and cached through setDeviceInfo/deviceInfos, so later calls return the same
     * object. Defaults come from Build; the SDK values replace them one by one, and a
     * RuntimeException keeps whatever was already replaced, Build defaults for the rest and an
     * empty project.
     */
    override fun getDeviceInfo(): DeviceInfo {
        if (deviceInfos == null) {
            var deviceId: String = Build.SERIAL
            var buildNumber: String = Build.ID
            var otaType: String = Build.TYPE
            var project = ""
            try {
                deviceId = deviceManager.deviceId
                buildNumber = getBuildNumber()
                otaType = deviceManager.getSettingProperty("ro.build.type")
                project = deviceManager.getSettingProperty("pwv.project")
            } catch (e: RuntimeException) {
                AppLog.log(3, "[Device]: Failed to initialize device manager!", null)
            }

            val modelName: String = Build.MODEL
            val deviceManufacturer: String = Build.MANUFACTURER
            val osVersion = Build.VERSION.RELEASE
            val brand = Build.BRAND
            val hardware = Build.HARDWARE
            setDeviceInfo(DeviceInfo(
                modelName,
                deviceManufacturer,
                buildNumber,
                deviceId,
                osVersion,
                otaType,
                brand,
                hardware,
                project
            ))
        }
        // Relies on setDeviceInfo having filled deviceInfos in the branch above on the first call.
        return deviceInfos!!
    }

    override fun getDisabledKeys(): String {
        // Returns the display text "No blocked" for an empty or null property, so callers never
        // get an empty string.
        val keys = deviceManager.getSettingProperty("System-UROVO_DISALLOWED_KEYCODES")
        return if(keys.isNullOrEmpty()) "No blocked" else keys
    }

    override fun getOTAServer(): String{
        // The persist property wins; when it is empty, the global FotaServerUrl that setOTAServer
        // stores is read instead, with executeSetting called with true and no value as a read.
        val server = deviceManager.getSettingProperty("persist.sys.setotaserver.url")
        return  if(server.isNullOrEmpty()){
            executeSetting("global", "string", true, "FotaServerUrl")
        } else{ server }
    }

    /**
     * Deletes any old keys_config.txt first so a stale file isn't returned, asks the remap service
     * to export into RS/backup, then polls: the file is checked at about 0, 1, 2, 3 and 4 seconds,
     * and after the fifth 1 s sleep null is returned. The calling thread is blocked for up to
     * about 5 seconds.
     */
    override fun getRemapKeysConfig(): ByteArray? {
        val file = File(externalStorage, "RS/backup/keys_config.txt")
        if (file.exists()) file.delete()
        exportKeyRemapSettings("RS/backup")
        for (i in 0..4) {
            if (file.exists()) break
            Thread.sleep(1000)
            if (i == 4) return null
        }

        return file.readBytes()
    }

    /**
     * Sends GET_PROFILES_LIST to the scanner API action and collects the reply through
     * getResultFromReceiver, filtered on RESULT_ACTION in the DEFAULT category; the map names the
     * expected key with an empty array. A missing or null entry yields an empty list.
     */
    override fun getScanProfiles(): List<String> {
        AppLog.log(1, "[getScanProfiles]: Get profiles", null)
        val scanProfiles = ArrayList<String>()
        val intentFilter = IntentFilter("com.obrovik.datawedge.api.RESULT_ACTION")
        intentFilter.addCategory("android.intent.category.DEFAULT")
        val sbIntent = Intent("com.obrovik.datawedge.api.ACTION")
        sbIntent.putExtra("GET_PROFILES_LIST", "")

        val result = getResultFromReceiver(intentFilter, mapOf("GET_PROFILES_LIST" to arrayOf<String>()), sbIntent)
        (result["GET_PROFILES_LIST"] as Array<String>?)?.also {
           scanProfiles.addAll(it)
        }

        return scanProfiles
    }

    /**
     * Same delete, export and poll pattern as getRemapKeysConfig, waiting up to about 5 seconds
     * for Default_scanner_property.xml at the root of externalStorage after the no-argument
     * exportScannerSettings call.
     */
    override fun getScannerConfig(): ByteArray? {
        val scannerSettingsFile = File(externalStorage, "Default_scanner_property.xml")
        if (scannerSettingsFile.exists()) scannerSettingsFile.delete()
        exportScannerSettings()
        for (i in 0..4) {
            if (scannerSettingsFile.exists()) break
            Thread.sleep(1000)
            if (i == 4) return null
        }

        return scannerSettingsFile.readBytes()
    }

    /**
     * Never throws and never returns null: a null from the SDK or any exception becomes an empty
     * string.
     */
    override fun getSettingProperty(property: String): String{
        var value = ""

        try {
            value = deviceManager.getSettingProperty(property) ?: ""
        } catch (e: Exception) {
            AppLog.log(4, "No method", e)
        }

        return value
    }

    /**
     * Reads the key statusBarVisibility writes (0 to 2); a missing or non-numeric value returns
     * -1.
     */
    override fun getStatusBarVisibility(): Int {
        return try {
            deviceManager.getSettingProperty("Global-captive_portal_mode").toInt()
        } catch (e: Exception){
            AppLog.log(3, "[getStatusBarVisibility]: function not supported!", null)
            -1
        }
    }

    /**
     * Return values differ per project: SQ48 gives the raw gWifiBandType INI value or -1, SQ53S
     * gives the int returned by the provider's update call with selection "get", and others map
     * ap_frequency_band 1, 6 and 7 to 1, 2 and 3, leaving other values unchanged. A non-numeric
     * value throws NumberFormatException to the caller.
     */
    override fun getWifiBand(): Int {
        return when (App.deviceInfo.pwdProject) {
            "SQ48" -> {
                networkManager?.getIni("gWifiBandType")?.toInt() ?: -1
            }
            "SQ53S" -> {
                // update is used here as a read: the int the provider returns is taken as the
                // band.
                context.contentResolver.update(
                    Uri.parse("content://com.android.settings.wifi.wlaniniprivider/wifi_scan_band"), ContentValues(),
                    "get",
                    null
                )
            }
            else -> {
                val band = executeSetting("global", "int", true,
                    "ap_frequency_band").toInt()
                when(band){
                    1 -> 1
                    6 -> 2
                    7 -> 3
                    else -> band
                }
            }
        }
    }

    /**
     * Band 2 selects the 2.4 GHz list, the same code changeWifiChannels uses; a missing value
     * extra yields "-1".
     */
    override fun getWifiChannels24Ghz(): String {
        return if (deviceManagerEx != null) {
            val intent = Intent("getWifiChannel")
            intent.putExtra("band", 2)
            deviceManagerEx.getCustomApi(intent).getStringExtra("value") ?: "-1"
        } else {
            AppLog.log(3, "[getWifiChannels24Ghz]: Function not supported", null)
            "-1"
        }
    }

    /**
     * Band 1 selects the 5 GHz list; a missing value extra yields "-1".
     */
    override fun getWifiChannels5Ghz(): String {
        return if (deviceManagerEx != null) {
            val intent = Intent("getWifiChannel")
            intent.putExtra("band", 1)
            deviceManagerEx.getCustomApi(intent).getStringExtra("value") ?: "-1"
        } else {
            AppLog.log(3, "[getWifiChannels5Ghz]: Function not supported", null)
            "-1"
        }
    }

    /**
     * Three cases: a non-empty code is returned as is, an empty code gives "Not specified", and
     * null or an exception gives "Unknown".
     */
    override fun getWifiCountry(): String {
        return try {
            val country = networkManager?.wifiCountryCode
            if (!country.isNullOrEmpty()) {
                country
            } else if (country != null) {
                "Not specified"
            } else {
                "Unknown"
            }
        } catch (e: Exception) { "Unknown" }
    }

    override fun getWifiRSSIDifference(): Int {
        val value =
            if (networkManager != null) {
                // getIni's result goes through toInt without a catch, so a non-numeric INI value
                // throws to the caller.
                networkManager.getIni("RoamRssiDiff").toInt()
            } else {
                AppLog.log(4, "[getWifiRSSIDifference]: Function not supported", null)
                -1
            }
        return value
    }

    override fun getWifiRSSIThreshold(): Int {
        val value =
            if (networkManager != null) {
                // Same as getWifiRSSIDifference: a non-numeric INI value throws
                // NumberFormatException.
                networkManager.getIni("gNeighborLookupThreshold").toInt()
            } else {
                AppLog.log(4, "[getWifiRSSIThreshold]: Function not supported", null)
                -1
            }
        return value
    }

    override fun hideNavigationBar(status: Boolean): Int {
        AppLog.logInfo("[hideNavigationBar]: navigation $status")
        val intent = Intent("android.intent.action.HIDE_NAVIGATION")
        // The extra is the inverse of status: status true sends hide_navigation_bar=false and
        // status false sends true.
        intent.putExtra("hide_navigation_bar", !status)
        context.sendBroadcast(intent)

        return Const.EXECUTE_COMPLETE
    }

    /**
     * Mirror of exportKeyRemapSettings with programmable 1: the path names a file, so there is no
     * mkdirs and no trailing separator, and the file's existence isn't checked before the service
     * is started.
     */
    override fun importKeyRemapSettings(filepath: String?): Int {
        if(filepath == null) return Const.VALUE_IS_EMPTY
        val remapApp = appIsInstalled("Key Remap");
        val remapIntent = Intent("action.PROGRAMMABLE_KEY_SERVICE").apply {
            setPackage(remapApp?.packageName ?: "com.obrovik.keyremap")
        }
        val file = if(filepath.contains("/mediacard/")){
            File(mountedCard, filepath.substringAfter("/mediacard/"))
        }else { File(externalStorage, filepath) }
        AppLog.logInfo("[importKeyRemapSettings]: import ${file.absolutePath}")
        remapIntent.putExtra("programmable", 1)
        remapIntent.putExtra("filepath", file.absolutePath)
        context.startService(remapIntent)
        return Const.EXECUTE_COMPLETE
    }

    override fun importScannerProfile(configPath: String): Int {
        return importScannerSettings(configPath)
    }

    /**
     * Resolves the file, sends an explicit import broadcast with configActionKey 1 and profile
     * "Default", then blocks, polling every 1.5 s until the flag held by the receiver is set or 30
     * s pass. EXECUTE_COMPLETE is returned on timeout too, and when no receiver resolves.
     */
    override fun importScannerSettings(configPath: String): Int {
        if(configPath.isEmpty()) return Const.VALUE_IS_EMPTY
        val intent = Intent(importAction)

        // Three path forms: one containing /mediacard/ is relative to mountedCard after the
        // marker, one containing the app's cacheDir path is used as given, and anything else is
        // relative to externalStorage.
        val configFile =
            if (configPath.contains("/mediacard/")) {
                File(mountedCard, configPath.substringAfter("/mediacard/"))
            } else if (configPath.contains(context.cacheDir.path)){
                File(configPath)
            }else{ File(externalStorage, configPath) }

        AppLog.logInfo("[importScannerSettings]: import ${configFile.absolutePath} exist: ${configFile.exists()}")
        if (configFile.exists()) {
            intent.putExtra(configActionKey, 1)
            intent.putExtra(configFilepathKey, configFile.absolutePath)
            intent.putExtra(profileNameKey, "Default")

            getAppResolveInfo("com.obrovik.datawedge", intent)?.let {
                intent.component = android.content.ComponentName(it.activityInfo.applicationInfo.packageName, it.activityInfo.name)
                context.sendBroadcast(intent)

                // isDone is a shared mutable boolean handed to TempFileCleanupReceiver together
                // with this device and the file; only code outside this method can set it and end
                // the loop below.
                val isDone = Ref.BooleanRef()
                var deadline = System.currentTimeMillis() + 30000
                val broadcastReceiver = TempFileCleanupReceiver(isDone, this, configFile)
                context.registerReceiver(broadcastReceiver, IntentFilter("com.obrovik.SYNC_IMPORT_SCANNER_CONFIG"))
                // The flag and deadline are checked before each 1500 ms sleep, so the wait can run
                // slightly past the deadline, up to about 31.5 s in total.
                while (!isDone.element && System.currentTimeMillis() < deadline) {Thread.sleep(1500)}
            }
        } else {
            AppLog.logWarning("[importScannerSettings]: scanner file not found!")
            return Const.FILE_NOT_FOUND
        }
        return Const.EXECUTE_COMPLETE
    }

    override fun installApplication(
        apkFilePath: String,
        restriction: Boolean,
        observer: VolatileFlag
    ) {
        // The VolatileFlag is wrapped in PackageInstallCallback and handed to the SDK's install
        // call.
        deviceManager.installApplication(apkFilePath, restriction, PackageInstallCallback(observer))
    }

    override fun isBluetoothSinglePairing(): Boolean {
        // True only when the extended manager exists and reports mode 1; a null manager or a
        // missing extra (default 0) gives false.
        return deviceManagerEx?.getCustomApi(Intent("getBluetoothSinglePairingMode"))?.getIntExtra("mode", 0) == 1
    }

    /**
     * The persist property must parse as an int; a non-numeric value throws to the caller.
     */
    override fun isCameraApiEnabled(): Boolean
        = deviceManager.getSettingProperty("persist-persist.sys.allow.camera").toInt() == 1

    /**
     * Models named u2 (ignoring case) or containing sq46 always report locked; other models, and
     * the case where deviceInfos hasn't been built yet, ask the scanner's trigger lock state.
     */
    override fun isLockScanner(): Boolean =
        if (deviceInfos?.model?.lowercase() == "u2") {
            true
        } else if (deviceInfos?.model?.lowercase()?.contains("sq46") == true) {
            true
        } else {
            scanManager.triggerLockState
        }

    /**
     * Only the exact string "1" counts as enabled.
     */
    override fun isNavigationBarEnabled(): Boolean
        =  deviceManager.getSettingProperty("persist.sys.dynamickeys") == "1"

    /**
     * Creates keyMapManager lazily like enableRemapKey, but without a try, so a failure here
     * propagates to the caller.
     */
    override fun isRemapKeyEnabled(): Boolean {
        if(keyMapManager == null)
            keyMapManager = KeyMapManager(appContext)
        return keyMapManager!!.isInterception
    }

    /**
     * toBoolean is true only for "true" ignoring case, so any other value, including an empty one,
     * is false; a DeadObjectException reports true.
     */
    override fun isSafeModeEnabled(): Boolean
        = try {
            deviceManager.getSettingProperty("persist-persist.sys.urv.safemode.enable").toBoolean()
        } catch (e: DeadObjectException){
            AppLog.log(4, "[safeModeStatus]: Function not supported!", null)
             true
        }

    /**
     * Enabled means the property parses to 0; any other number means disabled, and a failure
     * reports true.
     */
    override fun isStatusBarEnabled(): Boolean {
        return try {
            deviceManager.getSettingProperty("System-UROVO_STATUSBAR_ENABLE").toInt() == 0
        } catch (e: Exception){
            AppLog.log(3, "[isStatusBarEnabled]: function not supported!", null)
            true
        }
    }

    /**
     * A null manager or missing value gives false; only INI value 1 is true.
     */
    override fun isWifi80211dEnabled(): Boolean
        = networkManager?.getIni("g11dSupportEnabled")?.toInt() == 1

    override fun isWifi80211rEnabled(): Boolean
        = networkManager?.getIni("FastTransitionEnabled")?.toInt() == 1

    /**
     * Reads QCOM_PowerSave as an int; -1 when there is no network manager.
     */
    override fun isWifiPowerSave(): Int {
        return if (networkManager != null) {
            networkManager.getIni("QCOM_PowerSave").toInt()
        } else {
            AppLog.log(4, "[isWifiPowerSave]: Function not supported", null)
            -1
        }
    }

    /**
     * true calls lockTrigger and false unlockTrigger; exceptions are swallowed, so the caller gets
     * no failure signal.
     */
    override fun lockScanner(state: Boolean){
        AppLog.logInfo("[Scanner]: lock is \"${if(state) "unlock" else "lock"}\"")
        try {
            if (state) scanManager.lockTrigger()
            else scanManager.unlockTrigger()
        } catch (e: Exception) { }
    }

    /**
     * Two broadcasts in order: the first enables the scanner wedge, the second sends a SET_CONFIG
     * bundle for profile DC with CONFIG_MODE CREATE_IF_NOT_EXIST, tied to every activity of this
     * app, with keyboard output off and decoded data delivered as an intent with action
     * scanner.intent.ACTION_DECODE carrying the text under data_string. SEND_RESULT requests a
     * result broadcast, which this method doesn't wait for.
     */
    override fun prepareScanner() {
        val sIntent = Intent("com.obrovik.datawedge.api.ACTION")
        sIntent.putExtra("ENABLE_SCANWEDGE", true)
        sendBroadcast(sIntent)

        val sbIntent = Intent("com.obrovik.datawedge.api.ACTION")

        // Create bundle of settings for profile
        val profileConfig = Bundle()
        profileConfig.putString("PROFILE_NAME", "DC")
        profileConfig.putString("PROFILE_ENABLED", "true")
        profileConfig.putString("CONFIG_MODE", "CREATE_IF_NOT_EXIST")

        //Create bundle of associated app details
        val appList = ArrayList<Bundle>()
        val appConfig = Bundle()
        appConfig.putString("PACKAGE_NAME", context.packageName)
        appConfig.putStringArray("ACTIVITY_LIST", arrayOf("*"))
        appList.add(appConfig)
        profileConfig.putParcelableArrayList("APP_LIST", appList)

        // Create bundle of settings for output process
        val outputConfig = Bundle()
        outputConfig.putString("CATEGORY_NAME", "OUTPUT")
        val outputParams = Bundle()
        outputParams.putInt("WEDGE_KEYBOARD_ENABLE", 0)
        outputParams.putString("WEDGE_INTENT_ACTION_NAME", "scanner.intent.ACTION_DECODE")
        outputParams.putString("INTENT_DATA_STRING_TAG", "data_string")
        outputConfig.putBundle("PARAM_LIST", outputParams)

        // Configure the created output bundles with their respective profiles
        val pluginConfigList = ArrayList<Bundle>()
        pluginConfigList.add(outputConfig)
        profileConfig.putParcelableArrayList("CATEGORY_CONFIG", pluginConfigList)

        sbIntent.putExtra("SET_CONFIG", profileConfig)
        sbIntent.putExtra("SEND_RESULT", "true")
        context.sendBroadcast(sbIntent)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    override fun printDeviceInfo() {
        arrayOf(
            "============================================================",
            "[INFO]: Device ID: ${deviceInfos?.serial}",
            "[INFO]: Manufacturer: ${deviceInfos?.manufacturer}",
            "[INFO]: Software version: ${appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName}",
            "[INFO]: Brand: ${deviceInfos?.brand}",
            "[INFO]: Hardware: ${deviceInfos?.hardware}",
            "[INFO]: Model: ${deviceInfos?.model}",
            "[INFO]: Build number: ${deviceInfos?.buildNumber}",
            "[INFO]: OS Version: ${deviceInfos?.osVersion}",
            "[INFO]: OS Type: ${deviceInfos?.osType}",
            "============================================================"
        ).joinToString("\n").also { AppLog.logInfo(it) }
    }

    override fun queryApn(name: String, values: Array<out String>): Int {
        AppLog.logInfo("[queryApn]: query $name and ${values.contentToString()}")
        // The SDK's query result isn't returned; the method reports EXECUTE_COMPLETE after the
        // call.
        deviceManager.queryAPN(name, values)

        return Const.EXECUTE_COMPLETE
    }

    override fun setApn(name: String, apn: String, proxy: String, port: Int, userName: String,
                        password: String, server: String, mmsc: String, mmsProxy: String, mmsPort: String,
                        mcc: String, mnc: Int, authType: Int, apnType: String, apnProtocol: String,
                        apnRoamProtocol: Int, bearer: String, mvnoMatch: Boolean): Int {

        // The password is replaced by *** in the log; every other field, including the user name,
        // is logged as given.
        AppLog.logError("[setApn]: set $name, $apn, $proxy, $port, $userName, ***, $server, $mmsc, " +
                "$mmsProxy, $mmsPort, $mcc, $mnc, $authType, $apnType, $apnProtocol, $apnRoamProtocol, $bearer, $mvnoMatch")
        deviceManager.setAPN(name, apn, proxy, port, userName, password, server, mmsc, mmsProxy, mmsPort,
            mcc, mnc, authType, apnType, apnProtocol, apnRoamProtocol, bearer, mvnoMatch)

        return Const.EXECUTE_COMPLETE
    }

    /**
     * On Android 10 (Q) and later, first sets the manage-external-storage app op for the package's
     * uid through a reflective setUidMode: ignored when state is false, allowed when true. Then
     * false revokes each permission through a custom-API intent and true grants each through the
     * application manager. getPackageUid and the reflective call throw if the package or method is
     * missing, and nothing here catches that.
     */
    override fun setAppPermissionPolicy(packageName: String, permissions: Array<out String>, state: Boolean) {
        if (appManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val uid = context.packageManager.getPackageUid(packageName, 0)
                val setUidModeMethod = appOpsManager.javaClass.getMethod("setUidMode", Integer.TYPE, Integer.TYPE, Integer.TYPE)
                setUidModeMethod.invoke(appOpsManager, OP_MANAGE_EXTERNAL_STORAGE, uid, if(!state)  AppOpsManager.MODE_IGNORED else AppOpsManager.MODE_ALLOWED)
            }

            if (!state) {
                AppLog.logInfo("[setAppPermissionPolicy]: revoke for $packageName")
                val revoke = Intent("revokeRuntimePermission")
                revoke.putExtra("packageName", packageName)

                // The same intent is reused: permName is overwritten on each pass and the intent
                // is sent once per permission.
                for (perm in permissions) {
                    revoke.putExtra("permName", perm)
                    deviceManagerEx!!.setCustomApi(revoke)
                }
            } else {
                for (perm in permissions){
                    appManager.grantRuntimePermission(packageName, perm)
                }
            }
        } else {
            AppLog.logWarning("[setAppPermissionPolicy]: Feature not supported")
        }
    }

    /**
     * SQ48 only: sets the app's uid policy through a reflective setUidPolicy on
     * networkPolicyManager, 1 when state is false and 0 when true; a missing app returns
     * APPLICATION_NOT_INSTALLED and any other failure FUNCTION_NOT_SUPPORTED_ERROR. Other projects
     * go to the base implementation, which receives true for restriction whatever the caller
     * passed.
     */
    override fun setBackgroundRestriction(app: String, state: Boolean, restriction: Boolean): Int {
        if (App.deviceInfo.pwdProject == "SQ48") {
            return try {
                val info = appIsInstalled(app) ?: return Const.APPLICATION_NOT_INSTALLED

                val setUidModeMethod = networkPolicyManager!!.javaClass.getMethod("setUidPolicy", Integer.TYPE, Integer.TYPE)
                setUidModeMethod.invoke(networkPolicyManager, info.applicationInfo!!.uid, if(!state)  1 else 0)
                Const.EXECUTE_COMPLETE
            } catch (e: Exception){
                Const.FUNCTION_NOT_SUPPORTED_ERROR
            }
        }
        return super.setBackgroundRestriction(app, state, true)
    }

    override fun setBluetoothSinglePairing(status: Boolean): Int {
        AppLog.logInfo("[setBluetoothSinglePairing]: set $status")
        if (deviceManagerEx != null) {
            val intent = Intent("setBluetoothSinglePairing")
            // Sends mode "2" for true and "1" for false as a string extra; without the extended
            // manager nothing is sent, but EXECUTE_COMPLETE is still returned.
            intent.putExtra("mode", if(status) "2" else "1")
            deviceManagerEx.setCustomApi(intent)
        }
        return Const.EXECUTE_COMPLETE
    }

    override fun setBroadcastOutput(action: String, extra: String): Int {
        AppLog.logInfo("[setBroadcastOutput]: set $action and $extra")
        try {
            // Sets two scanner string parameters in one call, pairing the ids with action and
            // extra in array order.
            scanManager.setParameterString(intArrayOf(200000, 200002), arrayOf(action, extra))
        } catch (e: Exception) {
            return Const.FUNCTION_NOT_SUPPORTED_ERROR
        }

        return Const.EXECUTE_COMPLETE
    }

    /**
     * Compares the requested package with the package of the current default HOME activity; if
     * they match, nothing changes. Otherwise the old default is removed, the new package's
     * launch-intent component is registered as launcher, and with isNeedActivate true a HOME
     * intent limited to that package is started. A package with no launch intent passes a null
     * component.
     */
    override fun setDefaultLauncher(packageName: String?, isNeedActivate: Boolean?): Int {
        if(packageName == null) return Const.VALUE_IS_EMPTY
        val info = appIsInstalled(packageName)
        if(info != null) {
            AppLog.logInfo("[setDefaultLauncher]: set \"$packageName\"")
            val intent = Intent("android.intent.action.MAIN").apply { addCategory("android.intent.category.HOME") }
            val defaultPackage = appContext.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName
            if(info.packageName != defaultPackage){
                if(defaultPackage != null) {
                    deviceManager.removeDefaultLauncher(defaultPackage)
                }
                val launchIntent = appContext.packageManager.getLaunchIntentForPackage(info.packageName)
                deviceManager.setDefaultLauncher(launchIntent?.component)
                intent.setPackage(info.packageName)
                // A null isNeedActivate counts as false.
                if (isNeedActivate == true) startActivity(intent)
           }
        }else{
            AppLog.logInfo("[setDefaultLauncher]: Application \"$packageName\" not found!")
            return Const.APPLICATION_NOT_INSTALLED
        }
        return Const.EXECUTE_COMPLETE
    }

    /**
     * status true makes packName's device-admin receiver the owner; a null or uninstalled package
     * fails on the !! and, like any other exception, returns UNKNOWN_ERROR. status false ignores
     * packName and clears whichever owner is current, doing nothing when there is none.
     */
    override fun setDeviceOwner(packName: String?, status: Boolean): Int {
        try {
            val info = appIsInstalled(packName ?: "")
            val currentOwner: String? = deviceManager.deviceOwner

            AppLog.logInfo("[setDeviceOwner]: current owner is `$currentOwner`")
            if (status) {
                AppLog.logInfo("[setDeviceOwner]: set new owner `${info?.packageName}`")
                // Resolves the package's DEVICE_ADMIN_ENABLED receiver, from which DeviceAdminInfo
                // builds the admin component.
                val ri = getAppResolveInfo(info?.packageName!!, Intent("android.app.action.DEVICE_ADMIN_ENABLED"))
                deviceManager.setDeviceOwner(DeviceAdminInfo(context, ri).component)

            } else if(!currentOwner.isNullOrEmpty()){
                AppLog.logInfo("[setDeviceOwner]: clear owner")
                deviceManager.cleanDeviceOwner(currentOwner)
            }
            return Const.EXECUTE_COMPLETE
        } catch (e: Exception){
            AppLog.logInfo("[setDeviceOwner]: ${e.message}")
            return Const.UNKNOWN_ERROR
        }
    }

    /**
     * pattern is matched ignoring case against password, pin, swipe and none; anything else
     * returns INCORRECT_VALUE with no change. Each accepted branch calls clearLock before setting
     * the new lock.
     */
    override fun setLockPattern(pattern: String, password: String?): Int {
        AppLog.logInfo("[setLockPattern]: set lock pattern to \"$pattern\"")

        if (pattern.lowercase() == "password") {
            // A password needs at least 4 characters and is saved with complex quality.
            if (!password.isNullOrEmpty() && password.length >= 4) {
                deviceManager.clearLock()
                deviceManager.saveLockPassword(password, DevicePolicyManager.PASSWORD_QUALITY_COMPLEX)
            } else {
                AppLog.logWarning("[setLockPattern]: The password you specified cannot be empty!")
                return Const.INCORRECT_VALUE
            }
        } else if (pattern.lowercase() == "pin") {
            // A PIN must have at least 4 characters and parse with toIntOrNull, so it must fit in
            // an Int: "0000" passes, while "12345678901" exceeds the Int range and is rejected.
            if (!password.isNullOrEmpty() && password.toIntOrNull() != null && password.length >= 4) {
                deviceManager.clearLock()
                // Up to Android 10, lockPatternUtils.saveLockPassword is called reflectively with
                // an empty old password; newer versions take the LockscreenCredential branch.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    val saveLockPasswordMtd = lockPatternUtils.javaClass.getMethod(
                        "saveLockPassword",
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        Integer.TYPE
                    )
                    saveLockPasswordMtd.invoke(lockPatternUtils, password, "", DevicePolicyManager.PASSWORD_QUALITY_NUMERIC_COMPLEX, 0)
                } else {
                    // createPinOrNone is static, so the class object passed as receiver is
                    // ignored; it builds the new PIN and an empty old credential, matching the
                    // lock cleared just above, and setLockCredential applies the new one over the
                    // old.
                    val lock = Class.forName("com.android.internal.widget.LockscreenCredential")
                    val credential =
                        lock.getMethod("createPinOrNone", CharSequence::class.java)
                    val setLockCredentialMtd = lockPatternUtils::class.java.getMethod(
                        "setLockCredential",
                        lock,
                        lock,
                        Integer.TYPE
                    )
                    setLockCredentialMtd.invoke(
                        lockPatternUtils,
                        credential.invoke(lock, password),
                        credential.invoke(lock, ""),
                        0
                    )
                }
            } else {
                AppLog.logWarning("[setLockPattern]: The PIN you entered is empty or filled incorrectly!")
                return Const.INCORRECT_VALUE
            }
        } else if (pattern.lowercase() == "swipe") {
            deviceManager.clearLock()
            val setLockScreenDisabledMtd = lockPatternUtils.javaClass.getMethod(
                "setLockScreenDisabled",
                java.lang.Boolean.TYPE,
                Integer.TYPE
            )
            // swipe leaves the lock screen enabled (false) with no credential after clearLock;
            // none below disables it (true).
            setLockScreenDisabledMtd.invoke(lockPatternUtils, false, 0)
        } else if (pattern.lowercase() == "none") {
            deviceManager.clearLock()
            val setLockScreenDisabledMtd = lockPatternUtils.javaClass.getMethod(
                "setLockScreenDisabled",
                java.lang.Boolean.TYPE,
                Integer.TYPE
            )
            setLockScreenDisabledMtd.invoke(lockPatternUtils, true, 0)
        } else {
            AppLog.logWarning("[setLockPattern]: You have specified an unknown pattern!")
            return Const.INCORRECT_VALUE
        }

        AppLog.logInfo("[setLockPattern]: Pattern changed successfully")
        return Const.EXECUTE_COMPLETE
    }

    override fun setNtpInterval(timeMs: Long): Int {
        AppLog.logInfo("[setNtpInterval]: set interval \"$timeMs\" ms")
        // Stored as a decimal string in the key that getNtpInterval parses.
        deviceManager.setSettingProperty( "persist-persist.sys.urv.ntppollingInterval", timeMs.toString())
        return Const.EXECUTE_COMPLETE
    }

    /**
     * If the first update package is installed, it gets a broadcast with OTA_SERVER_URL, and the
     * URL is also stored in the global FotaServerUrl setting that getOTAServer falls back to.
     * Otherwise the second update package gets its own action with the URL under address. If
     * neither is installed, nothing happens but EXECUTE_COMPLETE is returned.
     */
    override fun setOTAServer(server: String?): Int {
        if(server == null) return Const.VALUE_IS_EMPTY
        val packUpdate = appIsInstalled("com.obrovik.update")
        val packUpdateQ = appIsInstalled("com.qualcomm.update")
        if(packUpdate != null) {
            AppLog.logInfo("[setOTAServer]: set $server")
            val setServer = Intent("ACTION_UPDATE_OTA_SERVER_URL")
            setServer.setPackage("com.obrovik.update")
            setServer.putExtra("OTA_SERVER_URL", server)
            context.sendBroadcast(setServer)
            executeSetting("global", "string", false,
                "FotaServerUrl", server)
        } else if(packUpdateQ != null) {
            val setServer = Intent("com.osupdate.setting.changeurl").setPackage(packUpdateQ.packageName)
            setServer.putExtra("address", server)
            sendBroadcast(setServer)
        }

        return Const.EXECUTE_COMPLETE
    }

    override fun setPackageInstaller(packageName: String, status: Boolean): Int {
        AppLog.logInfo("[setPackageInstaller]: package $packageName set status $status")
        // status true sends 0 and false sends 1.
        deviceManager.setPackageInstaller(packageName, if(status) 0 else 1)
        return Const.EXECUTE_COMPLETE
    }

    override fun setSafeModeStatus(status: Boolean): Int {
        AppLog.logInfo("[setSafeModeStatus]: set status $status")

        // Written as "true" or "false", which isSafeModeEnabled parses back with toBoolean.
        deviceManager.setSettingProperty("persist-persist.sys.urv.safemode.enable", status.toString())
        return Const.EXECUTE_COMPLETE
    }

    override fun setScanBeep(status: Boolean): Int {
        // Both property ids receive the same value, 1 when enabled and 0 when not.
        scanManager.setPropertyInts(
            intArrayOf(9, 6),
            intArrayOf(if (status) 1 else 0, if (status) 1 else 0)
        )

        return Const.EXECUTE_COMPLETE
    }

    override fun setScanLed(status: Boolean): Int {
        // Always reports FUNCTION_NOT_SUPPORTED_ERROR; no scanner call is made.
        return Const.FUNCTION_NOT_SUPPORTED_ERROR
    }

    override fun setScanVibrate(status: Boolean): Int {
        // As with setScanBeep, both property ids receive the same 0 or 1.
        scanManager.setPropertyInts(
            intArrayOf(10, 7),
            intArrayOf(if (status) 1 else 0, if (status) 1 else 0)
        )

        return Const.EXECUTE_COMPLETE
    }

    override fun setScannerDecodeTimeout(timeout: Int): Int {
        AppLog.logInfo("[setScannerDecodeTimeout]: set $timeout")

        try {
            // timeout is divided by 100 with integer division: 3000 becomes 30, 250 becomes 2, and
            // anything under 100 becomes 0.
            scanManager.setParameterInts(intArrayOf(40), intArrayOf(timeout / 100))
        } catch (e: Exception) {
            return Const.FUNCTION_NOT_SUPPORTED_ERROR
        }

        return Const.EXECUTE_COMPLETE
    }

    override fun setUnknownSourcePermission(packageName: String, status: Boolean): Int {
        AppLog.logInfo("[setUnknownSourcePermission]: package $packageName set status $status")
        // Installation is checked first; with no application manager the call is skipped, yet
        // EXECUTE_COMPLETE is returned.
        return if(appIsInstalled(packageName) != null) {
            appManager?.setMode(packageName, OP_REQUEST_INSTALL_PACKAGES, status)
            Const.EXECUTE_COMPLETE
        }else Const.APPLICATION_NOT_INSTALLED
    }

    /**
     * Tries the reflective KeyMapManager.setWakeKey first. On any failure it takes the first
     * public KeyEvent field whose value equals keyCode and, if that field's name starts with
     * KEYCODE_, writes a system setting under that name with "true" or "false"; a keyCode equal to
     * KeyEvent.KEYCODE_CAMERA writes the setting KEYCODE_CAMERA. If the first match is another
     * constant with the same value, nothing is written. EXECUTE_COMPLETE is returned in every
     * case.
     */
    override fun setWakeKey(keyCode: Int, state: Boolean): Int {
        AppLog.logInfo("[setWakeKey]: key \"$keyCode\" is $state for wake lock")
        try {
            if(keyMapManager == null)
                keyMapManager = KeyMapManager(appContext)
            keyMapManager!!.javaClass.getMethod("setWakeKey", Integer.TYPE, java.lang.Boolean.TYPE)
                .invoke(keyMapManager, keyCode, state)
        } catch (e: Exception){
            val keyName = KeyEvent::class.java.fields.firstOrNull {
                // get on a static field ignores its argument, and the Int comparison boxes keyCode
                // so it can equal an Integer field value.
                it.get(it) == keyCode
            }?.name
            if(keyName != null && keyName.startsWith("KEYCODE_")){
                executeSetting("system", "string", false,
                    keyName, if(state) "true" else "false")
            }
        }

        return Const.EXECUTE_COMPLETE
    }

    override fun statusBarState(state: Boolean): Int {
        AppLog.logInfo("[statusBarState]: $state")
        try {
            // Only NoSuchMethodException maps to METHOD_NOT_FOUND; other exceptions propagate to
            // the caller.
            deviceManager.enableStatusBar(state)
        } catch (error: NoSuchMethodException) {
            AppLog.logError("statusBarState", error)
            return Const.METHOD_NOT_FOUND
        }
        return Const.EXECUTE_COMPLETE
    }

    /**
     * Values 0 to 2 go to the key getStatusBarVisibility reads; the SDK's boolean result chooses
     * between EXECUTE_COMPLETE and FUNCTION_NOT_SUPPORTED_ERROR, and other values return
     * INCORRECT_VALUE.
     */
    override fun statusBarVisibility(mode: Int): Int {
        return try {
            if(mode in 0..2) {
                if (deviceManager.setSettingProperty("Global-captive_portal_mode", mode.toString())) {
                    Const.EXECUTE_COMPLETE
                } else Const.FUNCTION_NOT_SUPPORTED_ERROR
            }else {
                Const.INCORRECT_VALUE
            }
        } catch (e: Exception){
            AppLog.log(3, "[statusBarVisibility]: function not supported!", null)
            Const.FUNCTION_NOT_SUPPORTED_ERROR
        }

    }

    /**
     * The SDK's boolean picks the code; false is reported as APPLICATION_NOT_INSTALLED whatever
     * caused it.
     */
    override fun uninstallApplication(packageName: String, packageObserver: VolatileFlag): Int
            =if(deviceManager.uninstallApplication(packageName)) Const.EXECUTE_COMPLETE
            else Const.APPLICATION_NOT_INSTALLED

    /**
     * http and https URLs are first downloaded to RS/ota.zip under externalStorage, with model and
     * build number passed as options, and a failed download returns FAILED_TO_CONNECT. Local paths
     * are resolved against mountedCard or externalStorage. An existing regular file is then sent
     * to the update receiver as an explicit broadcast with isSilence true; EXECUTE_COMPLETE is
     * returned even if no receiver resolves.
     */
    override fun updateDevice(filepath: String?): Int {
        if(filepath == null) return Const.VALUE_IS_EMPTY
        val updatePath =
            if (Uri.parse(filepath).scheme == "http" || Uri.parse(filepath).scheme == "https") {
                // Only the name and parent of this relative File are used: downloadFile gets
                // "ota.zip" and "RS", and the result is looked up as externalStorage/RS/ota.zip.
                val save = File("RS", "ota.zip")
                val options = LinkedHashMap<String, String>().also {
                    Build.MODEL.also { mod-> it["model"] = mod}
                    getBuildNumber().also { mod-> it["build"] = mod}
                }
                val result =
                    downloadFile(save.name, save.parent, filepath, -1, true, options)
                if (result != Const.EXECUTE_COMPLETE) {
                    // The log prints SERVER_ERROR and the download's own code, while the method
                    // returns FAILED_TO_CONNECT.
                    AppLog.logError("[installApplication]: error code: ${Const.SERVER_ERROR} Server request code: $result")
                    return Const.FAILED_TO_CONNECT
                }

                File(externalStorage, save.path)
            } else if (filepath.contains("/mediacard/")) {
                // The substring starts at "/mediacard/".lastIndex, which is 10, counted from the
                // start of filepath, so this assumes filepath begins with the marker:
                // "/mediacard/ota.zip" keeps "/ota.zip" and resolves to mountedCard/ota.zip.
                File(mountedCard, filepath.substring("/mediacard/".lastIndex until filepath.length))
            } else {
                File(externalStorage, filepath)
            }

        AppLog.logInfo("[updateDevice]: path ${updatePath.absolutePath}")

        // Directories and missing paths both return FILE_NOT_FOUND.
        return if (updatePath.exists() && updatePath.isFile) {

            Intent("com.android.suc.startupdate").also {
                it.putExtra("filePath", updatePath.absolutePath)
                it.putExtra("isSilence", true)
                getAppResolveInfo("com.obrovik.update", it)?.let { info ->
                    it.component = android.content.ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name)
                    context.sendBroadcast(it)
                }
            }

            Const.EXECUTE_COMPLETE
        } else {
            AppLog.logWarning("[updateDevice]: File not found!")

            Const.FILE_NOT_FOUND
        }
    }

    override fun updateSettingProperty(property: String, param: String): Int {
        try {
            // property and param go to the SDK unchanged; only a missing method is reported, as
            // METHOD_NOT_FOUND.
            deviceManager.setSettingProperty(property, param)
        } catch (error: NoSuchMethodException) {
            AppLog.log(4, "No method", error)
            return Const.METHOD_NOT_FOUND
        }

        return Const.EXECUTE_COMPLETE
    }

    override fun wipeDevice(): Int {
        AppLog.log(1, "[wipeDevice]: wipe", null)
        // wipeData is called with flag 0, and EXECUTE_COMPLETE is returned right after the call.
        deviceManager.wipeData(0)
        return Const.EXECUTE_COMPLETE
    }

    /**
     * Two-argument export: the target is externalStorage/path/profileName, and its path travels
     * under configFilepathKey; either argument null returns VALUE_IS_EMPTY. As with the other
     * senders, an unresolved receiver means no broadcast but still EXECUTE_COMPLETE.
     */
    override fun exportScannerSettings(profileName: String?, path: String?): Int {
        if(profileName == null || path == null) return Const.VALUE_IS_EMPTY
        val file = File(externalStorage, File(path, profileName).path)
        val intent = Intent(exportAction)
        AppLog.logInfo("[exportScannerSettings]: export to $profileName ${file.absolutePath}")
        intent.putExtra(configActionKey, 2)
        intent.putExtra(profileNameKey, profileName)
        intent.putExtra(configFilepathKey, file.path)
        getAppResolveInfo("com.obrovik.datawedge", intent)?.let {
            intent.component = android.content.ComponentName(it.activityInfo.applicationInfo.packageName, it.activityInfo.name )
            context.sendBroadcast(intent)
        }
        return Const.EXECUTE_COMPLETE
    }
}
