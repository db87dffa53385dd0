package app.install

import android.os.SystemProperties
import app.settings.LogLevel
import app.settings.SettingsApplier
import com.quariza.sdk.MeSdkService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowBuild
import rs.device.configurator.App
import rs.device.configurator.app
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
}
