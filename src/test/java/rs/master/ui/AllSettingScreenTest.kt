package rs.master.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import rs.device.configurator.App

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AllSettingScreenTest {
    private val prefs get() = App.preferencesManager
    private fun toggles() = listOf(prefs.isAutoImportSetting, prefs.isDeleteTempFile, prefs.isSilentConfiguring, prefs.isBackgroundConfiguring)

    @Test
    fun togglesAreStoredAndShownAgainAfterRestart() {
        val before = toggles()
        val ui = Ui(Ui.startMain().get()).settle()
        ui.tap("Auto import").tap("Delete temp files")
        ui.toggle(2).toggle(3)
        val after = before.map { !it }
        assertEquals(after, toggles())

        val again = Ui(Ui.startMain().get()).settle()
        assertEquals(after, again.switchStates().take(4))
    }

    @Test
    fun protectDialogStoresThePasswordOnlyWhenBothMatch() {
        val ui = Ui(Ui.startMain().get()).settle()
        ui.tap("Protected files").toggle(0).type(0, "1234").type(1, "4321").tap("Save")
        assertTrue(ui.shows("Passwords are different"))
        assertFalse(prefs.isProtectConfig)

        ui.type(1, "1234").tap("Save")
        assertTrue(prefs.isProtectConfig)
        assertEquals("1234", prefs.protectConfigPass)
        assertFalse(ui.shows("Repeat password"))
    }

    @Test
    fun cryptDialogStoresTheKey() {
        val ui = Ui(Ui.startMain().get()).settle()
        ui.tap("Encrypted files").toggle(0).type(0, "secret-key").type(1, "secret-key").tap("Save")
        assertTrue(prefs.isCryptFileConfig)
        assertEquals("secret-key", prefs.cryptFileConfigKey)

        ui.tap("Encrypted files").toggle(0).tap("Save")
        assertFalse(prefs.isCryptFileConfig)
    }
}
