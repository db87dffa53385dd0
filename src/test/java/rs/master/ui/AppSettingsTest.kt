package rs.master.ui

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import rs.device.configurator.App
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppSettingsTest {
    private val prefs get() = App.preferencesManager

    @Test
    fun lockDialogStoresThePassword() {
        val ui = Ui(Ui.startMain().get()).settle().tap("App")
        ui.tap("Lock app").toggle(0).type(0, "2580").type(1, "2580").tap("Save")
        assertTrue(prefs.isLockAppByPass)
        assertEquals("2580", prefs.lockAppByPassPassword)
    }

    @Test
    fun exportWritesTheSettingsFileTheChooserShowsAndImportReadsItBack() {
        prefs.setCryptAppFileConfig(false)
        prefs.isSilentConfiguring = true
        prefs.checkServerInterval = 45
        prefs.isDeleteTempFile = false
        val ui = Ui(Ui.startMain().get()).settle().tap("App")

        ui.tap("Export settings")
        assertTrue(ui.texts().contains(DEFAULT_EXPORT_FILE_NAME))
        ui.tap("Save")
        val file = File(ROOT_DIR, DEFAULT_EXPORT_FILE_NAME)
        val json = JSONObject(file.readText()).getJSONObject("configurator")
        assertTrue(json.getBoolean("silentSetting"))
        assertEquals(45, json.getJSONObject("serverSettings").getInt("serverCheckTimeout"))

        prefs.isSilentConfiguring = false
        prefs.checkServerInterval = 15
        ui.tap("Import settings").tap(DEFAULT_EXPORT_FILE_NAME)
        assertTrue(prefs.isSilentConfiguring)
        assertEquals(45, prefs.checkServerInterval)
        assertFalse(ui.texts().contains(DEFAULT_EXPORT_FILE_NAME))
    }
}
