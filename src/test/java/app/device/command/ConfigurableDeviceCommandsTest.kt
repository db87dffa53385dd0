package app.device.command

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.device.ApplicationManagerEx
import android.device.DeviceManagerEx
import android.device.KeyMapManager
import android.device.NetworkManagerEx
import android.location.LocationManager
import android.media.AudioManager
import android.provider.Settings
import app.settings.LogLevel
import app.settings.LogLevel.ERROR
import app.settings.LogLevel.SUCCESS
import app.settings.SettingsApplier
import app.tempfiles.ConfigurableDevice
import app.tempfiles.TempFileCleanupReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import rs.device.configurator.App
import rs.device.configurator.app
import rs.device.configurator.Constants
import rs.device.configurator.broadcast
import rs.device.configurator.httpServer
import rs.device.configurator.mediaCard
import rs.device.configurator.quietApp
import rs.device.configurator.reply
import rs.device.configurator.waitFor
import rs.master.start.StandIns
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread

/** Each group of commands, run by the app's SettingsApplier on ConfigurableDevice, read back from the framework or the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConfigurableDeviceCommandsTest {
    private lateinit var device: ConfigurableDevice

    @Before
    fun setUp() {
        StandIns.usdk()
        device = app.device as ConfigurableDevice
        quietApp()
    }

    private fun run(script: String): List<LogLevel> {
        App.clearConfiguringReport()
        SettingsApplier(App.prepareSetting("#!DeviceConfig $script")!!, device).run()
        return App.configuringReport.map { it.level }
    }

    private fun installPackage(name: String) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().apply { packageName = name; uid = 10123 }
        })
    }

    @Test
    fun system() {
        assertEquals(listOf(SUCCESS, SUCCESS, SUCCESS),
            run("system.adb=true; system.statusbar=false; system.wakeup=[key=27, enabled=true];"))
        assertEquals(1, Settings.Global.getInt(app.contentResolver, Settings.Global.ADB_ENABLED))
        assertFalse(device.isStatusBarEnabled())
    }

    @Test
    fun display() {
        assertEquals(listOf(SUCCESS, SUCCESS, SUCCESS, SUCCESS, ERROR),
            run("display.brightness=50; display.autorotate=true; display.fontsize=\"large\"; display.sleep=2; display.fontsize=\"huge\";"))
        val cr = app.contentResolver
        assertEquals(128, Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS))
        assertEquals(1, Settings.System.getInt(cr, Settings.System.ACCELEROMETER_ROTATION))
        assertEquals(1.15f, Settings.System.getFloat(cr, Settings.System.FONT_SCALE), 0.001f)
        assertEquals(120000, Settings.System.getInt(cr, Settings.System.SCREEN_OFF_TIMEOUT))
    }

    @Test
    fun wifi() {
        assertEquals(listOf(SUCCESS, SUCCESS, ERROR, SUCCESS, SUCCESS, ERROR),
            run("wifi.enable=true; wifi.rssithreshold=70; wifi.rssithreshold=5; wifi.country=\"DE\"; " +
                "wifi.addwifi=[ssid=\"Office\", password=\"secret123\"]; wifi.unknown=1;"))
        assertTrue(device.wifiManager.isWifiEnabled)
        assertEquals(70, device.getWifiRSSIThreshold())
        assertEquals("DE", device.getWifiCountry())
        assertEquals(listOf("\"Office\""), device.wifiManager.configuredNetworks.map { it.SSID })
    }

    @Test
    fun wifiOfUnknownSecurityTypeIsNotAdded() {
        assertEquals(listOf(ERROR), run("wifi.addwifi=[ssid=\"Shop\", password=\"secret123\", type=\"wpa\"];"))
    }

    @Test
    fun wifiBand24GHzOnly() {
        assertEquals(listOf(SUCCESS), run("wifi.band=1;"))
        val cr = app.contentResolver
        assertEquals(66 to 0, Settings.System.getInt(cr, "wifi_24.config") to Settings.System.getInt(cr, "wifi_5.config"))
    }

    @Test
    fun usdkManagersKeepOneBindingWhileConnecting() {
        val bound = shadowOf(app).boundServiceConnections.size
        val network = NetworkManagerEx(app).apply { bindService {} }
        val apps = ApplicationManagerEx(app).apply { bindService(app) {} }
        val extra = DeviceManagerEx(app).apply { bindService(app) {} }
        network.wifiCountryCode; apps.getApplicationEnabledSetting("com.example.tool"); extra.getSystemCongfig("name")
        assertEquals(bound + 3, shadowOf(app).boundServiceConnections.size)
    }

    @Test
    fun bluetooth() {
        assertEquals(listOf(SUCCESS, ERROR), run("bluetooth.enable=true; bluetooth.pair=[mac=\"not-a-mac\"];"))
        assertTrue((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.isEnabled)
    }

    @Test
    fun nfcWithoutAdapterIsReportedUnsupported() {
        assertEquals(listOf(ERROR), run("nfc.enable=true;"))
    }

    @Test
    fun location() {
        assertEquals(listOf(SUCCESS), run("location.enable=false;"))
        assertFalse((app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isLocationEnabled)
    }

    @Test
    fun keys() {
        assertEquals(listOf(SUCCESS, ERROR), run("keys.remap=true; keys.disable=\"131\";"))
        assertTrue(KeyMapManager(app).isInterception)
    }

    @Test
    fun keyRemapExportToTheMediaCard() {
        val card = mediaCard()
        assertEquals(listOf(SUCCESS), run("keys.export=\"/mediacard/remap\";"))
        assertTrue(File(card, "remap").isDirectory)
    }

    @Test
    fun scanner() {
        assertEquals(listOf(SUCCESS, SUCCESS, SUCCESS),
            run("scanner.decodetimeout=3000; scanner.feedback=[beep=true, vibrate=false]; " +
                "scanner.broadcast=[action=\"my.SCAN\", extra=\"data\"];"))
        assertTrue(device.isScannerEventContains("my.SCAN", "data"))
    }

    @Test
    fun scannerImportFromTheMediaCard() {
        File(mediaCard(), "dc.scan").writeText("profile")
        assertEquals(listOf(SUCCESS), run("scanner.import=\"/mediacard/dc.scan\";"))
    }

    @Test
    fun scannerImportWaitsForTheScannerAppsSync() {
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent("action.IMPORT_SCANNER_CONFIG"), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                packageName = "com.obrovik.datawedge"; name = "ImportReceiver"
                applicationInfo = ApplicationInfo().apply { packageName = "com.obrovik.datawedge" }
            }
        })
        File(Constants.EXTERNAL_STORAGE, "dc.cfg").writeText("profile")
        val synced = AtomicBoolean()
        var returnedAfterSync = false
        val importing = thread { device.importScannerSettings("dc.cfg"); returnedAfterSync = synced.get() }
        waitFor { shadowOf(app).registeredReceivers.any { it.broadcastReceiver is TempFileCleanupReceiver } }
        synced.set(true)
        broadcast(Intent("com.obrovik.SYNC_IMPORT_SCANNER_CONFIG"))
        importing.join(10000)
        assertTrue(returnedAfterSync)
    }

    @Test
    fun time() {
        assertEquals(listOf(SUCCESS, SUCCESS, SUCCESS, ERROR),
            run("time.hourformat=24; time.synctime=false; time.ntp=\"ntp.example.org\"; time.hourformat=13;"))
        val cr = app.contentResolver
        assertEquals("24", Settings.System.getString(cr, Settings.System.TIME_12_24))
        assertEquals(0, Settings.Global.getInt(cr, Settings.Global.AUTO_TIME))
        assertEquals("ntp.example.org", device.getNTPServer())
    }

    @Test
    fun sound() {
        assertEquals(listOf(SUCCESS, SUCCESS, ERROR), run("sound.media=5; sound.mode=1; sound.mode=7;"))
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.ringerMode)
    }

    @Test
    fun appAndMissingApp() {
        installPackage("com.example.tool")
        assertEquals(listOf(SUCCESS, SUCCESS, ERROR),
            run("app.disable=\"com.example.tool\"; app.drawoverlay=[app=\"com.example.tool\", state=true]; " +
                "app.enable=\"com.missing.app\";"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER,
            app.packageManager.getApplicationEnabledSetting("com.example.tool"))
        assertEquals(rs.device.configurator.library.Const.APPLICATION_NOT_INSTALLED, device.startApplication("com.missing.app"))
    }

    @Test
    fun security() {
        assertEquals(listOf(SUCCESS, SUCCESS), run("security.lockpassword=\"1234\"; security.disablelock=true;"))
    }

    @Test
    fun lockPatternWithTooShortPasswordIsRefused() {
        assertEquals(listOf(ERROR), run("security.lockpattern=[pattern=\"password\", key=\"12\"];"))
    }

    @Test
    fun master() {
        assertEquals(listOf(SUCCESS), run("master.skipboot=true;"))
        assertTrue(device.isBootSetupComplete())
    }

    @Test
    fun utilsDownloadAndCopy() {
        val server = httpServer { if (it.requestURI.path == "/f.txt") it.reply(200, "payload") else it.reply(404) }
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            assertEquals(listOf(SUCCESS, ERROR, SUCCESS),
                run("utils.download=[fname=\"f.txt\", dest=\"RS\", url=\"$base/f.txt\"]; " +
                    "utils.download=[fname=\"g.txt\", dest=\"RS\", url=\"$base/missing\"]; " +
                    "utils.copyfile=\"RS/f.txt, RS/copy.txt\";"))
        } finally {
            server.stop(0)
        }
        assertEquals("payload", File(Constants.EXTERNAL_STORAGE, "RS/copy.txt").readText())
        assertFalse(File(Constants.EXTERNAL_STORAGE, "RS/g.txt").exists())
    }

    @Test
    fun utilsCopyToAnAbsolutePath() {
        File(Constants.EXTERNAL_STORAGE, "RS/f.txt").apply { parentFile!!.mkdirs(); writeText("payload") }
        val target = File(app.cacheDir, "copy.txt")
        assertEquals(listOf(SUCCESS), run("utils.copyfile=\"RS/f.txt, ${target.path}\";"))
        assertEquals("payload", target.readText())
    }
}
