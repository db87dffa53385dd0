/*
 * Implements the Device contract for scanner terminals through the vendor SDK managers, turning
 * each configuration command into SDK, system-setting, file or reflection calls and reporting the
 * outcome as a Const status code. The SDK managers are created as fields, and the init block runs
 * after them to register the Default scan profile's broadcast output for two models. Several Wi-Fi
 * setters read related values back first, because setRoamingConfig writes threshold, difference
 * and power-save mode together. Device information is cached in deviceInfos on the first
 * getDeviceInfo call, and the model checks elsewhere read that cache, so they see null until it
 * has been filled. The heating commands share a properties file whose allow_heating flag gates
 * enableHeating.
 */
package app.install

import android.app.AppOpsManager
import android.app.admin.DeviceAdminInfo
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.device.KeyMapManager
import android.device.constant.AppOpsPermission.OP_MANAGE_EXTERNAL_STORAGE
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.os.RemoteException
import android.provider.Settings
import android.view.KeyEvent
import app.device.DeviceInfo
import app.prefs.PreferenceKeys
import app.util.AppLog
import com.quariza.sdk.AppManager
import com.quariza.sdk.ClockManager
import com.quariza.sdk.DeviceManager
import com.quariza.sdk.KeyEntry
import com.quariza.sdk.KeyRemapManager
import com.quariza.sdk.MeWedgeManager
import com.quariza.sdk.NetworkManager
import com.quariza.sdk.ParameterID
import com.quariza.sdk.ScanManager
import com.quariza.sdk.SystemSetting
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.lang.reflect.Field
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Properties
import java.util.regex.Pattern
import org.json.JSONObject
import rs.device.configurator.App
import rs.device.configurator.hardware.Device
import rs.device.configurator.hardware.device.VolatileFlag
import rs.device.configurator.library.Const

/**
 * Main class for Quariza devices
 */
class QuarizaDevice(
    ctx: App,
    private val preferencesCallback: App
) : Device(ctx, preferencesCallback) {
    /**
     * Always stores the password with numeric quality, whatever characters it holds, and reports
     * success without checking any SDK result.
     */
    override fun addDevicePassword(pass: String): Int {
        deviceManager.saveLockPassword(pass, DevicePolicyManager.PASSWORD_QUALITY_NUMERIC)

        return Const.EXECUTE_COMPLETE
    }

    override fun appWhiteListAppsClear(): Int {
        AppLog.log(1, "[appWhiteListAppsClear]: clear white app list", null)

        // Writes an empty list, which also drops this app's own package that appWhiteListInsert
        // always adds.
        deviceManager.setAppInstallWhiteList(ArrayList())

        return Const.EXECUTE_COMPLETE
    }

    /**
     * Filters the saved whitelist by the given packages: saved [a, b, c] with list [b] is written
     * back as [a, c]. A null or empty list leaves the saved list untouched but still returns
     * EXECUTE_COMPLETE.
     */
    override fun appWhiteListAppsRemove(list: List<String>?): Int {
        if (!list.isNullOrEmpty()) {
            AppLog.log(1, "[appWhiteListAppsRemove]: clear packages", null)

            val apps = deviceManager.getAppInstallWhiteList()  // Получаем сохраненный список
            val definitiveList = ArrayList<String>()

            // A null or empty saved list yields an empty result, which is still written.
            if (!apps.isNullOrEmpty()) {
                for (app in apps) {
                    if (!list.contains(app)) definitiveList.add(app)
                }
            }

            deviceManager.setAppInstallWhiteList(definitiveList)
        }

        return Const.EXECUTE_COMPLETE
    }

    override fun appWhiteListInsert(list: List<String>?): Int {
        AppLog.logInfo("[whiteListAppsInsert]: packages $list")

        if (!list.isNullOrEmpty()) {
            // LinkedHashSet drops duplicates while keeping saved entries first and new ones after:
            // saved [a, b] plus [b, c] becomes [a, b, c] followed by this app's package.
            val apps = LinkedHashSet<String>()

            val savedApps = deviceManager.getAppInstallWhiteList()

            if (savedApps != null) apps.addAll(savedApps)

            apps.addAll(list)
            // Гарантируем добавление этого приложения
            if (!apps.contains(context.packageName)) apps.add(context.packageName)

            deviceManager.setAppInstallWhiteList(apps.toList())

            return Const.EXECUTE_COMPLETE
        }

        // Null or empty input writes nothing.
        return Const.LIST_IS_EMPTY
    }

    override fun changeFontSize(value: String?): Int {
        if (value == null) return Const.VALUE_IS_EMPTY

        // SCALES_NAME is checked against the lowercased value, but the when below matches the raw
        // string, so on me74 only lowercase spellings pick a multiplier and others return
        // INCORRECT_VALUE.
        if (SCALES_NAME.contains(value.lowercase())) {
            // Only the me74 model uses its own multipliers; every other model delegates the whole
            // request to the base implementation.
            val fontScale = if (getDeviceInfo().model.lowercase() == "me74") {
                val deviceMultiplier: Float

                when (value) {
                    "largest" -> deviceMultiplier = 1.1f
                    "large" -> deviceMultiplier = 1.05f
                    "small" -> deviceMultiplier = 0.85f
                    "default" -> deviceMultiplier = 1.0f
                    else -> return Const.INCORRECT_VALUE
                }

                deviceMultiplier
            } else {
                return super.changeFontSize(value)
            }

            // font_scale is written as a float system setting, so on me74 large is stored as 1.05.
            executeSetting("system", "float", false, "font_scale", fontScale.toString())

            return Const.EXECUTE_COMPLETE
        }

        return Const.INCORRECT_VALUE
    }

    override fun changeRSSIDifference(difference: Int): Int {
        // wifiDeltaGroup is an inclusive range; values outside it are rejected before any SDK
        // call.
        val interval = wifiDeltaGroup

        if (difference > interval.last || interval.first > difference) {
            return Const.INCORRECT_VALUE
        }

        // setRoamingConfig takes threshold, difference and power-save mode together, so the
        // current threshold and mode are read back and passed unchanged. Only the difference
        // changes.
        val threshold = networkManager.roamingThreshold
        val state = networkManager.wiFiPowerSave

        networkManager.setRoamingConfig(threshold, difference, state)

        return Const.EXECUTE_COMPLETE
    }

    override fun changeRSSIThreshold(threshold: Int): Int {
        AppLog.logInfo("[changeRSSIThreshold]: change to $threshold")

        val interval = wifiThresholdGroup

        if (threshold > interval.last || interval.first > threshold) {
            return Const.INCORRECT_VALUE
        }

        // This is the same read-back as in changeRSSIDifference. The difference and power-save
        // mode are kept, and only the threshold changes.
        val difference = networkManager.roamingThresholdDiff
        val state = networkManager.wiFiPowerSave

        networkManager.setRoamingConfig(threshold, difference, state)

        return Const.EXECUTE_COMPLETE
    }

    /**
     * The band goes to the SDK as given, with no range check. changeWifiFrequency, by contrast,
     * maps its input first.
     */
    override fun changeRoamBand(band: Int): Int {
        networkManager.setWifiBand(band)

        return Const.EXECUTE_COMPLETE
    }

    override fun changeScanBeep(path: String): Int {
        return Const.FUNCTION_NOT_SUPPORTED_ERROR
    }

    override fun changeScannerKeyboardType(type: Int): Int {
        AppLog.logInfo("[changeScannerKeyboardType]: change to $type")

        scanManager.setKeyboardType(type)

        return Const.EXECUTE_COMPLETE
    }

    /**
     * Maps the caller's band to an SDK group and a channel list. Band 1 becomes group 2 and is
     * checked against channels5Ghz. Band 2 becomes group 1 and is checked against channels2Ghz,
     * the same group getWifiChannels24Ghz reads with 1. Any other band returns INCORRECT_VALUE.
     */
    override fun changeWifiChannels(band: Int, channels: String?): Int {
        if (channels == null) return Const.VALUE_IS_EMPTY

        var freq = -1

        when(band) {
            1 -> freq = 2
            2 -> freq = 1
        }

        AppLog.logInfo("[changeWifiChannels]: enable channels $freq: $channels")

        if (freq != -1) {
            var channelsArray: IntArray

            when {
                // Input containing the word all enables every channel of the group by sending 0.
                // Everything else is parsed either as a range or as a comma list.
                !channels.contains("all") -> {
                    try {
                        when {
                            // Разбираем диапазон
                            channels.replace("[\\[\\]\\s]".toRegex(), "").contains("-") -> {
                                // Brackets and spaces are stripped first, so [36 - 48] becomes
                                // 36-48. Both ends must be listed channels, and the slice runs
                                // from the start's index to the end's index inclusive. The start
                                // value picks the list: at or below the last 2.4 GHz channel uses
                                // channels2Ghz, otherwise channels5Ghz.
                                val matcher = Pattern.compile("^(\\d+)-(\\d+)$")
                                    .matcher(channels.replace("[\\[\\]\\s]".toRegex(), ""))

                                channelsArray = if (matcher.matches()) {
                                    matcher.group(1).toInt().let {
                                        if (it <= channels2Ghz.last()) {
                                            channels2Ghz.copyOfRange(
                                                channels2Ghz.indexOf(it),
                                                channels2Ghz.indexOf(matcher.group(2).toInt()) + 1
                                            )
                                        } else {
                                            channels5Ghz.copyOfRange(
                                                channels5Ghz.indexOf(it),
                                                channels5Ghz.indexOf(matcher.group(2).toInt()) + 1
                                            )
                                        }
                                    }
                                } else {
                                    // A dashed string that does not fit the digits-dash-digits
                                    // form ends up here. The negative size throws inside the try,
                                    // so the outer catch returns INCORRECT_VALUE.
                                    IntArray(-1)
                                }
                            }  // Получаем номера каналов
                            else -> channelsArray = channels.replace("[\\[\\]\\s]".toRegex(), "")
                                .split(",")
                                .stream()
                                .mapToInt { i: String -> i.toInt() }
                                .toArray()

                        }

                        // Stays true only while every channel so far belongs to the group's list.
                        // The first channel outside it stops the loop and skips the SDK call.
                        var enableChannel = true

                        // Переводим в номер канала в соответствии с данными из SDK
                        for (i in channelsArray.indices) {
                            when(freq) {
                                1 -> enableChannel = channels2Ghz.contains(channelsArray[i])
                                2 -> enableChannel = channels5Ghz.contains(channelsArray[i])
                                else -> return Const.INCORRECT_VALUE
                            }

                            // Channel numbers are replaced in place by their 1-based position in
                            // the matching list. Values of 13 or less are looked up in
                            // channels2Ghz, higher ones in channels5Ghz, so the third entry of
                            // channels5Ghz is sent as 3.
                            if (enableChannel && channelsArray[i] <= 13) {
                                channelsArray[i] = channels2Ghz.indexOf(channelsArray[i]) + 1
                            } else if (enableChannel && channelsArray[i] > 13) {
                                channelsArray[i] = channels5Ghz.indexOf(channelsArray[i]) + 1
                            } else {
                                break
                            }
                        }

                        if (enableChannel) {
                            try {
                                // The converted positions go to the SDK as one comma-separated
                                // string, such as 1,2,3.
                                networkManager.setWifiChannel(freq, channelsArray.joinToString(","))
                            } catch (e: NoSuchMethodError) {
                                AppLog.logError("[changeWifiChannels]: Function not supported")

                                e.printStackTrace()

                                // NoSuchMethodError means the installed SDK lacks setWifiChannel.
                                // It is an Error, not an Exception, so only this inner handler
                                // catches it.
                                return Const.FUNCTION_NOT_SUPPORTED_ERROR
                            }
                        }
                    } catch (e: Exception) {
                        // Number parsing failures, such as a non-numeric item in a comma list,
                        // land here.
                        AppLog.logError("[changeWifiChannels]: Incorrect value in the \"channels\" field!")
                        return Const.INCORRECT_VALUE
                    }
                }
                // Включаются все каналы
                else -> {
                    networkManager.setWifiChannel(freq, "0")
                }
            }
        } else {
            return Const.INCORRECT_VALUE
        }

        return Const.EXECUTE_COMPLETE
    }

    /**
     * The country code is passed to the SDK as given, without validation.
     */
    override fun changeWifiCountry(country: String): Int {
        AppLog.logInfo("[changeWifiCountry]: $country")

        networkManager.setWifiCountryCode(country)

        return Const.EXECUTE_COMPLETE
    }

    /**
     * Изменение Wi-Fi частоты
     * @param[frequency]: Int - Частота Wi-Fi
     */
    override fun changeWifiFrequency(frequency: Int): Int {
        // Maps caller values to SDK band codes: 1 stays 1, 2 stays 2, and 3 becomes 0. Anything
        // else, for example 4, logs a warning and returns INCORRECT_VALUE.
        var freq = -1

        when (frequency) {
            1 -> freq = 1
            2 -> freq = 2
            3 -> freq = 0
        }

        AppLog.logInfo("[changeWifiFrequency]: try to change wifi group to $freq, current: ${networkManager.wifiBand}")

        if (freq != -1) {
            networkManager.setWifiBand(freq)
        } else {
            AppLog.logWarning("[changeWifiFrequency]: Incorrect value!")
            return Const.INCORRECT_VALUE
        }

        return Const.EXECUTE_COMPLETE
    }

    override fun clearLock(): Int {
        deviceManager.clearLock()
        return Const.EXECUTE_COMPLETE
    }

    /**
     * Any MeWedge result other than ACTION_SUCCESS is reported as INCORRECT_VALUE, the same
     * mapping used by delete and rename.
     */
    override fun cloneScanProfile(currentProfile: String, destProfile: String): Int {
        AppLog.logInfo("[cloneScanProfile]: clone $currentProfile for $destProfile")

        return if (meWedgeManager.cloneProfile(currentProfile, destProfile) == MeWedgeManager.ACTION_SUCCESS) {
            Const.EXECUTE_COMPLETE
        } else {
            Const.INCORRECT_VALUE
        }
    }

    override fun deleteApn(name: String?, values: Array<out String>?): Int {
        TODO("Not yet implemented")
    }

    override fun deleteScanProfiles(name: String): Int {
        AppLog.logInfo("[deleteScanProfiles]: delete profile $name")

        return if (meWedgeManager.deleteProfile(name) == MeWedgeManager.ACTION_SUCCESS) {
            Const.EXECUTE_COMPLETE
        } else {
            Const.INCORRECT_VALUE
        }
    }

    /**
     * Only me74 supports heating. The check reads the cached deviceInfos, so an unfilled cache
     * also returns FUNCTION_NOT_SUPPORTED_ERROR.
     */
    override fun disableHeatingModule(): Int {
        if (deviceInfos?.model?.lowercase() != "me74") return Const.FUNCTION_NOT_SUPPORTED_ERROR

        // The properties file is loaded whole and rewritten with allow_heating set to 0, keeping
        // every other key.
        val prop = Properties()
        prop.load(FileInputStream(File(propertiesFile)))
        prop.setProperty("allow_heating", "0")
        prop.store(FileOutputStream(File(propertiesFile)), "Deactivated heating")

        return Const.EXECUTE_COMPLETE
    }

    override fun enable80211d(state: Boolean): Int {
        networkManager.set11Dstate(state)

        return Const.EXECUTE_COMPLETE
    }

    override fun enable80211k(state: Boolean): Int {
        networkManager.set80211KStatus(state)

        return Const.EXECUTE_COMPLETE
    }

    override fun enable80211r(state: Boolean): Int {
        networkManager.set11Rstate(state)

        return Const.EXECUTE_COMPLETE
    }

    override fun enableCameraApi(state: Boolean): Int {
        AppLog.logInfo("[enableCameraApi]: state is $state")

        deviceManager.setCameraEnable(state)

        return Const.EXECUTE_COMPLETE
    }

    override fun enableEthernet(state: Boolean): Int {
        TODO("Not yet implemented")
    }

    override fun enableHeating(code: Int, state: Boolean): Int {
        if (!isHeatingModuleEnabled()) return Const.ACCESS_DENIED  // Не выполнять команду без активации модуля

        // Only the screen heater and the scan-head lens heater are accepted. The state is written
        // as 1 or 0, the values isHeatingEnabled tests for.
        return when(code) {
            ParameterID.DEV_SCREEN_HEAT, ParameterID.DEV_SCAN_HEAD_LENS_HEAT -> {
                deviceManager.setParameterInt(
                    code,
                    if (state) 1 else 0
                )
                Const.EXECUTE_COMPLETE
            }
            else -> Const.INCORRECT_VALUE
        }
    }

    override fun enableHeatingModule(key: String): Int {
        if (deviceInfos?.model?.lowercase() != "me74") return Const.FUNCTION_NOT_SUPPORTED_ERROR

        val prop = Properties()
        prop.load(FileInputStream(File(propertiesFile)))
        // The key must equal serial_hash with all whitespace removed, so a stored ab 12 accepts
        // ab12. A mismatch returns ACCESS_DENIED and leaves the file unchanged.
        val serialHash = prop.getProperty("serial_hash").replace("\\s*".toRegex(), "")
        if (key != serialHash) return Const.ACCESS_DENIED
        prop.setProperty("allow_heating", "1")
        prop.store(FileOutputStream(File(propertiesFile)), "Activated heating")

        return Const.EXECUTE_COMPLETE
    }

    override fun enablePowerSaveWifi(mode: Int): Int {
        AppLog.logInfo("[enablePowerSaveWifi]: try to change to $mode. Current: ${networkManager.wiFiPowerSave}")

        // Only modes 0 to 2 are accepted. The threshold and difference are read back so that
        // setRoamingConfig keeps them.
        if (mode in 0..2) {
            val threshold = networkManager.roamingThreshold
            val difference = networkManager.roamingThresholdDiff
            networkManager.setRoamingConfig(threshold, difference, mode)
        } else {
            AppLog.logInfo("[enablePowerSaveWifi]: Incorrect value!")
            return Const.INCORRECT_VALUE
        }

        return Const.EXECUTE_COMPLETE
    }

    override fun enableRemapKey(state: Boolean): Int {
        AppLog.logInfo("[enableRemapKey]: set $state")

        try {
            keyRemapManager.setkeyRemapEnable(state)
        } catch (e: Exception) {
            AppLog.logException(e)
            return Const.FUNCTION_NOT_SUPPORTED_ERROR
        }

        return Const.EXECUTE_COMPLETE
    }

    /**
     * true removes each key from the disabled list and false adds it. A null array returns
     * INCORRECT_VALUE, while an empty one does nothing and succeeds.
     */
    override fun enabledKeys(key: IntArray?, state: Boolean): Int {
        AppLog.logInfo("[enabledKeys]: set $state")

        return if (key != null) {
            for (keys in key) {
                if (state) {
                    keyRemapManager.removeDisabledKey(keys)
                } else {
                    keyRemapManager.addDisabledKey(keys)
                }
            }

            Const.EXECUTE_COMPLETE
        } else Const.INCORRECT_VALUE
    }

    /**
     * path serves both as a file relative to externalStorage and as a download source. An existing
     * file is used directly; otherwise a timestamped temp file under RS/executable is fetched from
     * path. The file is deleted once handled or found empty, even when it was the caller's own
     * local file.
     */
    override fun executeScriptFromHttp(path: String): Int {
        AppLog.logInfo("[executeScriptFromHttp]: execute from $path")

        var file = File(externalStorage, path)

        if (!file.exists()) {
            file = File(externalStorage, "RS/executable/~" + System.currentTimeMillis() + "_script.rs")
        }

        // mkdir creates only the last directory, so externalStorage/RS must already exist for
        // RS/executable to be made.
        if (!file.parentFile.exists()) file.parentFile.mkdir()

        if (!file.exists()) {
            try {
                // Download failures are only logged. The existence and length check below then
                // decides the result.
                downloadFile(file.name, "RS/executable", path, true)
            } catch (e: Exception) {
                AppLog.logWarning("[Executor]: Failed to load script! Check your connection!")
            }
        }

        if (file.exists() && file.length() > 0) {
            val content = file.readText()

            // Content carrying this QR path is replayed as a broadcast, using the action and extra
            // name from scanner broadcast configs 0 and 1. Any other content is parsed as a
            // settings script and applied without confirmation dialogs.
            if (content.contains("/mdm-pda/app/public/addDevicesQR/")) {
                val broadcastKey = scanManager.getBroadcastConfig(0)
                val broadcastKey2 = scanManager.getBroadcastConfig(1)

                val intent = Intent(broadcastKey)
                intent.putExtra(broadcastKey2, content)
                sendBroadcast(intent)
            } else {
                val model = App.prepareSetting(file.readText())
                App.applySettings(context, model, isIgnoreDialog = true)
            }

            file.delete()

            return Const.EXECUTE_COMPLETE
        }

        // Reached when the file is missing or empty; the delete also removes an empty file left by
        // a failed download.
        file.delete()

        return Const.FILE_NOT_FOUND
    }

    override fun exportKeyRemapSettings(path: String?): Int {
        // Paths starting with // are rejected. Any other path is placed between externalStorage
        // and the fixed name KeyRemapSettings.json.
        if (path != null && path.startsWith("//")) return Const.INCORRECT_VALUE

        val exportPath = "$externalStorage/$path/KeyRemapSettings.json"

        AppLog.logInfo("[exportKeyRemapSettings]: export to $exportPath")

        val list = keyRemapManager.keyList
        val json = JSONObject()

        // Each remapped key becomes an object keyed by its KeyEvent name, for example
        // "KEYCODE_F1": {"keycode": 131, "meta": ..., "type": ...}. importKeyRemapSettings reads
        // this shape back.
        for (item in list) {
            val keyJson = JSONObject()
            keyJson.put("keycode", item.keycode)
            keyJson.put("meta", item.meta)
            keyJson.put("type", item.type)
            json.put(KeyEvent.keyCodeToString(item.keycode), keyJson)
        }

        try {
            val exportFile = File(exportPath)
            // The old file is removed so createNewFile can succeed. If the directory is missing,
            // createNewFile throws and the catch returns INCORRECT_VALUE.
            if (exportFile.exists()) exportFile.delete()

            if (exportFile.createNewFile()) {
                FileOutputStream(exportFile).use { it.write(json.toString().toByteArray()) }
            } else {
                return Const.FILE_NOT_FOUND
            }
        } catch (e: Exception) {
            return Const.INCORRECT_VALUE
        }

        return Const.EXECUTE_COMPLETE
    }

    override fun exportProfileSettings(profileName: String, path: String): Int {
        // The profile is exported alone to externalStorage/path, and the MeWedge code is mapped to
        // EXECUTE_COMPLETE or INCORRECT_VALUE.
        val exportPath = File(externalStorage, path).absolutePath

        AppLog.logInfo("[exportProfileSettings]: export to $exportPath")

        val code = meWedgeManager.exportPofile(exportPath, listOf(profileName))

        return if (code == MeWedgeManager.ACTION_SUCCESS) Const.EXECUTE_COMPLETE else Const.INCORRECT_VALUE
    }

    override fun exportScannerSettings(path: String): Int {
        val exportPath = File(externalStorage, path).absolutePath

        AppLog.logInfo("[exportScannerSettings]: export to $exportPath")

        // Exports only the Default profile, the same one the init block reads its broadcast
        // settings from.
        val code = meWedgeManager.exportPofile(exportPath, mutableListOf("Default"))

        return if (code == MeWedgeManager.ACTION_SUCCESS) Const.EXECUTE_COMPLETE else Const.INCORRECT_VALUE
    }

    override fun getNtpInterval(): Long {
        // The SDK polling interval is widened to Long; setNtpInterval passes its Long straight
        // back to the SDK.
        return clockManager.ntpPollingInterval.toLong()
    }

    /**
     * Builds DeviceInfo once and caches it through setDeviceInfo; later calls return the cached
     * deviceInfos.
     */
    override fun getDeviceInfo(): DeviceInfo {
            if (deviceInfos == null) {
                // The Build values are defaults that each SDK call overwrites in turn. If a call
                // throws, earlier results stay: a failing getBuildNumber keeps the SDK deviceId
                // but leaves Build.ID and Build.TYPE, and variant stays empty.
                var deviceId: String = Build.SERIAL
                var buildVersion: String = Build.ID
                var buildType: String = Build.TYPE
                var variant = ""
                var support: Boolean

                try {
                    deviceId = deviceManager.deviceId
                    buildVersion = getBuildNumber()
                    buildType = deviceManager.getSettingProperty("ro.build.type")
                    variant = deviceManager.getSettingProperty("pwv.project") // Попробуем обратиться к классу
                    support = true
                } catch (e: RuntimeException) {
                    support = false
                }

                if (!support) {
                    AppLog.log(3, "[Device]: Failed to initialize device manager!", null)
                }

                val model = DeviceInfo(
                    Build.MODEL,
                    Build.MANUFACTURER,
                    buildVersion,
                    deviceId,
                    Build.VERSION.RELEASE,
                    buildType,
                    Build.BRAND,
                    Build.HARDWARE,
                    variant
                )

                setDeviceInfo(model)
            }

            return deviceInfos!!
        }

    /**
     * Returns the disabled keycodes joined by comma and space, such as 131, 132. Any SDK failure
     * yields an empty string.
     */
    override fun getDisabledKeys(): String {
            var keys = ""

            try {
                val list = keyRemapManager.disabledKeys
                keys = list.joinToString(", ")
            } catch (e: Exception) {
            }

            return keys
        }

    /**
     * Reads the persisted NTP server property, or returns an empty string on failure.
     */
    override fun getNTPServer(): String {
        var url = ""

        try {
            url = deviceManager.getSettingProperty("persist.backup.ntpServer").toString()
        } catch (e: Exception) {
        }

        return url
    }

    /**
     * Uses the same ota_server_url1 system string that setOTAServer writes. This call passes true
     * where the setter passes false.
     */
    override fun getOTAServer(): String {
        return executeSetting(
            "system",
            "string",
            true,
            "ota_server_url1",
            ""
        )
    }

    /**
     * Builds the key remap backup by exporting to RS/backup and reading the file back. The stale
     * file is deleted first so an old export is not returned. It then polls up to five times with
     * one-second sleeps, blocking the caller for up to about five seconds, and returns null if the
     * file never appears.
     */
    override fun getRemapKeysConfig(): ByteArray? {
        val file = File(externalStorage, "RS/backup/KeyRemapSettings.json")

        if (file.exists()) file.delete()

        exportKeyRemapSettings("RS/backup")

        for (i in 0..4) {
            if (file.exists()) return file.readBytes()
            Thread.sleep(1000L)
        }

        return null
    }

    override fun getScanProfiles(): List<String> {
        TODO("Not yet implemented")
    }

    override fun getScannerConfig(): ByteArray? {
        val file = File(externalStorage, "ScannerSettings.json")

        if (file.exists()) file.delete()

        // The export is given externalStorage/ScannerSettings, while the poll looks for
        // ScannerSettings.json. The result therefore depends on the file name the MeWedge export
        // writes for that path.
        exportScannerSettings("ScannerSettings")

        // Мы пытаемся поймать файл в памяти 5 раз, если не получилось, возвращаем null.
        for (i in 0..4) {
            if (file.exists()) return file.readBytes()
            Thread.sleep(1000L)
        }

        return null
    }

    override fun getSettingProperty(property: String): String {
        return deviceManager.getSettingProperty(property)
    }

    /**
     * Получение Wi-Fi частоты
     */
    override fun getWifiBand(): Int {
        return networkManager.wifiBand
    }

    override fun getWifiChannels24Ghz(): String {
        // SDK group 1 is read here as the 2.4 GHz list and group 2 as the 5 GHz list, matching
        // getWifiChannels5Ghz and the mapping in changeWifiChannels.
        return networkManager.getWifiChannel(
            1)
    }

    override fun getWifiChannels5Ghz(): String {
        return networkManager.getWifiChannel(
            2
        )
    }

    override fun getWifiCountry(): String {
        return networkManager.countryCode
    }

    override fun getWifiRSSIDifference(): Int {
        return networkManager.roamingThresholdDiff
    }

    override fun getWifiRSSIThreshold(): Int {
        return networkManager.roamingThreshold
    }

    override fun hideNavigationBar(state: Boolean): Int {
        AppLog.logInfo("[hideNavigationBar]: set $state")

        // true writes navbar_enable as 1 and turns gesture navigation on. isNavigationBarEnabled
        // reads back only the gesture setting.
        Settings.System.putInt(app.contentResolver, "navbar_enable", if (state) 1 else 0)
        deviceManager.setGestureNavEnable(state)

        return Const.EXECUTE_COMPLETE
    }

    /**
     * Expects the JSON written by exportKeyRemapSettings. The object keys are ignored, and only
     * keycode, type and meta of each entry are mapped. Entries are applied one at a time, so a
     * malformed entry returns INCORRECT_VALUE after the earlier ones are already mapped. A file
     * that is not JSON throws from the constructor, outside the try.
     */
    override fun importKeyRemapSettings(path: String?): Int {
        val importPath = "$externalStorage/$path"
        val importFile = File(importPath)

        AppLog.logInfo("[importKeyRemapSettings]: import from $importPath. file exists ${importFile.exists()}")

        if (importFile.exists()) {
            val json = JSONObject(importFile.readText())
            val iterator = json.keys()

            while (iterator.hasNext()) {
                val key = iterator.next()

                try {
                    val entry = json.getJSONObject(key)
                    val keyEntry = KeyEntry()
                    keyEntry.keycode = entry.getInt("keycode")
                    keyEntry.type = entry.getInt("type")
                    keyEntry.meta = entry.getString("meta")
                    keyRemapManager.mapKeyEntry(keyEntry)
                } catch (e: Exception) {
                    return Const.INCORRECT_VALUE
                }
            }

            // Удаляем файл в экспортированной папке
            if (preferencesCallback.onReceivePreferences(PreferenceKeys.getDeleteTempFilesKey()) as Boolean)
                importFile.delete()

            return Const.EXECUTE_COMPLETE
        } else {
            AppLog.logWarning("[importKeyRemapSettings]: file not found! $importPath")

            return Const.FILE_NOT_FOUND
        }
    }

    /**
     * Unlike importScannerSettings, this keeps the source file and does not map /mediacard/ paths
     * to the memory card.
     */
    override fun importScannerProfile(configPath: String): Int {
        AppLog.logInfo("[importScannerProfile]: import profile $configPath")

        val importFile = File(externalStorage, configPath)

        if (!importFile.exists()) return Const.FILE_NOT_FOUND

        val code = meWedgeManager.importPofile(importFile.absolutePath)

        return if (code == MeWedgeManager.ACTION_SUCCESS) Const.EXECUTE_COMPLETE else Const.INCORRECT_VALUE
    }

    override fun importScannerSettings(configPath: String): Int {
        if (configPath.isEmpty()) return Const.VALUE_IS_EMPTY

        val importFile: File

        // A path containing /mediacard/ is resolved on the mounted card from what follows the
        // marker, so /storage/x/mediacard/cfg/s.json becomes mountedCard/cfg/s.json. Other paths
        // are relative to externalStorage.
        if (configPath.contains("/mediacard/")) {
            val path = configPath.substringAfter("/mediacard/")
            importFile = File(mountedCard, path)
        } else {
            importFile = File(externalStorage, configPath)
        }

        AppLog.logInfo("[importScannerSettings]: import ${importFile.path} exists: ${importFile.exists()}")

        if (!importFile.exists()) return Const.FILE_NOT_FOUND


        val code = meWedgeManager.importPofile(importFile.path)

        // The file is deleted when the delete-temp-files preference is true, whether or not the
        // import succeeded.
        if (preferencesCallback.onReceivePreferences(PreferenceKeys.getDeleteTempFilesKey()) as Boolean)
            importFile.delete()

        return if (code == MeWedgeManager.ACTION_SUCCESS) Const.EXECUTE_COMPLETE else Const.INCORRECT_VALUE
    }

    override fun installApplication(apkFilePath: String, isSilent: Boolean, observer: VolatileFlag) {
        appManager.installApplication(apkFilePath, isSilent, InstallObserver(observer))
    }

    override fun isBluetoothSinglePairing(): Boolean {
        // Only the stored value 1 reads as single pairing; setBluetoothSinglePairing writes 2 for
        // off.
        return deviceManager.getBluetoothSinglePairing() == 1
    }

    override fun isCameraApiEnabled(): Boolean {
        return deviceManager.getCameraEnable()
    }

    override fun isHeatingEnabled(): Boolean {
        val heating1State = deviceManager.getParameterInt(ParameterID.DEV_SCREEN_HEAT)
        val heating2State = deviceManager.getParameterInt(ParameterID.DEV_SCAN_HEAD_LENS_HEAT)
        // True when either heater parameter is 1, the value enableHeating writes for on.
        return heating1State == 1 || heating2State == 1
    }

    override fun isHeatingModuleEnabled(): Boolean {
        val prop = Properties()
        prop.load(FileInputStream(File(propertiesFile)))
        // Reads allow_heating with a default of 0, so a file without the key counts as not
        // activated. This check has no model test.
        return prop.getProperty("allow_heating", "0") == "1"
    }

    @Throws(RemoteException::class)
    override fun isLockScanner(): Boolean {
        // The me10 model always reports the scanner as locked, and lockScanner leaves it
        // unchanged. Other models report the inverse of the SDK scan-enable flag.
        if (deviceInfos?.model?.lowercase() != "me10") {
            return !scanManager.scanEnable
        }

        return true
    }

    override fun isNavigationBarEnabled(): Boolean {
        return deviceManager.getGestureNavEnable()
    }

    override fun isRemapKeyEnabled(): Boolean {
        return keyRemapManager.getkeyRemapEnable()
    }

    override fun isSafeModeEnabled(): Boolean {
        return deviceManager.getSafeModeEnable()
    }

    override fun isStatusBarEnabled(): Boolean {
        return deviceManager.getStatusbarState() == 1
    }

    override fun isWifi80211dEnabled(): Boolean {
        return networkManager.get11Dstate()
    }

    override fun isWifi80211rEnabled(): Boolean {
        return networkManager.get11Rstate()
    }

    override fun isWifiPowerSave(): Int {
        return networkManager.wiFiPowerSave
    }

    override fun lockScanner(state: Boolean) {
        if (deviceInfos?.model?.lowercase() != "me10") {
            // Locking disables scanning through the SDK, so state true sets scan enable to false.
            scanManager.setScanEnable(!state)
        }
    }

    /**
     * Enables MeWedge, then creates the DC profile only when the name lookup returns -1, so
     * repeated calls leave an existing profile untouched. A failure in either step is only logged.
     */
    override fun prepareScanner() {
        try {
            meWedgeManager.enableMeWedge(true)
        } catch (e: Exception) {
            AppLog.log(3, "[Scanner]: Failed to enable MeWedge!", null)
        }

        try {
            if (meWedgeManager.getProfileIDByName("DC") == -1) {
                meWedgeManager.createProfile("DC")
                // The ID is looked up after creation because the output mode and broadcast
                // parameters are set by ID, and the profile is bound to this app's package.
                val id = meWedgeManager.getProfileIDByName("DC")
                meWedgeManager.addAssociatedApp("DC", app.packageName)
                meWedgeManager.setProfileParameterInt(id, ParameterID.RET_OUT_MODE, 2)
                // Устанавливаем action для Broadcast
                meWedgeManager.setProfileParameterString(id, ParameterID.BROADCAST_ACTION, "scanner.intent.ACTION_DECODE")
                // Устанавливаем ключ Broadcast
                meWedgeManager.setProfileParameterString(id, ParameterID.BROADCAST_DATA, "data_string")
            }
        } catch (e: Exception) {
            AppLog.log(3, "[Scanner]: The device does not support scan profiles!", null)
        }
    }

    /**
     * Вывод информации об устройстве в лог
     */
    @Throws(PackageManager.NameNotFoundException::class)
    override fun printDeviceInfo() {
        // Prints the cached deviceInfos without filling it, so its fields show as null until
        // getDeviceInfo has run. The software version is this app's versionName.
        AppLog.logInfo("============================================================")
        AppLog.logInfo("[INFO]: Device ID: ${deviceInfos?.serial}")
        AppLog.logInfo("[INFO]: Manufacturer: ${deviceInfos?.manufacturer}")
        AppLog.logInfo("[INFO]: Software version: ${app.packageManager.getPackageInfo(app.packageName, 0).versionName}")
        AppLog.logInfo("[INFO]: Brand: ${deviceInfos?.brand}")
        AppLog.logInfo("[INFO]: Hardware: ${deviceInfos?.hardware}")
        AppLog.logInfo("[INFO]: Model: ${deviceInfos?.model}")
        AppLog.logInfo("[INFO]: Build number: ${deviceInfos?.buildNumber}")
        AppLog.logInfo("[INFO]: OS Version: ${deviceInfos?.osVersion}")
        AppLog.logInfo("[INFO]: OS Type: ${deviceInfos?.osType}")
        AppLog.logInfo("============================================================")
    }

    override fun queryApn(name: String?, values: Array<out String>?): Int {
        TODO("Not yet implemented")
    }

    override fun readMbTemp(): Int {
        var temp: Int

        try {
            // -99 is the value all three temperature readers return when no reading is available,
            // and readScannerTemp always returns it.
            temp = deviceManager.getParameterInt(ParameterID.DEV_CPU_TEMPERATURE)
        } catch (e: Exception) {
            temp = -99
        }

        return temp
    }

    override fun readScannerTemp(): Int {
        return -99
    }

    override fun readScreenTemp(): Int {
        var temp: Int

        try {
            temp = deviceManager.getParameterInt(ParameterID.DEV_SCREEN_TEMPERATURE)
        } catch (e: Exception) {
            temp = -99
        }

        return temp
    }

    override fun rebootDevice(mode: String?): Int {
        // For modes listed in rebootModes, scanning is re-enabled and a 100 ms pause follows, so
        // the scan-enable flag is true when the base reboot runs.
        if (mode != null && rebootModes.contains(mode)) {
            scanManager.setScanEnable(true)
            Thread.sleep(100)
        }

        return super.rebootDevice(mode)
    }

    override fun renameScanProfile(name: String, newName: String): Int {
        AppLog.logInfo("[renameScanProfile]: rename $name to $newName")

        return if (meWedgeManager.renameProfile(name, newName) == MeWedgeManager.ACTION_SUCCESS) {
            Const.EXECUTE_COMPLETE
        } else {
            Const.INCORRECT_VALUE
        }
    }

    override fun setApn(
        name: String?,
        apn: String?,
        proxy: String?,
        port: Int,
        user: String?,
        password: String?,
        server: String?,
        mmsc: String?,
        mmsProxy: String?,
        mmsPort: String?,
        numeric: String?,
        mcc: Int,
        mnc: Int,
        type: String?,
        protocol: String?,
        authType: Int,
        roamingProtocol: String?,
        isCurrent: Boolean
    ): Int {
        TODO("Not yet implemented")
    }

    /**
     * Метод выдачи разрешений для приложений Android
     */
    override fun setAppPermissionPolicy(
        packageName: String,
        permissions: Array<out String>,
        isEnabled: Boolean
    ) {
        // From Android 10, the hidden AppOpsManager.setUidMode is called by reflection for the
        // package's uid. It sets the manage-external-storage op to allowed or ignored, whatever
        // permissions are listed. getPackageUid throws NameNotFoundException for a package that is
        // not installed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val uid = context.packageManager.getPackageUid(packageName, 0)
            val setUidMode = appOpsManager.javaClass.getMethod(
                "setUidMode",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType
            )

            setUidMode.invoke(
                appOpsManager,
                OP_MANAGE_EXTERNAL_STORAGE, uid,
                if (isEnabled) {
                    AppOpsManager.MODE_ALLOWED
                } else {
                    AppOpsManager.MODE_IGNORED
                }
            )
        }

        // Each listed runtime permission is then granted or revoked one by one through the SDK.
        if (isEnabled) {
            for (permission in permissions) {
                appManager.grantRuntimePermission(packageName, permission)
            }
        } else {
            for (permission in permissions) {
                appManager.revokeRuntimePermission(packageName, permission)
            }
        }
    }

    override fun setBluetoothSinglePairing(state: Boolean): Int {
        // true is written as 1 and false as 2, matching isBluetoothSinglePairing's test for 1.
        deviceManager.setBluetoothSinglePairing(if (state) 1 else 2)
        return Const.EXECUTE_COMPLETE
    }

    override fun setBroadcastOutput(action: String, extra: String): Int  {
        AppLog.logInfo("[setBroadcastOutput]: set $action and $extra")

        try {
            // Both broadcast parameters go to ScanManager. The || stops at the first false, so a
            // rejected action leaves the extra unset.
            if (!scanManager.setParameterString(ParameterID.BROADCAST_ACTION, action) || !scanManager.setParameterString(ParameterID.BROADCAST_DATA, extra))
                return Const.FUNCTION_NOT_SUPPORTED_ERROR
        } catch (e: Exception) {
            return Const.FUNCTION_NOT_SUPPORTED_ERROR
        }

        return Const.EXECUTE_COMPLETE
    }

    /**
     * Removes the default from the current home app, makes the target's launch activity component
     * the default, and, when isLaunch is true, starts the home intent restricted to the target
     * package.
     */
    override fun setDefaultLauncher(packageName: String?, isLaunch: Boolean?): Int {
        if (packageName == null) return Const.VALUE_IS_EMPTY

        val targetLauncher = appIsInstalled(packageName)

        if (targetLauncher != null) {
            AppLog.logInfo("[setDefaultLauncher]: set \"$packageName\"")

            val homeIntent = Intent(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME) }
            val activity = app.packageManager.resolveActivity(homeIntent, PackageManager.MATCH_DEFAULT_ONLY)
            // Resolving the home intent gives the package currently answering it, and that
            // package's default is removed before the new one is set.
            val currentHomePackage = activity?.activityInfo?.packageName
            if (currentHomePackage != null) deviceManager.removeDefaultLauncher(currentHomePackage)

            // If the target has no launch activity, the component is null and is still passed to
            // the SDK.
            deviceManager.setDefaultLauncher(
                app.packageManager.getLaunchIntentForPackage(targetLauncher.packageName)?.component
            )

            // The home intent is narrowed to the target so that startActivity opens that launcher.
            homeIntent.setPackage(targetLauncher.packageName)

            if (isLaunch == true) startActivity(homeIntent)

            return Const.EXECUTE_COMPLETE
        } else {
            AppLog.logInfo("[setDefaultLauncher]: Application \"$packageName\" not found!")

            return Const.APPLICATION_NOT_INSTALLED
        }
    }

    @Suppress("deprecation")
    override fun setDeviceOwner(packageName: String?, state: Boolean): Int {
        // A missing package is an error only when setting an owner. With state false and a null
        // name, the current owner, whoever it is, is removed.
        if (packageName.isNullOrEmpty() && state) return Const.VALUE_IS_EMPTY

        AppLog.logInfo("[setDeviceOwner]:  ${packageName ?: ""} $state")
        val deviceAdminIntent = Intent("android.app.action.DEVICE_ADMIN_ENABLED")

        if (packageName != null) {
            // The package must have a receiver for DEVICE_ADMIN_ENABLED. Its resolve info builds
            // the DeviceAdminInfo whose component becomes the owner or is removed as admin.
            val resolveInfo = getAppResolveInfo(packageName, deviceAdminIntent)
            resolveInfo
                ?: return Const.APPLICATION_NOT_INSTALLED
            val adminInfo = DeviceAdminInfo(context, resolveInfo)

            if (state) {
                // getDeviceOwner is reached by reflection and yields the owner package name. Any
                // existing owner is cleared first so the new one can be set.
                val getOwnerMethod = dpm.javaClass.getMethod("getDeviceOwner", *arrayOfNulls(0))
                getOwnerMethod.isAccessible = true
                val deviceOwner = getOwnerMethod.invoke(dpm, *arrayOfNulls(0))
                AppLog.logInfo("[setDeviceOwner]: current owner is \"$deviceOwner\"")

                if (deviceOwner != null) {
                    val clearOwnerMethod = dpm.javaClass.getMethod(
                        "clearDeviceOwnerApp", *arrayOf<Class<*>?>(String::class.java)
                    )
                    clearOwnerMethod.isAccessible = true
                    clearOwnerMethod.invoke(dpm, deviceOwner)
                }

                AppLog.logInfo("[setDeviceOwner]: try to add owner for \"${adminInfo.component}\"")

                try {
                    // The SDK call is tried first. On any exception, the component is made an
                    // active admin with setDeviceAdmin, and the hidden two-argument setDeviceOwner
                    // is invoked with 0 as its int argument.
                    deviceManager.setDeviceOwner(adminInfo.component)
                } catch (e: Exception) {
                    val setDeviceOwnerMethod = dpm.javaClass.getMethod(
                        "setDeviceOwner", *arrayOf<Class<*>?>(
                            ComponentName::class.java,
                            Int::class.javaPrimitiveType
                        )
                    )
                    setDeviceAdmin(resolveInfo.activityInfo.packageName, true)
                    setDeviceOwnerMethod.isAccessible = true
                    setDeviceOwnerMethod.invoke(dpm, adminInfo.component, 0)
                }
            } else {
                try {
                    // A SecurityException here is ignored so that removeActiveAdmin still runs.
                    dpm.clearDeviceOwnerApp(resolveInfo.activityInfo.packageName)
                } catch (e: SecurityException) {
                    // ignore
                }
                dpm.removeActiveAdmin(adminInfo.component)
            }
        } else {
            // With no name, the current owner is looked up and cleared, first through the SDK and
            // then, if that throws, through the hidden clearDeviceOwnerApp. A second failure is
            // only logged, and the method still returns EXECUTE_COMPLETE.
            val getOwnerMethod = dpm.javaClass.getMethod("getDeviceOwner", *arrayOfNulls(0))
            getOwnerMethod.isAccessible = true
            val deviceOwner = getOwnerMethod.invoke(dpm, *arrayOfNulls(0))
            AppLog.logInfo("[setDeviceOwner]: current owner \"$deviceOwner\"")

            if (deviceOwner != null) {
                try {
                    deviceManager.cleanDeviceOwner(deviceOwner as String)
                } catch (e: Exception) {
                    try {
                        val clearOwnerMethod = dpm.javaClass.getMethod(
                            "clearDeviceOwnerApp",
                            *arrayOf<Class<*>?>(String::class.java)
                        )
                        clearOwnerMethod.isAccessible = true
                        clearOwnerMethod.invoke(dpm, deviceOwner)
                    } catch (e: Exception) {
                        AppLog.logError("[setDeviceOwner]: Failed to revoke device owner!")
                        e.printStackTrace()
                    }
                }
            }
        }

        return Const.EXECUTE_COMPLETE
    }

    @Suppress("deprecation")
    override fun setLockPattern(pattern: String, password: String?): Int {
        // Every accepted pattern starts with clearLock, so the new credential replaces any
        // existing one and the saved credential passed below can be empty.
        when(pattern) {
            "password" -> {
                // Passwords need at least four characters. Before Android 12 the SDK saves them
                // with complex quality. From Android 12, LockPatternUtils.setLockCredential is
                // called by reflection with a createPasswordOrNone credential, an empty saved
                // credential and user 0.
                if (!password.isNullOrEmpty() && password.length >= 4) {
                    deviceManager.clearLock()

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        deviceManager.saveLockPassword(password,
                            DevicePolicyManager.PASSWORD_QUALITY_COMPLEX)
                    } else {
                        val lockscreenCredentialClass =
                            Class.forName("com.android.internal.widget.LockscreenCredential")
                        val method = lockscreenCredentialClass.getMethod(
                            "createPasswordOrNone", CharSequence::class.java
                        )
                        lockPatternUtils.javaClass.getMethod(
                            "setLockCredential",
                            lockscreenCredentialClass,
                            lockscreenCredentialClass,
                            Int::class.javaPrimitiveType
                        ).invoke(
                            lockPatternUtils,
                            method.invoke(lockscreenCredentialClass, password),
                            method.invoke(lockscreenCredentialClass, ""),
                            0
                        )
                    }
                } else {
                    AppLog.log(3, "[setLockPattern]: The password you specified cannot be empty!", null)
                    return Const.INCORRECT_VALUE
                }
            }
            "pin" -> {
                // A PIN needs at least four characters and must parse as an Int, which limits its
                // size: 1234 passes, while 12345678901 is rejected.
                if (!password.isNullOrEmpty() && password.toIntOrNull() != null &&
                    password.length >= 4
                ) {
                    deviceManager.clearLock()

                    // Before Android 12, the hidden four-argument saveLockPassword is invoked with
                    // numeric-complex quality and user 0. From Android 12, the same
                    // setLockCredential path as passwords is used, with createPinOrNone.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        lockPatternUtils.javaClass.getMethod("saveLockPassword",
                            *arrayOf(
                                String::class.java,
                                String::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )).invoke(lockPatternUtils,
                            password,
                            "",
                            DevicePolicyManager.PASSWORD_QUALITY_NUMERIC_COMPLEX,
                            0
                        )
                    } else {
                        val lockscreenCredentialClass =
                            Class.forName("com.android.internal.widget.LockscreenCredential")
                        val method = lockscreenCredentialClass.getMethod(
                            "createPinOrNone",
                            CharSequence::class.java
                        )
                        lockPatternUtils.javaClass.getMethod(
                            "setLockCredential",
                            lockscreenCredentialClass,
                            lockscreenCredentialClass,
                            Int::class.javaPrimitiveType
                        ).invoke(
                            lockPatternUtils,
                            method.invoke(lockscreenCredentialClass, password),
                            method.invoke(lockscreenCredentialClass, ""),
                            0)
                    }
                } else {
                    AppLog.log(3, "[setLockPattern]: The PIN you entered is empty or filled incorrectly!", null)
                    return Const.INCORRECT_VALUE
                }
            }
            // Активируем стандартный слайдер
            "swipe" -> {
                deviceManager.clearLock()
                lockPatternUtils.javaClass.getMethod("setLockScreenDisabled",
                    *arrayOf(Boolean::class.java, Int::class.javaPrimitiveType)
                ).invoke(lockPatternUtils, false, 0)
            }
            "none" -> {
                deviceManager.clearLock()
                // Passing true disables the lock screen for user 0, whereas swipe passes false and
                // keeps it without a credential.
                lockPatternUtils.javaClass.getMethod("setLockScreenDisabled",
                    *arrayOf(Boolean::class.java, Int::class.javaPrimitiveType)
                ).invoke(lockPatternUtils, true, 0)
            }
            else -> {
                AppLog.log(3, "[setLockPattern]: You have specified an unknown pattern!", null)
                return Const.INCORRECT_VALUE
            }
        }
        AppLog.log(1, "[setLockPattern]: Pattern changed successfully", null)

        return Const.EXECUTE_COMPLETE
    }

    override fun setMacAddress(mac: String) {
        try {
            // Получаем сервис Wi-Fi через скрытый ServiceManager, адрес не изменяется
            val binder = Class.forName("android.os.ServiceManager")
                .getMethod("getService", String::class.java)
                .invoke(
                    null,
                    Context::class.java.getField("WIFI_SERVICE").get(
                        this.context
                    ) as String
                ) as IBinder
        } catch (e: Exception) {
            AppLog.log(3, "[ERROR]: Method not supported!", null)
        }
    }

    override fun setNtpInterval(interval: Long): Int {
        // The interval goes to the SDK unchanged; getNtpInterval reads it back.
        clockManager.setNtpPollingInterval(interval)
        return Const.EXECUTE_COMPLETE
    }

    override fun setOTAServer(url: String?): Int  {
        // A null url becomes the text null through toString and is stored as is.
        executeSetting(
            "system",
            "string",
            false,
            "ota_server_url1",
            url.toString()
        )

        return Const.EXECUTE_COMPLETE
    }

    override fun setPackageInstaller(packageName: String, isEnable: Boolean): Int {
        // Получаем сохраненный список
        val list = ArrayList<String>()

        AppLog.logInfo("[setPackageInstaller]: set source $packageName with state $isEnable")

        // The unknown-source list is read, changed and written back. Enabling appends the package
        // even if it is already listed, and disabling removes one occurrence. The method returns
        // FUNCTION_NOT_SUPPORTED_ERROR even after the write.
        if (deviceManager.getAppUnknownSourceInstall() != null) {
            list.addAll(deviceManager.getAppUnknownSourceInstall())
        }

        if (isEnable) {
            list.add(packageName)
        } else {
            list.remove(packageName)
        }

        deviceManager.setAppUnknownSourceInstall(list)

        return Const.FUNCTION_NOT_SUPPORTED_ERROR
    }

    override fun setSafeModeStatus(state: Boolean): Int {
        AppLog.logInfo("[setSafeModeStatus]: set $state")
        deviceManager.setSafeModeEnable(state)

        return Const.EXECUTE_COMPLETE
    }

    override fun setScanBeep(isBeep: Boolean): Int {
        AppLog.logInfo("[setScanBeep]: beep is $isBeep")

        scanManager.setScanSoundSupported(isBeep)

        return Const.EXECUTE_COMPLETE
    }

    override fun setScanLed(isLed: Boolean): Int {
        AppLog.logInfo("[setScanLed]: led is $isLed")

        scanManager.setScanLedEnable(isLed)

        return Const.EXECUTE_COMPLETE
    }

    override fun setScanVibrate(isVibrate: Boolean): Int {
        AppLog.logInfo("[setScanVibrate]: vibrate is $isVibrate")

        scanManager.setScanVibrateSupported(isVibrate)

        return Const.EXECUTE_COMPLETE
    }

    override fun setScannerDecodeTimeout(timeout: Int): Int {
        AppLog.logInfo("[setScannerDecodeTimeout]: set $timeout")

        try {
            // A false from the SDK and an exception are both reported as
            // FUNCTION_NOT_SUPPORTED_ERROR. The timeout itself is not range-checked here.
            if (!scanManager.setParameterInt(ParameterID.SCAN_TIMEOUT, timeout)) return Const.FUNCTION_NOT_SUPPORTED_ERROR
        } catch (e: Exception) {
            return Const.FUNCTION_NOT_SUPPORTED_ERROR
        }

        return Const.EXECUTE_COMPLETE
    }

    override fun setUnknownSourcePermission(packageName: String, isAllow: Boolean): Int {
        AppLog.logInfo("[setUnknownSourcePermission]: set $packageName unknown source with state $isAllow")

        // Only installed packages are passed on, and the SDK receives the packageName found by
        // appIsInstalled.
        val appInfo = appIsInstalled(packageName)

        if (appInfo != null) {
            deviceManager.setAppUnKnowSource(appInfo.packageName, isAllow)
        } else {
            return Const.APPLICATION_NOT_INSTALLED
        }

        return Const.EXECUTE_COMPLETE
    }

    override fun setWakeKey(key: Int, enable: Boolean): Int {
        AppLog.logInfo("[setWakeKey]: key \"$key\" is $enable for wake lock")

        try {
            // Ищем в KeyEvent имя константы вида KEYCODE_ по её значению
            val wakeKey = KeyEvent::class.java.fields.firstOrNull() { keycode: Field ->
                keycode.get(keycode) == key
            }?.name

            wakeKey ?: return Const.INCORRECT_VALUE

            if (!wakeKey.startsWith("KEYCODE_")) {
                return Const.INCORRECT_VALUE
            }

            deviceManager.setWakeupSource(wakeKey, enable)
        } catch (e: Exception) {
            e.printStackTrace()
            return Const.FUNCTION_NOT_SUPPORTED_ERROR
        }

        return Const.EXECUTE_COMPLETE
    }

    override fun statusBarState(state: Boolean): Int {
        AppLog.logInfo("[statusBarState]: set $state")
        // The status bar and its pull-down are switched together. isStatusBarEnabled reads back
        // only the bar state value 1.
        deviceManager.enableStatusBarDrop(state)
        deviceManager.enableStatusBar(state)

        return Const.EXECUTE_COMPLETE
    }

    override fun statusBarVisibility(mode: Int): Int {
        return Const.FUNCTION_NOT_SUPPORTED_ERROR
    }

    override fun uninstallApplication(packageName: String, packageObserver: VolatileFlag): Int {
        // Packages that appIsInstalled cannot find return APPLICATION_NOT_INSTALLED without
        // calling the SDK. Otherwise the caller's flag is handed over through an
        // UninstallObserver.
        if (appIsInstalled(packageName) != null) {
            deviceManager.uninstallApplication(packageName, false, UninstallObserver(packageObserver))

            return Const.EXECUTE_COMPLETE
        } else {
            return Const.APPLICATION_NOT_INSTALLED
        }
    }

    /**
     * url can be an http(s) address, a path containing /mediacard/, or a path relative to
     * externalStorage. The resolved file is handed to the update package by broadcast.
     */
    override fun updateDevice(url: String?): Int {
        if (url == null) return Const.VALUE_IS_EMPTY

        val file: File
        val uri = Uri.parse(url)

        if (uri.scheme == "http" || uri.scheme == "https") {
            // The download goes to RS/ota.zip, with the model and current build number sent as
            // headers. Any non-complete download code returns FAILED_TO_CONNECT; otherwise the
            // file is looked up under externalStorage at the same relative path.
            val tempFile = File("RS", "ota.zip")
            val headers = LinkedHashMap<String, String>()
            headers["model"] = Build.MODEL
            headers["build"] = getBuildNumber()

            val state = downloadFile(tempFile.name, tempFile.parent, url, -1, true, headers)

            if (state != Const.EXECUTE_COMPLETE) {
                AppLog.logError("[installApplication]: error code: ${Const.SERVER_ERROR} Server request code: $state")
                return Const.FAILED_TO_CONNECT
            }

            file = File(externalStorage, tempFile.path)
        } else {
            file = if (url.contains("/mediacard/")) {
                // Everything from the first slash onward has /mediacard/ removed, so
                // x/mediacard/ota/u.zip becomes ota/u.zip on mountedCard.
                val path = url.substring(url.indexOf("/", 0)).replace("/mediacard/", "")
                File(mountedCard, path)
            } else {
                File(externalStorage, url)
            }
        }

        AppLog.logInfo("[updateDevice]: path ${file.absolutePath}")

        if (!file.exists() || !file.isFile) {
            AppLog.logWarning("[updateDevice]: File not found!")
            return Const.FILE_NOT_FOUND
        }

        var intent = Intent("com.quariza.action.startupdate")
        intent.putExtra("filePath", file.absolutePath)
        intent.putExtra("isSilence", false)

        // The action is first checked with getAppResolveInfo against com.quariza.update and then
        // sent as an explicit broadcast to the receiver found, with the same extras. Without a
        // receiver nothing is sent, and the result is still EXECUTE_COMPLETE.
        val updater = getAppResolveInfo("com.quariza.update", intent)

        if (updater != null) {
            val activityInfo = updater.activityInfo
            intent = Intent()
            intent.component = ComponentName(
                activityInfo.applicationInfo.packageName, activityInfo.name
            )
            intent.action = "com.quariza.action.startupdate"
            intent.putExtra("filePath", file.absolutePath)
            intent.putExtra("isSilence", false)

            context.sendBroadcast(intent)

            return Const.EXECUTE_COMPLETE
        } else {
            return Const.EXECUTE_COMPLETE
        }
    }

    override fun updateSettingProperty(property: String, param: String): Int {
        deviceManager.setSettingProperty(property, param)
        return Const.EXECUTE_COMPLETE
    }

    override fun wipeDevice(): Int {
        AppLog.log(1, "[wipeDevice]: wipe", null)
        // WIPE_SILENTLY is the DevicePolicyManager flag that wipes without showing the user a
        // reason.
        dpm.wipeData(DevicePolicyManager.WIPE_SILENTLY)

        return Const.EXECUTE_COMPLETE
    }

    override fun getBuildNumber(): String {
        // getDeviceInfo and updateDevice use this ro.build.display.id value as the build number.
        return deviceManager.getSettingProperty("ro.build.display.id")
    }

    override fun exportScannerSettings(profileName: String?, path: String?): Int {
        // This overload exports through ScanManager to path and does not use profileName, unlike
        // the single-path overload, which exports the MeWedge Default profile.
        return if (scanManager.exportScanSetting(path)) Const.EXECUTE_COMPLETE else Const.INCORRECT_VALUE
    }

    /**
     * Keeps the constructor's App for packageManager, contentResolver and packageName lookups.
     */
    private val app: App = ctx

    // Инициализируем классы SDK
    private val deviceManager = DeviceManager()

    private val scanManager = ScanManager()

    private val keyRemapManager = KeyRemapManager()

    private val systemSettings = SystemSetting()

    private val clockManager = ClockManager()

    private val keyManager = KeyMapManager(context)

    private val networkManager = NetworkManager()

    private val appManager = AppManager()

    private val meWedgeManager = MeWedgeManager()

    override fun getStatusBarVisibility(): Int  {
        // Every call returns -1; statusBarVisibility likewise reports the feature as unsupported.
        return -1
    }

    override fun changeBand(value5GHz: String, value24GHz: String, valueAuto: String, band: Int) {
        // Не поддерживается
    }

    /**
     * Kotlin runs this block after all the property initializers above it, so the SDK managers
     * exist here. For me74 and me61, the Default profile's broadcast action and extra are
     * registered with addScannerEvent. Failures are swallowed, and a null deviceInfos matches no
     * model.
     */
    init {
        onInitSuccess()

        val scanProfile = meWedgeManager.getProfileIDByName("Default")

        when(deviceInfos?.model?.lowercase()) {
            "me74", "me61" -> {
                try {
                    val action =
                        meWedgeManager.getProfileParameterString(scanProfile, ParameterID.BROADCAST_ACTION)
                    val extra = meWedgeManager.getProfileParameterString(
                        scanProfile,
                        ParameterID.BROADCAST_DATA
                    )
                    addScannerEvent(action, extra)
                } catch (e: Exception) {
                }
            }
        }
    }

}
