package app.settings

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rs.device.configurator.App
import rs.device.configurator.mediaCard
import rs.device.configurator.utils.AppSettingParser
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppSettingParserTest {

    @Test
    fun encryptedExportIsImportedBack() {
        val prefs = App.preferencesManager
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "export/app_settings.json")
        prefs.setCryptAppFileConfig(true)
        prefs.isAutoImportSetting = true
        prefs.setProtectFileConfig(true)
        prefs.setProtectFileConfigPass("4321")
        prefs.checkServerInterval = 30
        AppSettingParser(prefs).exportConfiguratorSettings(file.path)
        assertFalse(file.readText().contains("configurator"))

        prefs.isAutoImportSetting = false
        prefs.setProtectFileConfig(false)
        prefs.setProtectFileConfigPass("")
        prefs.checkServerInterval = 60
        AppSettingParser(prefs).importConfiguratorSettings(file.path)
        assertEquals(true, prefs.isAutoImportSetting)
        assertEquals(true, prefs.isProtectConfig)
        assertEquals("4321", prefs.protectConfigPass)
        assertEquals(30, prefs.checkServerInterval)
    }

    @Test
    fun importFromTheCardReadsTheCardFile() {
        val prefs = App.preferencesManager
        File(mediaCard(), "app_settings.json").writeText("{\"configurator\":{\"autoImport\":true}}")
        prefs.isAutoImportSetting = false
        AppSettingParser(prefs).importConfiguratorSettings("/mediacard/app_settings.json")
        assertEquals(true, prefs.isAutoImportSetting)
    }
}
