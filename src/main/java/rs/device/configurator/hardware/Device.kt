package rs.device.configurator.hardware

import android.content.Context
import android.content.pm.PackageManager
import android.os.RemoteException
import app.device.DeviceInfo2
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

    private val _scannerEvents = mutableMapOf(
        "android.intent.ACTION_DECODE_DATA" to "barcode_string",
        "android.intent.action.MEF_ACTION" to "data",
        "android.intent.action.MEF_SR_ACTION" to "raw_data"
    )

    fun addScannerEvent(action: String, extra: String) {
        if (action.isNotEmpty() && extra.isNotEmpty()) {
            _scannerEvents.put(action, extra)
        }
    }

    private var deviceInfo: DeviceInfo2? = null

    val deviceInfos get() = deviceInfo

    val scannerEvents get() = _scannerEvents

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
    abstract fun getDeviceInfo(): DeviceInfo2

    var recoverableFile = "/unrecoverable/rs_settings.rs"
    var propertiesFile = "/unrecoverable/config.properties"

    open fun onInitSuccess() {
        prepareScanner()
        deviceInfo = getDeviceInfo()
        App.setDeviceInfo(deviceInfo!!)
    }

    open fun onInitError(e: Exception) {
        // 4 is the info log level
        AppLog.log(4, "SDK INIT ERROR", null)
        e.printStackTrace()
    }

    fun removeScannerEvent(action: String) {
        if (action.isNotEmpty()) {
            _scannerEvents.remove(action)
        }
    }

    fun setDeviceInfo(deviceInfo: DeviceInfo2?) {
        this.deviceInfo = deviceInfo
    }
}
