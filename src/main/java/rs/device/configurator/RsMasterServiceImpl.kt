/*
 * Serves device configuration requests by extending IRSMasterService.Stub and passing nearly every
 * call straight to the current Device. Each result or status code from Device comes back
 * unchanged. Getters read Device properties. Setters, enablers and actions return Device's Int
 * codes. Only enableNightMode, setTime and addWifi have logic of their own: they unpack a
 * parameter object, choose a Device overload based on which fields are set, and return
 * Const.INCORRECT_PARAMS themselves when the input is null or inconsistent. The class keeps no
 * state, and calls need no particular order, since every call looks up Device afresh through App.
 */
package rs.device.configurator

import rs.device.configurator.hardware.Device
import rs.device.configurator.library.Const
import rs.device.configurator.library.IRSMasterService
import rs.device.configurator.library.NightMode
import rs.device.configurator.library.Time
import rs.device.configurator.library.Wifi

class RsMasterServiceImpl : IRSMasterService.Stub() {
    /**
     * The custom getter has no backing field, so every access reads App.device again. Calls reach
     * whatever Device App holds at that moment, and this object never caches a reference.
     */
    private val device: Device
        get() = App.device

    //<editor-fold desc="Getters">
    override fun getWifiBand(): Int {
        // Each getter in this block returns Device's value as is. Nullable results stay nullable,
        // and no defaults or conversions are added here.
        return device.wifiBand
    }

    override fun getNTPServer(): String? {
        return device.getNTPServer()
    }

    override fun getOTAServer(): String? {
        return device.getOTAServer()
    }

    override fun getUsbMode(): String? {
        return device.usbMode
    }

    /**
     * The array from Device is returned directly. A null from Device reaches the caller as null.
     */
    override fun getActiveSIM(): IntArray? {
        return device.activeSIM
    }

    override fun getFontSize(): String? {
        return device.fontSize
    }

    override fun getWifiRSSIThreshold(): Int {
        return device.wifiRSSIThreshold
    }

    override fun getWifiRSSIDifference(): Int {
        return device.wifiRSSIDifference
    }

    override fun getWifiCountry(): String? {
        return device.wifiCountry
    }

    override fun isWifi80211rEnabled(): Boolean {
        return device.isWifi80211rEnabled
    }

    override fun isWifi80211dEnabled(): Boolean {
        return device.isWifi80211dEnabled
    }

    /**
     * The whitelist array is passed through unchanged, including null entries or a null array.
     */
    override fun getPowerSaveWhiteList(): Array<String?>? {
        return device.getPowerSaveWhiteList()
    }

    override fun isRemapKeyEnabled(): Boolean {
        return device.isRemapKeyEnabled
    }

    override fun getDisabledKeys(): String? {
        return device.disabledKeys
    }

    override fun getWifiChannels24Ghz(): String? {
        return device.wifiChannels24Ghz
    }

    override fun getWifiChannels5Ghz(): String? {
        return device.wifiChannels5Ghz
    }

    override fun getDensitySize(): String? {
        return device.densitySize
    }

    override fun getDefaultLauncher(): String? {
        return device.defaultLauncher
    }

    override fun getDisplaySleep(): Float {
        return device.displaySleep
    }

    /**
     * The lookup is keyed by the app string exactly as the caller sent it. Nothing trims or
     * validates it here.
     */
    override fun getBackgroundRestriction(app: String): Boolean {
        return device.getBackgroundRestriction(app)
    }

    override fun getLocationProviders(): String? {
        return device.locationProviders
    }

    override fun getHourFormat(): Int {
        return device.hourFormat
    }

    override fun getBrightness(): Int {
        return device.brightness
    }

    override fun getSyncTimeState(): Boolean {
        return device.syncTimeState
    }

    override fun getSyncDateState(): Boolean {
        return device.syncDateState
    }

    /**
     * The stream number goes to Device without a range check, so any unknown stream is handled by
     * Device.
     */
    override fun getStreamVolume(stream: Int): Int {
        return device.getStreamVolume(stream)
    }

    override fun getNotificationState(app: String): Boolean {
        return device.getNotificationState(app)
    }

    override fun getCurrentKeyboard(): String? {
        return device.currentKeyboard
    }

    override fun getCurrentLocale(): String? {
        return device.currentLocale
    }
    //</editor-fold>

    //<editor-fold desc="Setters and enablers">
    override fun setOTAServer(path: String?): Int {
        // Every setter in this block returns Device's Int status as is. Apart from enableNightMode
        // and setTime, nothing here checks arguments before Device sees them.
        return device.setOTAServer(path)
    }

    override fun setNTPServer(ntpServer: String?): Int {
        return device.setNTPServer(ntpServer)
    }

    override fun changeFontSize(size: String?): Int {
        return device.changeFontSize(size)
    }

    /**
     * The band selector and the channel string go through unchanged. They are read back through
     * getWifiChannels24Ghz and getWifiChannels5Ghz.
     */
    override fun changeWifiChannels(bandwidthType: Int, channels: String?): Int {
        return device.changeWifiChannels(bandwidthType, channels)
    }

    override fun changeScreenDensity(density: String?): Int {
        return device.changeScreenDensity(density)
    }

    override fun changeSimSlot(slot: Int): Int {
        return device.changeSimSlot(slot)
    }

    override fun setSafeModeStatus(status: Boolean): Int {
        return device.setSafeModeStatus(status)
    }

    override fun screenSleep(timeS: Float): Int {
        return device.screenSleep(timeS)
    }

    override fun switchUsbMode(mode: String?, isEnable: Boolean): Int {
        return device.switchUsbMode(mode, isEnable)
    }

    /**
     * The providers array, including a null array or null elements, is forwarded without
     * filtering.
     */
    override fun changeLocationProviders(providers: Array<String?>?): Int {
        return device.changeLocationProviders(providers)
    }

    override fun changeWifiCountry(country: String): Int {
        return device.changeWifiCountry(country)
    }

    override fun changePowerSaveWhiteList(app: String, mode: Int): Int {
        return device.changePowerSaveWhiteList(app, mode)
    }

    override fun changeWifiFrequency(freq: Int): Int {
        return device.changeWifiFrequency(freq)
    }

    override fun set24Hours(mode: Int): Int {
        return device.set24Hours(mode)
    }

    override fun setPackageInstaller(packageName: String, isEnabled: Boolean): Int {
        return device.setPackageInstaller(packageName, isEnabled)
    }

    override fun enable80211r(isEnabled: Boolean): Int {
        return device.enable80211r(isEnabled)
    }

    override fun enable80211d(isEnable: Boolean): Int {
        return device.enable80211d(isEnable)
    }

    override fun enableWifiSleepPolicy(isEnabled: Boolean): Int {
        return device.enableWifiSleepPolicy(isEnabled)
    }

    override fun enableWifiThrottling(isEnabled: Boolean): Int {
        return device.enableWifiThrottling(isEnabled)
    }

    override fun enableAutoRotateScreen(isEnable: Boolean): Int {
        return device.enableAutoRotateScreen(isEnable)
    }

    override fun enableLocation(isEnable: Boolean): Int {
        return device.enableLocation(isEnable)
    }

    override fun setSyncTime(isEnable: Boolean): Int {
        return device.setSyncTime(isEnable)
    }

    override fun setSyncDate(isEnable: Boolean): Int {
        return device.setSyncDate(isEnable)
    }

    override fun enableMobileData(isEnable: Boolean): Int {
        return device.enableMobileData(isEnable)
    }

    override fun changeRSSIDifference(value: Int): Int {
        return device.changeRSSIDifference(value)
    }

    override fun changeRSSIThreshold(value: Int): Int {
        return device.changeRSSIThreshold(value)
    }

    override fun changeRoamBand(value: Int): Int {
        return device.changeRoamBand(value)
    }

    override fun enablePowerSaveWifi(delayTime: Int): Int {
        return device.enablePowerSaveWifi(delayTime)
    }

    /**
     * A single flag applies to every key code in the array. A null array is passed to Device as
     * null.
     */
    override fun enabledKeys(keys: IntArray?, isEnable: Boolean): Int {
        return device.enabledKeys(keys, isEnable)
    }

    override fun enableRemapKey(isEnable: Boolean): Int {
        return device.enableRemapKey(isEnable)
    }

    override fun enableWifi(isEnable: Boolean): Int {
        return device.enableWifi(isEnable)
    }

    override fun enableEthernet(isEnable: Boolean): Int {
        return device.enableEthernet(isEnable)
    }

    override fun enableBluetooth(isEnable: Boolean): Int {
        return device.enableBluetooth(isEnable)
    }

    override fun enableCameraApi(isEnable: Boolean): Int {
        return device.enableCameraApi(isEnable)
    }

    override fun enableNFC(isEnable: Boolean): Int {
        return device.enableNFC(isEnable)
    }

    override fun enableSDCard(isEnable: Boolean): Int {
        return device.enableSDCard(isEnable)
    }

    override fun enableDarkTheme(isEnable: Boolean): Int {
        return device.enableDarkTheme(isEnable)
    }

    override fun enableAirplane(isEnable: Boolean): Int {
        return device.enableAirplane(isEnable)
    }

    override fun adaptiveBrightness(isEnable: Boolean): Int {
        return device.adaptiveBrightness(isEnable)
    }

    override fun screenBrightness(brightness: Int): Int {
        return device.screenBrightness(brightness)
    }

    override fun setVolumeLevel(stream: Int, value: Int): Int {
        return device.setVolumeLevel(stream, value)
    }

    override fun setRingerMode(mode: Int): Int {
        return device.setRingerMode(mode)
    }

    override fun setLocale(locale: String?): Int {
        return device.setLocale(locale)
    }

    override fun changeKeyboard(keyboard: String?): Int {
        return device.changeKeyboard(keyboard)
    }

    override fun enableAdb(isEnable: Boolean): Int {
        return device.enableAdb(isEnable)
    }

    override fun enableNotificationApp(app: String, isOn: Boolean): Int {
        return device.enableNotificationApp(app, isOn)
    }

    /**
     * This is a read-only query even though it sits among the setters. It returns the state that
     * statusBarState changes.
     */
    override fun isStatusBarEnabled(): Boolean {
        return device.isStatusBarEnabled
    }

    override fun statusBarState(isEnabled: Boolean): Int {
        return device.statusBarState(isEnabled)
    }

    override fun setDefaultLauncher(launcher: String?): Int {
        return device.setDefaultLauncher(launcher)
    }

    override fun hideNavigationBar(isEnable: Boolean): Int {
        return device.hideNavigationBar(isEnable)
    }

    override fun enableNightMode(mode: NightMode?): Int {
        if (mode != null) {
            // The value -1 marks autoMode or intensity as not supplied. If either is missing, a
            // shorter overload is used, because the three-argument call needs both.
            if (mode.autoMode == -1 || mode.intensity == -1) {
                // autoMode given but intensity missing selects the two-argument overload. autoMode
                // missing selects the one-argument overload, and any intensity value is then
                // dropped.
                return if (mode.autoMode != -1) {
                    // Example: enabled=1, autoMode=0, intensity=-1 becomes enableNightMode(true,
                    // false). Any value other than 1 counts as false.
                    device.enableNightMode(mode.enabled == 1, mode.autoMode == 1)
                } else {
                    // Example: enabled=1, autoMode=-1, intensity=50 becomes enableNightMode(true).
                    // The 50 is ignored.
                    device.enableNightMode(mode.enabled == 1)
                }
            }
            // Both optional fields are present here. Example: enabled=0, autoMode=1, intensity=30
            // becomes enableNightMode(false, true, 30), and intensity is passed without a range
            // check.
            return device.enableNightMode(
                    mode.enabled == 1,
                    mode.autoMode == 1,
                    mode.intensity
            )
        }
        // A null parameter object is rejected here without calling Device.
        return Const.INCORRECT_PARAMS
    }

    override fun enableHeating(scenario: Int, isEnable: Boolean): Int {
        return device.enableHeating(scenario, isEnable)
    }

    override fun enableHeatingModule(key: String): Int {
        return device.enableHeatingModule(key)
    }

    override fun disableHeatingModule(): Int {
        return device.disableHeatingModule()
    }

    override fun setTime(params: Time): Int {
        // The fields are tried in a fixed priority and only the first match is applied. A nonzero
        // epoch time wins, and every other field in params is then ignored.
        if (params.time != 0L) {
            return device.setTime(params.time)
        }
        // With time at 0, a non-empty timeZone is the next choice. The string goes to the String
        // overload of setTime.
        if (params.timeZone.length > 0) {
            return device.setTime(params.timeZone)
        }
        // A networkTime other than 0 or 1 means only the network time zone flag should change.
        // networkTimeZone must then be 0 or 1, otherwise the request is rejected.
        if (params.networkTime != 0 && params.networkTime != 1) {
            return if (params.networkTimeZone == 0 || params.networkTimeZone == 1) {
                // The current global auto_time setting is read back and passed along, so the time
                // flag keeps its value. Any result other than "1", including null, counts as
                // false.
                device.setTime(
                        device.executeSetting(
                            "global",
                            "int",
                            true,
                            "auto_time"
                        ) == "1",
                        params.networkTimeZone == 1
                )
            } else Const.INCORRECT_PARAMS
        }
        // networkTime is 0 or 1 here, so it sets the time flag while auto_time_zone is read and
        // kept. Example: time=0, timeZone empty, networkTime=1 with auto_time_zone "0" becomes
        // setTime(true, false).
        return device.setTime(
            params.networkTime == 1,
            device.executeSetting(
                "global",
                "int",
                true,
                "auto_time_zone"
            ) == "1"
        )
    }
    //</editor-fold>

    override fun readScannerTemp(): Int {
        // Each read*Temp call returns Device's raw Int without conversion. The same holds for the
        // screen and mainboard readings below.
        return device.readScannerTemp()
    }

    override fun readMbTemp(): Int {
        return device.readMbTemp()
    }

    override fun readScreenTemp(): Int {
        return device.readScreenTemp()
    }

    override fun isBluetoothEnabled(): Boolean {
        return device.isBluetoothEnabled
    }

    override fun isBluetoothSinglePairing(): Boolean {
        return device.isBluetoothSinglePairing
    }

    override fun removePassword(): Int {
        // There is no separate Device call for this. The request goes through setDevicePassword
        // with an empty string, so it returns whatever status that method gives.
        return device.setDevicePassword("")
    }

    override fun isLocationEnabled(): Boolean {
        return device.isLocationEnabled
    }

    override fun isSDCardEnabled(): Boolean {
        return device.isSDCardEnabled
    }

    override fun isNFCEnabled(): Boolean {
        return device.isNFCEnabled
    }

    override fun isCameraApiEnabled(): Boolean {
        return device.isCameraApiEnabled
    }

    override fun isWifiEnabled(): Boolean {
        return device.isWifiEnabled
    }

    override fun isMobileDataEnabled(): Boolean {
        return device.isMobileDataEnabled
    }

    override fun isNavigationBarEnabled(): Boolean {
        return device.isNavigationBarEnabled
    }

    override fun isWifiThrottlingEnabled(): Boolean {
        return device.isWifiThrottlingEnabled
    }

    override fun isWifiSleepPolicyEnabled(): Boolean {
        return device.isWifiSleepPolicyEnabled
    }

    /**
     * Returns an Int rather than a Boolean despite the is- prefix. The value comes straight from
     * Device.
     */
    override fun isWifiPowerSave(): Int {
        return device.isWifiPowerSave
    }

    override fun isAutoRotateEnable(): Boolean {
        return device.isAutoRotateEnable
    }

    override fun isDarkThemeEnable(): Boolean {
        return device.isDarkThemeEnable
    }

    override fun isAdaptiveDisplayEnable(): Boolean {
        return device.isAdaptiveDisplayEnable
    }

    override fun isNightLightEnable(): Boolean {
        return device.isNightLightEnable
    }

    override fun isAdbEnabled(): Boolean {
        return device.isAdbEnabled
    }

    override fun isSafeModeEnabled(): Boolean {
        return device.isSafeModeEnabled
    }

    override fun isHeatingModuleEnabled(): Boolean {
        return device.isHeatingModuleEnabled
    }

    override fun isHeatingEnabled(): Boolean {
        return device.isHeatingEnabled
    }

    /**
     * Package names go to Device as a mutable list with nullable elements. The enable flag applies
     * to the whole list.
     */
    override fun enableApplication(pkg: MutableList<String?>?, enable: Boolean): Int {
        return device.enableApplication(pkg, enable)
    }

    override fun deleteApplications(application: MutableList<String?>?): Int {
        // The interface name is plural, but the call goes to Device.deleteApplication with the
        // whole list.
        return device.deleteApplication(application)
    }

    override fun installApplications(localPath: MutableList<String?>?, isDeleteFile: Boolean): Int {
        // Forwards to Device.installApplication. The isDeleteFile flag is passed unchanged for
        // every path in the list.
        return device.installApplication(localPath, isDeleteFile)
    }

    override fun startApplication(pkg: String?): Int {
        return device.startApplication(pkg)
    }

    override fun killApplication(pkg: String?): Int {
        return device.killApplication(pkg)
    }

    override fun clearBluetoothList(list: MutableList<String?>?): Int {
        return device.clearBluetoothList(list)
    }

    override fun pairDevice(address: String?, key: String?): Int {
        return device.pairDevice(address, key)
    }

    override fun moveFile(from: String?, to: String?): Int {
        return device.moveFile(from, to)
    }

    override fun copyFile(from: String?, to: String?): Int {
        return device.copyFile(from, to)
    }

    override fun removeFile(path: String?): Int {
        return device.removeFile(path)
    }

    override fun updateDevice(localPath: String?): Int {
        return device.updateDevice(localPath)
    }

    /**
     * The reason string goes through unchanged. shutdownDevice below follows the same pattern.
     */
    override fun rebootDevice(reason: String?): Int {
        return device.rebootDevice(reason)
    }

    override fun shutdownDevice(reason: String?): Int {
        return device.shutdownDevice(reason)
    }

    /**
     * Takes no arguments and adds no check here before the Device call.
     */
    override fun wipeDevice(): Int {
        return device.wipeDevice()
    }

    override fun addWifi(wifi: Wifi?): Int {
        if (wifi != null) {
            // The overload is chosen by which fields are filled, in priority order. A non-empty
            // user wins and sends ssid, user, preSharedKey and the hidden flag.
            if (wifi.user.isNotEmpty()) {
                return device.addWifi(
                    wifi.ssid,
                    wifi.user,
                    wifi.preSharedKey,
                    wifi.isHidden == 1
                )
            } else if (wifi.allowedKeys?.isNotEmpty() == true && wifi.allowedProtocols?.isNotEmpty() == true) {
                // Both allowedKeys and allowedProtocols were non-null and non-empty in the
                // condition above, so the !! operators find values. Note that Device takes
                // protocols before keys.
                return device.addWifi(
                    wifi.ssid,
                    wifi.allowedProtocols!!,
                    wifi.allowedKeys!!,
                    wifi.preSharedKey,
                    wifi.isHidden == 1
                )
            } else if (wifi.preSharedKey.isNotEmpty()) {
                // With no user and no key or protocol lists, a non-empty preSharedKey selects the
                // ssid-plus-key overload.
                return device.addWifi(
                    wifi.ssid,
                    wifi.preSharedKey,
                    wifi.isHidden == 1
                )
            } else {
                // When nothing else is set, only ssid and the hidden flag are sent. isHidden
                // counts as hidden only when it equals 1.
                return device.addWifi(wifi.ssid, wifi.isHidden == 1)
            }
        } else {
            // A null Wifi object is rejected without calling Device.
            return Const.INCORRECT_PARAMS
        }
    }

    override fun grantPermissions(list: MutableList<String?>?): Int {
        return device.grantPermissions(list)
    }

    override fun appCacheDelete(packageName: String?): Int {
        return device.appCacheDelete(packageName)
    }

    override fun appStorageDelete(packageName: String?): Int {
        return device.appStorageDelete(packageName)
    }

    override fun importScannerSettingsProfile(configPath: String): Int {
        // The interface name and the Device name differ: this maps to Device.importScannerSettings
        // with the same path.
        return device.importScannerSettings(configPath)
    }

    override fun importKeyRemapSettings(filepath: String?): Int {
        return device.importKeyRemapSettings(filepath)
    }

    override fun exportKeyRemapSettings(profileName: String?): Int {
        return device.exportKeyRemapSettings(profileName)
    }

    override fun exportScannerSettings(profileName: String): Int {
        return device.exportScannerSettings(profileName)
    }

    override fun revokePermissions(app: String, list: MutableList<String?>?): Int {
        return device.revokePermissions(app, list)
    }

    /**
     * Returns the String produced by Device, which may be null, rather than a status code.
     */
    override fun encryptData(data: String): String? {
        return device.encryptData(data)
    }

    override fun disconnectWifi(): Int {
        return device.disconnectWifi()
    }

    override fun connectWifi(ssid: String?): Int {
        return device.connectWifi(ssid)
    }

    override fun whiteListAppsInsert(list: MutableList<String?>?): Int {
        // Maps to Device.appWhiteListInsert. The remove and clear calls below also go to
        // differently named Device methods.
        return device.appWhiteListInsert(list)
    }

    override fun whiteListAppsRemove(list: MutableList<String?>?): Int {
        return device.appWhiteListAppsRemove(list)
    }

    override fun clearWhiteListApps(): Int {
        return device.appWhiteListAppsClear()
    }

    override fun clearWifiList(list: MutableList<String?>?): Int {
        return device.clearWifiList(list)
    }

    override fun setBackgroundRestriction(app: String, isEnabled: Boolean): Int {
        // The Device method takes a third Boolean, and this entry point always passes true for it.
        return device.setBackgroundRestriction(app, isEnabled, true)
    }

    override fun setBluetoothSinglePairing(isEnable: Boolean): Int {
        return device.setBluetoothSinglePairing(isEnable)
    }

    override fun setSleepScreen(): Int {
        return device.setSleepScreen()
    }

    override fun setDevicePassword(password: String?): Int {
        return device.setDevicePassword(password)
    }

    override fun setDeviceAdmin(packageName: String?, isOn: Boolean): Int {
        return device.setDeviceAdmin(packageName, isOn)
    }

    override fun setApn(
        name: String?,
        apn: String?,
        proxy: String?,
        port: Int,
        mmsProxy: String?,
        mmsPort: String?,
        mmsc: String?,
        type: String?,
        user: String?,
        password: String?,
        protocol: String?,
        authType: Int,
        mvno: Int,
        value: String?,
        curr_apn: String?,
        curr_proxy: Int,
        roaming_protocol: String?,
        bearer: Boolean
    ): Int {
        // All eighteen arguments are forwarded in declaration order. port and curr_proxy are Ints
        // while mmsPort is a String, so reordering parameters here would silently swap values.
        return device.setApn(
            name,
            apn,
            proxy,
            port,
            mmsProxy,
            mmsPort,
            mmsc,
            type,
            user,
            password,
            protocol,
            authType,
            mvno,
            value,
            curr_apn,
            curr_proxy,
            roaming_protocol,
            bearer
        )
    }

    override fun queryApn(name: String?, params: MutableList<String?>?): Int {
        // The optional list becomes an array for Device. A null list is sent as null rather than
        // an empty array.
        return device.queryApn(name, if (params != null) params.toTypedArray() else null)
    }

    override fun deleteApn(name: String?, params: MutableList<String?>?): Int {
        // The conversion is the same as in queryApn, and a null list still reaches Device as null.
        return device.deleteApn(name, if (params != null) params.toTypedArray() else null)
    }
}
