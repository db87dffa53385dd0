package rs.master.ui

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import app.state.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import rs.device.configurator.App
import rs.device.configurator.app
import rs.device.configurator.settings.SettingDoneState
import rs.device.configurator.startedActivity
import rs.device.configurator.ui.CaptureBarcodeActivity
import rs.device.configurator.ui.ConfigureActivity
import rs.device.configurator.waitForScript
import rs.master.ui.ui.activity.LicenseActivity
import rs.master.ui.ui.activity.MainActivity
import rs.master.ui.ui.activity.MainActivityEn
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {

    @Test
    fun mainScreenShowsTopBarAndNavigation() {
        val ui = Ui(Ui.startMain().get()).settle()
        assertTrue(ui.texts().containsAll(listOf("RS Master", "Settings", "App", "Server", "Transfer", "Auto import")))
    }

    @Test
    fun cameraScanResultIsApplied() {
        val main = Ui.startMain().get()
        Ui(main).settle().tap("Scan barcode")
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(CaptureBarcodeActivity::class.java.name, request.intent.component?.className)

        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putExtra("SCAN_RESULT", "#!DeviceConfig\ndisplay.brightness=100;").putExtra("SCAN_RESULT_FORMAT", "QR_CODE"))
        waitForScript("display.brightness=100")
    }

    @Test
    fun settingsPushedByMasterSetSettingsAreStoredAndShown() {
        App.preferencesManager.isSilentConfiguring = false
        val ui = Ui(Ui.startMain().get()).settle()
        App.setUpdateUi(AppSettings().apply { silentSetting = true })
        ui.settle()
        assertTrue(App.preferencesManager.isSilentConfiguring)
        assertTrue(ui.switchStates()[2])
    }

    @Test
    fun settingsFilePushedByMasterImportIsImportedOnlyOnce() {
        App.preferencesManager.isDeleteTempFile = false
        val file = File(app.cacheDir, "pushed.json").apply { writeText("{\"configurator\":{\"silentSetting\":true}}") }
        App.setUpdateUiFromFile(file)
        Ui(Ui.startMain().get()).settle()
        assertTrue(App.preferencesManager.isSilentConfiguring)

        App.preferencesManager.isSilentConfiguring = false
        Ui(Ui.startMain().get()).settle()
        assertFalse(App.preferencesManager.isSilentConfiguring)
    }

    @Test
    fun configuringThatStartsWhileTheMainScreenIsShownIsNotOpenedAgainByIt() {
        listOf(MainActivity::class.java, MainActivityEn::class.java).forEach { screen ->
            App.preferencesManager.setLicenseState(true)
            App.setConfiguringDone(SettingDoneState(true, false))
            val ui = Ui(Robolectric.buildActivity(screen).setup().get()).settle()
            while (startedActivity(ConfigureActivity::class.java.name) != null) continue
            try {
                App.setConfiguringDevice(true)
                App.setConfiguringDone(SettingDoneState(false, false))
                ui.settle()
                assertNull(startedActivity(ConfigureActivity::class.java.name))
            } finally {
                App.setConfiguringDevice(false)
                ui.settle()
            }
        }
    }

    @Test
    fun loginDialogHidesThePassword() {
        App.preferencesManager.isLockAppByPass = true
        val ui = Ui(Ui.startMain().get()).settle()
        assertTrue(ui.fields()[0].config.contains(SemanticsProperties.Password))
    }

    @Test
    fun lockedAppAsksForThePasswordOnResume() {
        App.preferencesManager.isLockAppByPass = true
        App.preferencesManager.lockAppByPassPassword = "2580"
        val ui = Ui(Ui.startMain().get()).settle()
        assertTrue(ui.shows("Enter the password to open the app"))
        ui.type(0, "1111").tap("Login", occurrence = 0)
        assertTrue(ui.shows("Incorrect password"))
        ui.type(0, "2580").tap("Login", occurrence = 0)
        assertFalse(ui.shows("Enter the password to open the app"))
    }

    @Test
    fun closingTheLoginDialogClosesTheApp() {
        App.preferencesManager.isLockAppByPass = true
        val main = Ui.startMain().get()
        Ui(main).settle().tap("Close")
        assertTrue(main.isFinishing)
    }

    @Test
    fun licenceNotAcceptedAsksForItAndRejectingClosesTheApp() {
        App.preferencesManager.setLicenseState(false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Ui(main).settle()
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(LicenseActivity::class.java.name, request.intent.component?.className)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertTrue(main.isFinishing)
    }
}
