package settings.parser

import app.settings.LogLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rs.device.configurator.App

@RunWith(RobolectricTestRunner::class)
class SettingsParserTest {

    private val script = "#!DeviceConfig [pass=\"1234\", silent=true]\n" +
        "// first the delay\n" +
        "system.delay=100; display.brightness=120;\n" +
        "wifi.addwifi=[ssid=\"Shop\", password=\"secret1\"]; app.install=\"/sdcard/RS/a.apk\";\n" +
        "system.startactivity=[action=\"android.intent.action.MAIN\", package=\"p\", class=\"p.Main\", extra={string(\"k\",\"v\"), int(\"n\",\"2\")}];"

    @Before
    fun setUp() {
        App.clearConfiguringReport()
        App.preferencesManager.setProtectFileConfig(true)
        App.preferencesManager.setProtectFileConfigPass("1234")
        App.preferencesManager.isCryptFileConfig = false
    }

    private fun parse(text: String) = SettingsParser().parse(text, false, false)

    @Test
    fun readsGroupsCommandsAndValues() {
        val model = parse(script)!!
        assertEquals(true, model.isSilent)
        assertEquals(false, model.isBeanShell)
        val lines = model.settings.map { ConfigValueReader(it) }
        assertEquals(listOf("system", "display", "wifi", "app", "system"), lines.map { it.getKey() })
        assertEquals(listOf("delay", "brightness", "addwifi", "install", "startactivity"),
            lines.map { it.getSubConfig()?.getKey() })
        assertEquals(100L, lines[0].getLongValue())
        assertEquals(120, lines[1].getIntValue())
        assertEquals("Shop", lines[2].getString("ssid"))
        assertEquals("/sdcard/RS/a.apk", lines[3].getQuotedValue())
        assertEquals(linkedMapOf<String, Any>("k" to "v", "n" to 2), lines[4].getExtras())
        assertTrue(App.configuringReport.isEmpty())
    }

    @Test
    fun emptyExtrasBlockGivesNoExtras() {
        assertEquals(linkedMapOf<String, Any>(), ConfigValueReader("system.startactivity=[action=\"a\", extra={}]").getExtras())
    }

    @Test
    fun headerValuesAndBooleans() {
        App.preferencesManager.setProtectFileConfig(false)
        val model = parse("#!DeviceConfig [network=true, timeafter=5000] bluetooth.enable=true;")!!
        assertEquals(true, model.networkCondition)
        assertEquals(5000L, model.timeAfterCondition)
        assertEquals(true, ConfigValueReader(model.settings[0]).getBooleanValue())
    }

    @Test
    fun wrongOrMissingPasswordIsReported() {
        assertNull(parse(script.replace("pass=\"1234\"", "pass=\"0000\"")))
        assertNull(parse("#!DeviceConfig system.delay=100;"))
        val report = App.configuringReport
        assertEquals(2, report.size)
        assertTrue(report.all { it.level == LogLevel.ERROR })
        assertTrue(report[0].description.contains("password is incorrect"))
    }

    @Test
    fun emptyBlockIsReported() {
        assertNull(parse("#!DeviceConfig [pass=\"1234\"] // nothing here\n"))
        assertEquals("The settings block cannot be empty!", App.configuringReport.single().description)
    }

    @Test
    fun malformedValuesAreReportedNotThrown() {
        App.preferencesManager.setProtectFileConfig(false)
        val model = parse("#!DeviceConfig display.brightness=bright; wifi.addwifi=[ssid=Shop];")!!
        assertNull(ConfigValueReader(model.settings[0]).getIntValue())
        assertEquals(LogLevel.ERROR, App.configuringReport.single().level)
        try {
            ConfigValueReader(model.settings[1]).getString("ssid")
            throw AssertionError("unquoted string accepted")
        } catch (e: IllegalArgumentException) {
            assertTrue(e.message!!.contains("Error type"))
        }
    }
}
