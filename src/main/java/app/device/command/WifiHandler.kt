/*
 * Applies Wi-Fi commands to the device. runWifiSetting maps a setting name to the matching Device
 * call, reads its argument from the shared settingObject reader either as a single value or as
 * named keys, and returns the device's status code. A missing argument gives INCORRECT_VALUE
 * without calling the device. Adding a network is the one multi-step path: it picks an addWifi
 * overload by security type, then waits for the connection to report a network id before
 * answering. Names that no branch matches are logged and answered with
 * FUNCTION_NOT_SUPPORTED_ERROR.
 */
package app.device.command

import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiEnterpriseConfig
import java.lang.Thread.sleep
import rs.device.configurator.hardware.Device
import rs.device.configurator.library.Const
import settings.parser.ConfigValueReader
import app.util.AppLog

class WifiHandler(device: Device, settingObject: ConfigValueReader) :
    BaseCommand(device, settingObject) {

    fun runWifiSetting(setting: String): Int {
        when (setting) {
            "addwifi" -> {
                try {
                    val ssid = settingObject.getString("ssid")
                    val password = settingObject.getString("password")
                    // An absent hidden flag is treated as false in every addWifi call below.
                    val isHidden = settingObject.getBoolean("hidden")
                    val securityType = settingObject.getString("type")

                    if (ssid != null) {
                        // With a type given, only tls and peap are accepted, in any letter case;
                        // any other type yields INCORRECT_VALUE, which the status check below
                        // returns at once.
                        val added = if (securityType != null) {
                            when(securityType.lowercase()){
                                "tls" -> {
                                    val ca = settingObject.getString("cert")
                                    val client = settingObject.getString("usercert")
                                    val identity = settingObject.getString("identity")
                                    val fqdn = settingObject.getString("domain")
                                    // Enterprise networks get both EAP key management schemes; the
                                    // password is passed as read and may be null, as may the
                                    // certificate and identity values.
                                    val eapKeyManagement = intArrayOf(WifiConfiguration.KeyMgmt.WPA_EAP, WifiConfiguration.KeyMgmt.IEEE8021X)
                                    device.addWifi(ssid, null, securityTypeDef = eapKeyManagement, password = password, isHidden = isHidden ?: false, null, eap = WifiEnterpriseConfig.Eap.TLS, caCertificate = ca, clientCertificate = client, privateIdentity = identity, FQDN = fqdn)
                                }
                                "peap" -> {
                                    val ca = settingObject.getString("cert")
                                    val phase = settingObject.getString("phase")
                                    val identity = settingObject.getString("identity")
                                    val anonIdentity = settingObject.getString("anonidentity")
                                    val FQDN = settingObject.getString("domain")
                                    // PEAP uses the same key management as TLS but selects the
                                    // PEAP method and also passes the phase and anonymous identity
                                    // values.
                                    val eapKeyManagement = intArrayOf(WifiConfiguration.KeyMgmt.WPA_EAP, WifiConfiguration.KeyMgmt.IEEE8021X)
                                    device.addWifi(ssidString =  ssid,
                                        null,
                                        securityTypeDef = eapKeyManagement,
                                        password = password,
                                        isHidden = isHidden ?: false,
                                        null,
                                        eap = WifiEnterpriseConfig.Eap.PEAP,
                                        caCertificate = ca,
                                        privateCertificate = anonIdentity,
                                        FQDN = FQDN,
                                        privateIdentity = identity,
                                        imsi = phase)
                                }
                                else -> Const.INCORRECT_VALUE
                            }
                        } else {
                            // Without a type, a non-empty password selects the password overload,
                            // and an empty or absent password selects the open-network overload.
                            if (password != null && password.isNotEmpty()) {
                                device.addWifi(ssid, password, isHidden ?: false)
                            } else {
                                device.addWifi(ssid, isHidden ?: false)
                            }
                        }
                        // Any status other than EXECUTE_COMPLETE, including the unknown-type case,
                        // is returned before any waiting starts.
                        if (added != Const.EXECUTE_COMPLETE) return added
                        // networkId stays -1 while no network is associated. The loop sleeps 1.5 s
                        // per attempt and stops after attempt 5, so it waits at most 7.5 s, plus
                        // the fixed 1.5 s pause after it, 9 s in all. The result is
                        // EXECUTE_COMPLETE even when no id appeared; only a warning is logged.
                        var index = 1
                        // Wait for the network to get an id, giving up after 5 attempts
                        while (device.wifiManager.connectionInfo.networkId == -1) {
                            AppLog.logInfo("[Wifi]: Network connection attempt $index is 5")
                            sleep(1500)
                            if (index == 5) {
                                AppLog.logWarning("[Wifi]: WIFI network in an unreachable area")
                                break
                            }
                            index++
                        }
                        sleep(1500)
                        return Const.EXECUTE_COMPLETE
                    } else {
                        return Const.INCORRECT_VALUE
                    }
                } catch (ex: IllegalArgumentException) {
                    AppLog.logError("[Executor]: ${ex.message}")
                    return Const.INCORRECT_VALUE
                }
            }
            "delwifi" -> {
                val ssid = settingObject.getQuotedValue()
                return if (ssid != null) {
                    device.deleteWifi(ssid)
                } else {
                    Const.INCORRECT_VALUE
                }
            }
            "clearlist" -> {
                // Only an explicit true clears the list; false or an absent value gives
                // INCORRECT_VALUE, unlike enable, which passes either boolean on.
                val logic = settingObject.getBooleanValue()
                return if (logic == true) {
                    device.clearWifiList()
                } else {
                    Const.INCORRECT_VALUE
                }
            }
            "connect" -> {
                val ssid = settingObject.getQuotedValue()
                return if (!ssid.isNullOrEmpty()) {
                    // The SSID is wrapped in literal double quotes, the form Android uses for
                    // SSIDs in Wi-Fi configurations. An empty value is rejected here, while
                    // delwifi rejects only null.
                    device.connectWifi("\"$ssid\"")
                } else {
                    Const.INCORRECT_VALUE
                }
            }
            "disconnect" -> {
                val logic = settingObject.getBooleanValue()
                // As with clearlist, only true triggers a disconnect.
                return if (logic == true) {
                    device.disconnectWifi()
                } else {
                    Const.INCORRECT_VALUE
                }
            }
            "enable" -> {
                val logic = settingObject.getBooleanValue()
                return if (logic != null) {
                    device.enableWifi(logic)
                } else {
                    Const.INCORRECT_VALUE
                }
            }
            "powersave" -> {
                // powersave takes an integer rather than a boolean and passes it through with no
                // range check.
                val logic = settingObject.getIntValue()
                return if (logic != null) {
                    device.enablePowerSaveWifi(logic)
                } else {
                    Const.INCORRECT_VALUE
                }
            }
            "setmac" -> {
                val mac = settingObject.getQuotedValue()
                return if (mac != null) {
                    device.setMacAddress(mac)
                    Const.FUNCTION_NOT_SUPPORTED_ERROR
                } else {
                    Const.INCORRECT_VALUE
                }
            }
            "country" -> {
                val country = settingObject.getQuotedValue()
                return if (country != null) {
                    device.changeWifiCountry(country)
                } else {
                    Const.INCORRECT_VALUE
                }
            }
            "band" -> {
                val band = settingObject.getIntValue()
                // The band number is forwarded without validation, and roamband below does the
                // same.
                return if (band != null) {
                    device.changeWifiFrequency(band)
                } else {
                    Const.INCORRECT_VALUE
                }
            }
            "roamband" -> {
                val band = settingObject.getIntValue()
                return if (band != null) {
                    device.changeRoamBand(band)
                } else {
                    Const.INCORRECT_VALUE
                }
            }
            "throttling" -> {
                val logic = settingObject.getBooleanValue()
                // Throttling, the three 802.11 flags and the sleep policy all follow one pattern:
                // any boolean is forwarded and only an absent value is rejected.
                return if (logic != null) {
                    device.enableWifiThrottling(logic)
                } else {
                    Const.INCORRECT_VALUE
                }
            }
            "80211r" -> {
                val logic = settingObject.getBooleanValue()
                return if (logic != null) {
                    device.enable80211r(logic)
                } else {
                    Const.INCORRECT_VALUE
                }
            }
            "80211k" -> {
                val logic = settingObject.getBooleanValue()
                return if (logic != null) {
                    device.enable80211k(logic)
                } else {
                    Const.INCORRECT_VALUE
                }
            }
            "80211d" -> {
                val logic = settingObject.getBooleanValue()
                return if (logic != null) {
                    device.enable80211d(logic)
                } else {
                    Const.INCORRECT_VALUE
                }
            }
            "wifisleeppolicy" -> {
                val logic = settingObject.getBooleanValue()
                return if (logic != null) {
                    device.enableWifiSleepPolicy(logic)
                } else {
                    Const.INCORRECT_VALUE
                }
            }
            "channel" -> {
                val band = settingObject.getInt("band")
                val channels = settingObject.getString("channels")
                return if (band != null && channels != null) {
                    // All whitespace is stripped from the channel list, so "1, 6, 11" reaches the
                    // device as "1,6,11"; the band must also be present.
                    val clearPattern = channels.replace("\\s".toRegex(), "")
                    device.changeWifiChannels(band, clearPattern)
                } else {
                    Const.INCORRECT_VALUE
                }
            }
            "rssithreshold" -> {
                val rssi = settingObject.getIntValue()
                // The RSSI threshold, and the delta below, are forwarded as given, with no sign or
                // range check.
                return if (rssi != null) {
                    device.changeRSSIThreshold(rssi)
                } else {
                    Const.INCORRECT_VALUE
                }
            }
            "rssidelta" -> {
                val delta = settingObject.getIntValue()
                return if (delta != null) {
                    device.changeRSSIDifference(delta)
                } else {
                    Const.INCORRECT_VALUE
                }
            }
        }
        // Reached only when no branch matched, since every branch returns; the raw setting content
        // is logged so the unmatched command can be traced.
        AppLog.logWarning("[Settings]: Could not find setting type in child \"$setting\". Setting is \"${settingObject.getContent()}\"")
        return Const.FUNCTION_NOT_SUPPORTED_ERROR
    }
}
