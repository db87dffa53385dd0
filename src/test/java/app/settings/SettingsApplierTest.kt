package app.settings

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import rs.device.configurator.App
import rs.device.configurator.Constants
import rs.device.configurator.settings.SettingDoneState
import rs.device.configurator.app
import rs.device.configurator.quietApp
import rs.device.configurator.startedActivity
import rs.device.configurator.waitFor
import rs.device.configurator.ui.ConfigureActivity
import rs.device.configurator.waitForActivity
import rs.device.configurator.waitForScript
import java.io.File
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class SettingsApplierTest {
    @Before
    fun setUp() {
        quietApp()
        App.clearConfiguringReport()
    }

    private fun report() = App.configuringReport.map { it.name to it.level }

    @Test
    fun scriptIsAppliedWithOneReportLinePerCommand() {
        val model = App.prepareSetting("#!DeviceConfig system.delay=10; display.brightness=bright; system.delay=-1; foo.bar=1; system.delay=10;")!!
        SettingsApplier(model, App.currentDevice).run()
        assertEquals(
            listOf("system" to LogLevel.SUCCESS, "parser" to LogLevel.ERROR, "display" to LogLevel.ERROR,
                "system" to LogLevel.ERROR, "foo" to LogLevel.ERROR),
            report()
        )
        assertEquals("system.delay", App.configuringReport[0].description)
        assertEquals(SettingDoneState(true, false), App.configuringDone.value)
        assertEquals(false, App.isConfiguring.value)
    }

    @Test
    fun unreadableLineEndsTheScript() {
        SettingsApplier(App.prepareSetting(listOf("", "system.delay=10")), App.currentDevice).run()
        assertEquals(listOf("parser" to LogLevel.ERROR), report())
        assertEquals(false, App.isConfiguring.value)
    }

    @Test
    fun secondScriptLeavesTheRunningOneGoing() {
        val first = Thread(SettingsApplier(App.prepareSetting("#!DeviceConfig system.delay=2000;")!!, App.currentDevice))
        first.start()
        waitFor { App.isConfiguring.value }
        SettingsApplier(App.prepareSetting("#!DeviceConfig system.delay=10;")!!, App.currentDevice).run()
        assertEquals(true, App.isConfiguring.value)
        first.join()
    }

    private fun encrypt(key: String, text: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(key.toByteArray()))
        return Base64.encodeToString(cipher.doFinal(text.toByteArray()), Base64.DEFAULT)
    }

    @Test
    fun encryptedFileIsDecryptedWithTheStoredKey() {
        val data = encrypt("0123456789abcdef", "#!DeviceConfig system.delay=10;")
        App.preferencesManager.isCryptFileConfig = true
        App.preferencesManager.setCryptFileKey("0123456789abcdef")
        assertEquals(listOf("system.delay=10"), App.prepareSetting(data)!!.settings)

        App.preferencesManager.setCryptFileKey("fedcba9876543210")
        assertNull(App.prepareSetting(data))
        val shown = waitForActivity("rs.device.intent.ACTION_SHOW_REPORT")
        assertEquals("wrong AES key", shown.getStringExtra("report_name"))
    }

    @Test
    fun certPartsAreJoinedInStageOrder() {
        val name = "cert_${System.nanoTime()}.txt"
        File(Constants.EXTERNAL_STORAGE, "RS").mkdirs()
        // "hello world" in two Base64 parts, the second part first
        SettingsApplier(App.prepareSetting("#!DeviceConfig " +
            "cert.add=[id=\"c1\", name=\"$name\", stage=2, count=2, raw=\"d29ybGQ=\"];" +
            "cert.add=[id=\"c1\", name=\"$name\", stage=1, count=2, raw=\"aGVsbG8g\"];")!!, App.currentDevice).run()
        assertEquals(listOf("cert" to LogLevel.SUCCESS, "cert" to LogLevel.SUCCESS), report())
        assertEquals("hello world", File(Constants.EXTERNAL_STORAGE, "RS/$name").readText())
        assertEquals(name, App.certFinish.value)
        assertTrue(App.certPartTemp.isEmpty())
    }

    @Test
    fun queuedScriptIsAppliedWhenItsTimeComes() {
        val model = App.prepareSetting("#!DeviceConfig [timeafter=300] system.delay=10;")!!
        assertEquals(300L, model.timeAfterCondition)
        App.applySettings(app, model)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(startedActivity(ConfigureActivity::class.java.name))
        waitForScript("system.delay=10", seconds = 15)
    }

    @Test
    fun queuedSilentScriptStaysSilent() {
        App.setConfiguringDone(SettingDoneState(true, false))
        App.applySettings(app, App.prepareSetting("#!DeviceConfig [timeafter=300, silent=true] system.delay=10;"))
        waitFor(15) { App.configuringDone.value.isShowResult }
        App.setConfiguringDone(SettingDoneState(true, false))
        assertNull(startedActivity(ConfigureActivity::class.java.name))
    }

    @Test
    fun queuedScriptWithoutConditionIsApplied() {
        App.settingExecutor.enqueue(App.prepareSetting("#!DeviceConfig system.delay=10;")!!)
        waitForScript("system.delay=10", seconds = 15)
    }

    @Test
    fun queuedScriptWaitsForItsOwnCondition() {
        App.applySettings(app, App.prepareSetting("#!DeviceConfig [network=true] system.delay=11;"))
        App.applySettings(app, App.prepareSetting("#!DeviceConfig [timeafter=300] system.delay=12;"))
        waitForScript("system.delay=12", seconds = 20)
        Thread.sleep(2000)
        assertNull(startedActivity(ConfigureActivity::class.java.name))
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        waitForScript("system.delay=11")
    }
}
