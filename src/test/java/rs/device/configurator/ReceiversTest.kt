package rs.device.configurator

import android.content.Intent
import android.net.Uri
import android.os.Environment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rs.device.configurator.ui.ConfigureActivity
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ReceiversTest {
    private val script = "#!DeviceConfig\ndisplay.brightness=100;"

    private fun scan(text: String) = broadcast(Intent("android.intent.ACTION_DECODE_DATA").putExtra("barcode_string", text))

    @Test
    fun scannedSettingsScriptIsApplied() {
        scan(script)
        val shown = waitForActivity(ConfigureActivity::class.java.name)
        assertEquals(listOf("display.brightness=100"), shown.getStringArrayListExtra("settings")?.map { it.trim() })
    }

    @Test
    fun scannedProvisioningJsonStartsDeviceOwnerProvisioning() {
        scan("""{"${App.mdmKey}":"com.example.mdm/.Admin"}""")
        val provision = waitForActivity("android.app.action.PROVISION_MANAGED_DEVICE_FROM_TRUSTED_SOURCE")
        assertTrue(provision.extras!!.containsKey(App.mdmKey))
    }

    @Test
    fun scannedMeCodeIsHandedToTheRegistrationAppOnce() {
        scan("""{"token":"me-123"}""")
        waitForActivity("com.quariza.shadowalk.ui.register.RegisterDevActivity")
        waitFor { shadowOf(app).broadcastIntents.any { it.action == "android.intent.action.MEF_ACTION" } }
        val handed = shadowOf(app).broadcastIntents.single { it.action == "android.intent.action.MEF_ACTION" }
        assertEquals("""{"token":"me-123"}""", handed.getStringExtra("data"))
        waitFor { true }
        Thread.sleep(300)
        // the hand-over uses a scanner action itself: it must not start the provisioning again
        assertEquals(null, generateSequence { shadowOf(app).nextStartedActivity }
            .firstOrNull { it.component?.className == "com.quariza.shadowalk.ui.register.RegisterDevActivity" })
    }

    @Test
    fun scannedCertificatePartIsWrittenToRs() {
        App.preferencesManager.isSilentConfiguring = true
        App.setConfiguringDevice(false) // App's state is static: a script of an earlier test may still be running
        val cert = File(Environment.getExternalStorageDirectory(), "RS/cert.pem").apply { parentFile!!.mkdirs() }
        scan("#!DeviceConfig\ncert.add=[id=\"c1\", name=\"cert.pem\", stage=1, count=1, raw=\"aGVsbG8=\"];")
        waitFor { cert.exists() }
        assertEquals("hello", cert.readText())
    }

    @Test
    fun settingActionFromAnotherAppIsApplied() {
        broadcast(Intent("rs.master.SETTING_ACTION").putExtra("setting", script))
        waitForActivity(ConfigureActivity::class.java.name)
    }

    @Test
    fun disableFunctionFollowsTheStateExtra() {
        broadcast(Intent("rs.master.DISABLE_FUNCTION").putExtra("state", true))
        assertTrue(App.preferencesManager.isFunctionDisabled)
        broadcast(Intent("rs.master.DISABLE_FUNCTION").putExtra("state", false))
        assertFalse(App.preferencesManager.isFunctionDisabled)
    }

    @Test
    fun masterClearStopsTheService() {
        broadcast(Intent("android.intent.action.MASTER_CLEAR"))
        assertEquals(ConfiguratorService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
    }

    @Test
    fun mountedMediaAppliesTheFilesInRs() {
        File(App.tempFolder.apply { mkdirs() }, "mounted.rs").writeText(script)
        broadcast(Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(Environment.getExternalStorageDirectory())))
        waitForActivity(ConfigureActivity::class.java.name)
    }
}
