package app.install

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemProperties
import app.settings.LogLevel
import app.settings.SettingsApplier
import com.quariza.sdk.AppManager
import com.quariza.sdk.ClockManager
import com.quariza.sdk.DeviceManager
import com.quariza.sdk.DisplayConfigManager
import com.quariza.sdk.FileManager
import com.quariza.sdk.IProfileManager
import com.quariza.sdk.MePowerManager
import com.quariza.sdk.MeSdkService
import com.quariza.sdk.MeWedgeManager
import com.quariza.sdk.NetworkManager
import com.quariza.sdk.ScanManager
import com.quariza.sdk.SoundManager
import com.quariza.sdk.SystemSetting
import com.quariza.sdk.bean.ADFCriteriaSymbology
import com.quariza.sdk.bean.WifiConfig
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowServiceManager
import rs.device.configurator.App
import rs.device.configurator.app
import rs.device.configurator.library.Const
import rs.device.configurator.mediaCard
import rs.device.configurator.quietApp

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class QuarizaDeviceTest {

    @Test
    fun scriptRunsThroughTheMeSdkService() {
        ShadowBuild.setBrand("quariza")
        MeSdkService.register()
        val device = app.device as QuarizaDevice
        quietApp()
        App.clearConfiguringReport()

        val model = App.prepareSetting("#!DeviceConfig wifi.country=\"DE\"; wifi.band=2; " +
            "scanner.feedback=[led=true, vibrate=true]; keys.disable=\"131, 132\"; time.ntpinterval=3600000; " +
            "scanner.beep=\"beep.ogg\";")!!
        SettingsApplier(model, App.currentDevice).run()

        assertEquals(
            listOf("wifi", "wifi", "scanner", "keys", "time").map { it to LogLevel.SUCCESS } + ("scanner" to LogLevel.ERROR),
            App.configuringReport.map { it.name to it.level }
        )
        assertEquals("DE", device.getWifiCountry())
        assertEquals(2, device.getWifiBand())
        assertEquals("131, 132", device.getDisabledKeys())
        assertEquals("3600000", SystemProperties.get("persist.sys.ntp.polling.interval"))
    }

    private fun quariza(): QuarizaDevice {
        ShadowBuild.setBrand("quariza")
        MeSdkService.register()
        return (app.device as QuarizaDevice).also { quietApp() }
    }

    @Test
    fun scannerExportWritesToTheGivenPath() {
        quariza()
        App.clearConfiguringReport()
        val file = File(app.cacheDir, "scanner.json")
        SettingsApplier(App.prepareSetting("#!DeviceConfig scanner.export=[path=\"${file.path}\"];")!!, App.currentDevice).run()
        assertEquals(listOf(LogLevel.SUCCESS), App.configuringReport.map { it.level })
        assertTrue(file.exists())
    }

    @Test
    fun singlePairingReadsBackOn() {
        val device = quariza()
        device.setBluetoothSinglePairing(true)
        assertTrue(device.isBluetoothSinglePairing())
    }

    @Test
    fun scannerImportFromTheMediaCard() {
        val device = quariza()
        File(mediaCard(), "dc.scan").writeText("{\"profiles\": []}")
        assertEquals(Const.EXECUTE_COMPLETE, device.importScannerSettings("/mediacard/dc.scan"))
    }

    @Test
    fun lockPatternWithTooShortPasswordIsRefused() {
        assertEquals(Const.INCORRECT_VALUE, quariza().setLockPattern("password", "12"))
    }

    // settings the device never stored: the managers give back their "unknown" value

    @Test
    fun unsetWifiSleepPolicyReadsMinusOne() {
        MeSdkService.register()
        assertEquals(-1, NetworkManager().wifiSleepPolicy)
    }

    @Test
    fun unsetStatusBarStateReadsUnknown() {
        MeSdkService.register()
        assertEquals(-1, DeviceManager().statusbarState)
    }

    @Test
    fun unsetFontScaleReadsUnknown() {
        MeSdkService.register()
        assertEquals(-1, DisplayConfigManager().fontSize)
    }

    @Test
    fun unsetDesktopModeReadsOff() {
        MeSdkService.register()
        assertFalse(DisplayConfigManager().forceDesktop)
    }

    @Test
    fun unsetTimeFormatReadsTwelveHours() {
        MeSdkService.register()
        assertFalse(ClockManager().is24HourFormat)
    }

    @Test
    fun unsetNtpIntervalReadsMinusOne() {
        MeSdkService.register()
        assertEquals(-1L, ClockManager().ntpPollingInterval)
    }

    @Test
    fun unsetShorterNtpIntervalReadsMinusOne() {
        MeSdkService.register()
        assertEquals(-1L, ClockManager().ntpPollingIntervalShorter)
    }

    @Test
    fun vibrateCallModeReadsBackWhatWasSet() {
        MeSdkService.register()
        val sound = SoundManager()
        sound.setVibrateCallMode(1)
        assertEquals(1, sound.vibrateCallMode)
        sound.setVibrateCallMode(2)
        assertEquals(2, sound.vibrateCallMode)
    }

    @Test
    fun soundSettingsWithoutRestrictionPolicyReadAsOff() {
        val service = object : MeSdkService() {
            override fun getRestrictionIBinder(): IBinder? = null
        }
        ShadowServiceManager.addBinderService("MeSdkService", IProfileManager::class.java, service)
        val sound = SoundManager()
        sound.setChargingSound(true)
        assertFalse(sound.chargingSoundEnable)
    }

    @Test
    fun systemConfigWithoutServiceReadsNull() {
        assertNull(SystemSetting().getSystemCongfig("key"))
    }

    // apps, files, scanning and power: a result the service gives, a lookup made again, no crash without the service

    @Test
    fun grantedPermissionReportsSuccess() {
        MeSdkService.register()
        assertTrue(AppManager().grantRuntimePermission("rs.master.ui", "android.permission.CAMERA"))
    }

    @Test
    fun revokedPermissionReportsSuccess() {
        MeSdkService.register()
        assertTrue(AppManager().revokeRuntimePermission("rs.master.ui", "android.permission.CAMERA"))
    }

    @Test
    fun fileManagerIsLookedUpAgainAfterAnEmptyLookup() {
        var lookups = 0
        val service = object : MeSdkService() {
            override fun getFileManagerIBinder(): IBinder? = if (lookups++ == 0) null else super.getFileManagerIBinder()
        }
        ShadowServiceManager.addBinderService("MeSdkService", IProfileManager::class.java, service)
        val node = File.createTempFile("node", null)
        FileManager.getInstance().writeNodeValue(node.path, "0")
        assertTrue(FileManager.getInstance().writeNodeValue(node.path, "1"))
    }

    @Test
    fun powerManagerIsLookedUpAgainAfterAnEmptyLookup() {
        var rebooted = false
        val power = object : MeSdkService.PowerPolicy() {
            override fun reboot() { rebooted = true }
        }
        var lookups = 0
        val service = object : MeSdkService() {
            override fun getPowerManagerIBinder(): IBinder? = if (lookups++ == 0) null else power
        }
        ShadowServiceManager.addBinderService("MeSdkService", IProfileManager::class.java, service)
        MePowerManager.getInstance(null).reboot()
        MePowerManager.getInstance(null).reboot()
        assertTrue(rebooted)
    }

    @Test
    fun scannerLockWithoutScanServiceDoesNotThrow() {
        ShadowServiceManager.setServiceAvailability("MeSdkService", false)
        ScanManager().setScanEnable(false)
    }

    @Test
    fun profileSetterWithoutScanServiceFails() {
        ShadowServiceManager.setServiceAvailability("MeSdkService", false)
        assertFalse(MeWedgeManager().setProfileParameterString(1, 2, "scanner.intent.ACTION_DECODE"))
    }

    @Test
    fun enablingMeWedgeWithoutServiceDoesNotThrow() {
        ShadowServiceManager.setServiceAvailability("MeSdkService", false)
        MeWedgeManager().enableMeWedge(true)
    }

    @Test
    fun profileIdWithoutScanServiceIsMinusOne() {
        ShadowServiceManager.setServiceAvailability("MeSdkService", false)
        assertEquals(-1, MeWedgeManager().getProfileIDByName("DC"))
    }

    @Test
    fun addingRuleWithoutScanServiceGivesMinusOne() {
        ShadowServiceManager.setServiceAvailability("MeSdkService", false)
        assertEquals(-1, MeWedgeManager().addADFRule(1, "rule"))
    }

    @Test
    fun decoderTypeWithoutScanServiceIsMinusOne() {
        ShadowServiceManager.setServiceAvailability("MeSdkService", false)
        assertEquals(-1, MeWedgeManager().decoderType)
    }

    // beans handed to the service through a Parcel

    @Test
    fun symbologyCriteriaKeepTheirMapThroughAParcel() {
        val symbology = ADFCriteriaSymbology().apply { symMap["CODE128"] = 1 }
        assertEquals(mapOf("CODE128" to 1), parcelled(symbology, ADFCriteriaSymbology.CREATOR).symMap)
    }

    @Test
    fun wifiConfigKeepsEnterpriseCredentialsThroughAParcel() {
        val config = WifiConfig().apply { EnterpriseIdentity = "user"; EnterprisePassword = "secret" }
        val received = parcelled(config, WifiConfig.CREATOR)
        assertEquals("user" to "secret", received.EnterpriseIdentity to received.EnterprisePassword)
    }

    @Test
    fun wifiConfigKeepsEnableFlagThroughAParcel() {
        val config = WifiConfig().apply { isEnableNetWork = true }
        assertTrue(parcelled(config, WifiConfig.CREATOR).isEnableNetWork)
    }

    private fun <T : Parcelable> parcelled(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }
}
