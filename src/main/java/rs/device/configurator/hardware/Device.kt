/*
 * Adds scanner broadcast bookkeeping, start-up callbacks and Wi-Fi network creation on top of
 * DeviceController, leaving hardware-specific calls to subclasses. A mutable map ties each scanner
 * intent action to the extra key carrying the scan data, and callers add, remove or test entries
 * in it. After initialization succeeds, onInitSuccess prepares the scanner, then caches the device
 * identity and publishes it to App. addWifi builds a configuration through the controller, fills
 * either a pre-shared key or enterprise fields, and hands it to saveWifi.
 */
package rs.device.configurator.hardware

import android.content.Context
import android.content.pm.PackageManager
import android.os.RemoteException
import android.net.wifi.WifiEnterpriseConfig
import app.device.DeviceInfo
import app.prefs.PreferenceListener
import app.util.AppLog
import rs.device.configurator.App
import rs.device.configurator.hardware.device.DeviceController
import rs.device.configurator.utils.BeanShellExecutor

/**
 * Scanner and device settings
 */
abstract class Device(private val ctx: Context, preferencesCallback: PreferenceListener) :
    DeviceController(ctx, preferencesCallback) {

    val scriptExecutor = BeanShellExecutor(ctx, this@Device)

    /**
     * Starts with three action-to-extra pairs; keys are intent actions, values name the extra that
     * holds the scan result.
     */
    private val _scannerEvents = mutableMapOf(
        "android.intent.ACTION_DECODE_DATA" to "barcode_string",
        "android.intent.action.MEF_ACTION" to "data",
        "android.intent.action.MEF_SR_ACTION" to "raw_data"
    )

    /**
     * An empty action or extra is ignored; an already registered action gets its extra replaced,
     * since put overwrites.
     */
    fun addScannerEvent(action: String, extra: String) {
        if (action.isNotEmpty() && extra.isNotEmpty()) {
            _scannerEvents.put(action, extra)
        }
    }

    private var deviceInfo: DeviceInfo? = null

    val deviceInfos get() = deviceInfo

    val scannerEvents get() = _scannerEvents

    /**
     * True only when the action is registered and mapped to exactly this extra, e.g.
     * ACTION_DECODE_DATA with barcode_string; an unregistered action gives false.
     */
    fun isScannerEventContains(action: String, extra: String): Boolean {
        return if (_scannerEvents.containsKey(action)) {
            _scannerEvents[action].equals(extra)
        } else {
            false
        }
    }

    /**
     * Print android device identity.
     * @throws PackageManager.NameNotFoundException
     */
    @Throws(PackageManager.NameNotFoundException::class)
    abstract fun printDeviceInfo()

    /**
     * Return scanner lock state.
     */
    @Throws(RemoteException::class)
    abstract fun isLockScanner(): Boolean

    /**
     * Scanner device control.
     * @param enabled - is lock scanner or not.
     */
    abstract fun lockScanner(enabled: Boolean)

    /**
     * Prepare scanner to work.
     */
    abstract fun prepareScanner()

    /**
     * Get identity of device where running this library.
     */
    abstract override fun getDeviceInfo(): DeviceInfo

    var recoverableFile = "/unrecoverable/rs_settings.rs"
    var propertiesFile = "/unrecoverable/config.properties"

    /**
     * prepareScanner runs before the identity is read; the identity is stored here and also copied
     * to App.deviceInfo.
     */
    open fun onInitSuccess() {
        prepareScanner()
        deviceInfo = getDeviceInfo()
        App.deviceInfo = deviceInfo!!
    }

    open fun onInitError(e: Exception) {
        // 4 is the error log level
        AppLog.log(4, "SDK INIT ERROR", null)
        e.printStackTrace()
    }

    fun removeScannerEvent(action: String) {
        if (action.isNotEmpty()) {
            _scannerEvents.remove(action)
        }
    }

    fun setDeviceInfo(deviceInfo: DeviceInfo?) {
        this.deviceInfo = deviceInfo
    }

    /**
     * Adds a network with the key management given (WifiConfiguration.KeyMgmt bits) and connects to it;
     * eap (WifiEnterpriseConfig.Eap: 0 PEAP, 1 TLS) >= 0 makes it an enterprise network.
     */
    fun addWifi(
        ssidString: String,
        allowedProtocols: IntArray?,
        securityTypeDef: IntArray,
        password: String?,
        isHidden: Boolean,
        bssid: String? = null,
        eap: Int = -1,
        caCertificate: String? = null,
        clientCertificate: String? = null,
        privateCertificate: String? = null,
        privateIdentity: String? = null,
        FQDN: String? = null,
        imsi: String? = null
    ): Int {
        val config = newWifiConfiguration(ssidString, isHidden)
        allowedProtocols?.forEach { config.allowedProtocols.set(it) }
        securityTypeDef.forEach { config.allowedKeyManagement.set(it) }
        bssid?.let { config.BSSID = it }
        // A negative eap selects a personal network: a non-empty password is wrapped in double
        // quotes, e.g. abc becomes "abc", while null or empty sets no key.
        if (eap < 0) {
            if (!password.isNullOrEmpty()) config.preSharedKey = "\"$password\""
        } else {
            config.enterpriseConfig.eapMethod = eap
            privateIdentity?.let { config.enterpriseConfig.identity = it }
            privateCertificate?.let { config.enterpriseConfig.anonymousIdentity = it }
            password?.let { config.enterpriseConfig.password = it }
            FQDN?.let { config.enterpriseConfig.domainSuffixMatch = it }
            // imsi is matched case-insensitively against the constant names of
            // WifiEnterpriseConfig.Phase2, e.g. mschapv2 picks MSCHAPV2; an unmatched name leaves
            // the phase-2 method unchanged.
            imsi?.let { phase ->
                val phase2 = WifiEnterpriseConfig.Phase2::class.java.fields
                    .firstOrNull { it.name.equals(phase, true) }?.getInt(null)
                if (phase2 != null) config.enterpriseConfig.phase2Method = phase2
            }
            caCertificate?.let { config.enterpriseConfig.caCertificateAliases = arrayOf(it) }
            clientCertificate?.let { config.enterpriseConfig.clientCertificateAlias = it }
        }
        // The result is whatever saveWifi returns for the filled configuration.
        return saveWifi(config)
    }
}
