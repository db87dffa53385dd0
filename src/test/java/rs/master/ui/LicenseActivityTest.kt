package rs.master.ui

import android.app.Activity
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
import rs.master.ui.ui.activity.LicenseActivity

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LicenseActivityTest {
    private val prefs get() = App.preferencesManager

    @Test
    fun acceptingLetsTheAppRun() {
        prefs.isFunctionDisabled = true
        val activity = Robolectric.buildActivity(LicenseActivity::class.java).setup().get()
        Ui(activity).settle().tap("Accept")
        assertTrue(prefs.isLicenseAccept())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertFalse(prefs.isFunctionDisabled)
    }

    @Test
    fun rejectingDisablesTheFunctionsAndClosesTheApp() {
        val activity = Robolectric.buildActivity(LicenseActivity::class.java).setup().get()
        Ui(activity).settle().tap("Reject")
        assertFalse(prefs.isLicenseAccept())
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        assertTrue(prefs.isFunctionDisabled)
    }
}
