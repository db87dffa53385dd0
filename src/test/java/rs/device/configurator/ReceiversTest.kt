package rs.device.configurator

import android.content.Intent
import android.net.Uri
import android.os.Environment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import rs.device.configurator.ui.ConfigureActivity
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ReceiversTest {
    private val script = "#!DeviceConfig\ndisplay.brightness=100;"
    private val registerActivity = "com.quariza.shadowalk.ui.register.RegisterDevActivity"

    private fun scan(text: String) = broadcast(Intent("android.intent.ACTION_DECODE_DATA").putExtra("barcode_string", text))

    @Test
    fun scannedSettingsScriptIsApplied() {
        scan(script)
        waitForScript("display.brightness=100")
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
        waitForActivity(registerActivity)
        waitFor { shadowOf(app).broadcastIntents.any { it.action == "android.intent.action.MEF_ACTION" } }
        val handed = shadowOf(app).broadcastIntents.single { it.action == "android.intent.action.MEF_ACTION" }
        assertEquals("""{"token":"me-123"}""", handed.getStringExtra("data"))
        // the hand-over uses a scanner action itself: our receiver must not start the provisioning again
        assertThrows(IllegalStateException::class.java) { waitForActivity(registerActivity, seconds = 1) }
    }

    @Test
    fun scannedCertificatePartIsWrittenToRs() {
        quietApp()
        App.preferencesManager.isSilentConfiguring = true
        App.certFinishClear()
        File(Environment.getExternalStorageDirectory(), "RS").mkdirs()
        scan("#!DeviceConfig\ncert.add=[id=\"c1\", name=\"cert.pem\", stage=1, count=1, raw=\"aGVsbG8=\"];")
        waitFor { App.certFinish.value == "cert.pem" }
        assertEquals("hello", File(Environment.getExternalStorageDirectory(), "RS/cert.pem").readText())
    }

    @Test
    fun settingActionFromAnotherAppIsApplied() {
        broadcast(Intent("rs.master.SETTING_ACTION").putExtra("setting", script))
        waitForScript("display.brightness=100")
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
    fun mountedMediaAppliesAndDeletesTheFilesInRs() {
        // the RS folder is App's (static): the files must not outlive the test, and storage is where App has it
        ShadowEnvironment.setExternalStorageDirectory(App.tempFolder.parentFile!!.toPath())
        App.preferencesManager.isDeleteTempFile = true
        val settings = File(App.tempFolder.apply { mkdirs() }, "mounted.rs").apply { writeText(script) }
        val remap = File(App.tempFolder, "keys.remap").apply { writeText("{}") }
        broadcast(Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(Environment.getExternalStorageDirectory())))
        val shown = List(2) { waitForActivity(ConfigureActivity::class.java.name).getStringArrayListExtra("settings") }
        assertEquals(setOf(listOf("display.brightness=100"), listOf("keys.import=\"RS/${remap.name}\"")),
            shown.map { it?.map(String::trim) }.toSet())
        // the import handler, not the file viewer, deletes an imported file
        assertFalse(settings.exists())
        remap.delete()
    }
}
