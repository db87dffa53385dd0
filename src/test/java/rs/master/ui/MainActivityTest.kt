package rs.master.ui

import android.app.Activity
import android.content.Intent
import app.state.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import rs.device.configurator.App
import rs.device.configurator.ui.CaptureBarcodeActivity
import rs.device.configurator.waitForScript
import rs.master.ui.ui.activity.LicenseActivity
import rs.master.ui.ui.activity.MainActivity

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
