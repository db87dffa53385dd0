package rs.master.ui

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import rs.device.configurator.App
import rs.device.configurator.ui.ConfigureActivity
import rs.device.configurator.quietApp
import rs.device.configurator.waitFor

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConfigureActivityTest {
    private fun start(intent: Intent) = Robolectric.buildActivity(ConfigureActivity::class.java, intent).setup().get()

    @Test
    fun showsTheProgressOfARunningScriptAndThenItsReport() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ConfigureActivity::class.java)
            .putStringArrayListExtra("settings", arrayListOf("system.delay=1500", "system.delay=-1"))
        quietApp()
        val activity = start(intent)
        val ui = Ui(activity)
        waitFor { ui.settle(100).shows("Configuring device (") }

        waitFor { ui.settle(100).shows("Configuration report") }
        assertTrue(ui.shows("system.delay"))
        assertEquals(listOf("system" to "Success", "system" to "Error"),
            App.configuringReport.map { it.name to it.state.name })
        ui.tap("Close")
        assertTrue(activity.isFinishing)
        assertTrue(App.configuringReport.isEmpty())
    }

    @Test
    fun showReportActionShowsTheGivenReportLine() {
        val intent = Intent(ConfigureActivity.ACTION_SHOW_REPORT)
            .setClass(RuntimeEnvironment.getApplication(), ConfigureActivity::class.java)
            .putExtra("report_name", "error").putExtra("report_desc", "wrong AES key")
        val ui = Ui(start(intent)).settle()
        assertTrue(ui.shows("Configuration report"))
        assertTrue(ui.shows("wrong AES key"))
    }
}
