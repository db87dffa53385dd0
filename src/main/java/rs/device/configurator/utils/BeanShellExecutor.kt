/*
 * Runs a BeanShell interpreter that scripts use to configure the device, exposing this object to
 * them under the name "UROVOService". The constructor starts a thread whose only job is to build
 * the interpreter; exec and execute call join() so they wait for that setup before evaluating.
 * Most public methods forward a script's call to Device or to the scanner's ScanManager, sometimes
 * after reshaping arguments.
 */
package rs.device.configurator.utils

import android.content.Context
import android.device.ScanManager
import android.device.scanner.configuration.Symbology
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Environment

import app.state.ConfiguringStage

import bsh.Interpreter
import bsh.NameSpace

import java.io.File

import app.util.AppLog

import rs.device.configurator.App
import rs.device.configurator.hardware.Device

class BeanShellExecutor(private val ctx: Context, private val device: Device) : Thread() {
    /**
     * Assigned only inside run(), so reading it before the setup thread ends would throw; join()
     * in exec and execute guards against that.
     */
    private lateinit var interpreter: Interpreter
    private val scanManager = ScanManager()

    init {
        // Starting here means setup begins as soon as the object is constructed, with no separate
        // call needed.
        start()
    }

    fun getContext(): Context {
        return ctx
    }

    override fun run() {
        super.run()
        interpreter = Interpreter()
        val nameSpace = interpreter.nameSpace
        // Script variables land in the child namespace "shell", while lookups still fall through
        // to the original namespace.
        interpreter.nameSpace = NameSpace(nameSpace, "shell")
        // Scripts reach the methods below through this binding, e.g.
        // UROVOService.setWifiState(true).
        interpreter.set("UROVOService", this)
    }

    private fun preparePath(path: String): String {
        // Example: "/sdcard/RS/app.apk" becomes "RS/app.apk"; replace removes every occurrence,
        // not just the leading one.
        return if (path.startsWith("/sdcard/")) path.replace("/sdcard/", "") else path
    }

    fun exec(path: String) {
        var file = File(path)
        val uri = Uri.parse(path)
        val scheme = uri.scheme?.lowercase()
        val host = uri.path?.lowercase()
        // The value called host holds the lowercased URI path, so a path of exactly "http" or
        // "https" also takes the download branch.
        if (scheme == "http" || scheme == "https" || host == "http" || host == "https") {
            // Every remote script is saved under the same name in RS on external storage and read
            // back from there, overwriting the previous one.
            device.downloadFile("~script.bsh", "RS", path, true)
            file = File(Environment.getExternalStorageDirectory(), "RS/~script.bsh")
        }
        val script: String = String(file.readBytes())
        // Blocks until the setup thread has finished; once that thread has ended, join returns at
        // once.
        join()
        // Runs on the caller's thread, and script errors propagate to the caller, unlike in
        // execute.
        this.interpreter.eval(script)
    }

    fun execute(script: String) {
        // Each call gets its own thread, and concurrent calls share one interpreter.
        Thread {
            try {
                App.setConfiguringDevice(true)
                // Configuring state is set before the script runs and reset in finally, whether
                // the script succeeds or fails.
                App.setConfiguringStage(ConfiguringStage(1, 1))
                join()
                interpreter.eval(script)
            } catch (e: Exception) {
                AppLog.logError("[BeanShell]: " + e.message)
                AppLog.logError("[BeanShell]: Failed to apply settings!. Script is `" + script + "`")
                e.printStackTrace()
            } finally {
                // The configuring report is cleared only when silent configuring is enabled in
                // preferences.
                if (App.preferencesManager.isSilentConfiguring) {
                    App.clearConfiguringReport()
                }
                App.setConfiguringDevice(false)
                App.setConfiguringStage(ConfiguringStage(0, 0))
            }
        }.start()
    }

    fun setLanguage(lang: String) {
        this.device.setLocale(lang)
    }
    fun setTime(time:Long,timeZone:String){
        device.setTime(time)
        device.setTime(timeZone);
    }
    fun setBrightness(mode: Int, value: Int){
        device.screenBrightness(value)
        // Only mode 1 turns adaptive brightness on; any other mode turns it off.
        device.adaptiveBrightness(mode == 1)
    }
    fun setSleepMode(value:Int){
        // The value is divided by 60 as a float, so 90 becomes 1.5.
        device.screenSleep(value/60f)
    }
    fun enableStatusBar(bool: Boolean) {
        device.statusBarState(bool)
    }
    fun setPropertyInt(keys: Int, value: Int) {
        // Wraps the single pair into one-element arrays and reuses the array overload.
        this.setPropertyInt(intArrayOf(keys), intArrayOf(value))
    }

    fun setPropertyInt(key: IntArray, value: IntArray) {
        try {
            // Scanner errors are swallowed so that a script keeps running after a failed property
            // write.
            scanManager.setPropertyInts(key, value)
        } catch (ignore: Exception) {
        }
    }

    fun setSuffixForBarcode(suffix: String) {
        // barcode suffix after barcode data
        try {
            scanManager.setPropertyString(39, suffix)
        } catch (ignore: Exception) {
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun setShowScanBtn(use: Boolean): Unit {
        throw NotImplementedError()
    }

    fun switchOutputMode(value: Int) {
        scanManager.switchOutputMode(value)
    }

    fun resetScanner() {
        scanManager.resetScannerParameters()
    }

    fun enableSymbology(keys: Int, value: Boolean) {
        // The integer is converted to a Symbology before the scanner is called.
        scanManager.enableSymbology(Symbology.fromInt(keys), value)
    }

    fun connectBTDevice(mac: String, pass: String) {
        this.device.pairDevice(mac, pass)
    }

    fun setWifiState(state: Boolean) {
        this.device.enableWifi(state)
    }

    fun setNFCState(state: Boolean) {
        this.device.enableNFC(state)
    }

    fun setAirplaneMode(state: Boolean) {
        this.device.enableAirplane(state)
    }

    fun setBluetoothState(state: Boolean) {
        this.device.enableBluetooth(state)
    }

    fun setStateMobileNetwork(state: Boolean) {
        this.device.enableMobileData(state)
    }

    /**
     * Enable auto screen rotate
     *
     * @param value screen rotate state
     */
    fun setAutoRotateScreen(value: Boolean) {
        this.device.enableAutoRotateScreen(value)
    }

    /**
     * Removes all paired devices.
     */
    fun removePairedDevices() {
        this.device.clearBluetoothList()
    }

    fun setVolume(volume: Int, value: Int) {
        this.device.setVolumeLevel(volume, value)
    }

    fun startApplication(packageName: String) {
        this.device.startApplication(packageName)
    }

    fun killApplication(packageName: String) {
        this.device.killApplication(packageName)
    }

    fun enableApplication(packageName: String, enable: Boolean) {
        // Wraps the one package name in a list for Device's list-based API.
        this.device.enableApplication(listOf(packageName),enable)
    }

    fun setNightMode(enabled: Boolean) {
        device.enableNightMode(enabled)
    }

    fun enableLocation(enable: Boolean) {
        this.device.enableLocation(enable)
    }

    fun setWifiSleepPolicy(enable: Boolean) {
        this.device.enableWifiSleepPolicy(enable)
    }

    fun setPermissionsApp(packageName: String) {
        this.device.grantPermissions(listOf(packageName))
    }

    fun setTime(networkTime: Boolean, networkZone: Boolean) {
        this.device.setTime(networkTime, networkZone)
    }

    fun downloadFile(source: String, dir: String, fileName: String) {
        // Argument order differs from this method's own: the file name comes first, and both dir
        // and source are passed through preparePath.
        this.device.downloadFile(fileName, preparePath(dir), preparePath(source),true)
    }

    // кастомная и секьюрная переменная
    fun setSettingProperty(key: String, value: String) {
        // Two keys get dedicated Device calls; every other key goes to the generic setting update.
        if (key == "System-font_scale") {
            // Maps "big" to "large" and "max" to "largest"; any other value passes through
            // unchanged.
            val size = if (value == "big") {
                "large"
            } else if (value == "max") {
                "largest"
            } else {
                value
            }
            this.device.changeFontSize(size)
        } else if (key == "Secure-display_density_forced") {
            this.device.changeScreenDensity(value)
        } else {
            this.device.updateSettingProperty(key, value)
        }
    }

    /**
     * Set up a Wi-Fi network.
     *
     * @param ssid
     * @param password
     * @param isHidden
     */
    fun setWifiNetwork(ssid: String, password: String, isHidden: Boolean) {
        this.device.addWifi(ssid, password, isHidden)
    }

    fun enableAccessibilityService(state: Boolean) {
        // Enabling writes TalkBack as the only enabled accessibility service; disabling writes an
        // empty string, clearing the whole list.
        this.device.executeSetting(
            "secure",
            "string",
            false,
            "enabled_accessibility_services",if(state)"com.google.android.marvin.talkback/.TalkBackService" else ""
        )
        // The master accessibility flag is written after the service list, as "1" or "0".
        this.device.executeSetting(
            "secure",
            "string",
            false,
            "accessibility_enabled", if(state)"1" else "0"
        )
    }

    /**
     * Clears the Wi-Fi networks list
     */
    fun clearWifiList() {
        device.clearWifiList()
    }

    fun installPackage(path: String) {
        // The path has its "/sdcard/" part stripped before it is wrapped in a list.
        device.installApplication(listOf(preparePath(path)))
    }

    fun deletePackage(packageName: String) {
        this.device.deleteApplication(listOf(packageName))
    }

    fun setNTPServer(server: String) {
        this.device.setNTPServer(server)
    }

    fun turnOnFlashlight(bool: Boolean) {
        try {
            val cManager = ctx.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            // Uses the first camera ID; on a device with no camera this index throws, and the
            // catch below ignores it.
            val cameraId = cManager.cameraIdList[0]
            cManager.setTorchMode(cameraId, bool)
        } catch (ignored: Exception) {
        }
    }
}
