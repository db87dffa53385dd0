package rs.master.ui

import org.junit.After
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
class ServerSettingScreenTest {
    private val prefs get() = App.preferencesManager

    @After
    fun stopPolling() = App.stopServerSettings()

    private fun serverScreen() = Ui(Ui.startMain().get()).settle().tap("Server")

    @Test
    fun httpDialogStoresTheAddress() {
        serverScreen().tap("HTTP server").toggle(0).type(0, "http://localhost:8/settings.rs").tap("Save")
        assertEquals("http://localhost:8/settings.rs", prefs.httpServer)
        assertTrue(prefs.isUseHttpServer)
    }

    @Test
    fun ftpDialogStoresAddressAndUserAndTurnsHttpOff() {
        prefs.isUseHttpServer = true
        val ui = serverScreen().tap("FTP server").toggle(0)
        ui.toggle(1).type(0, "ftp://localhost:8/").type(1, "rs").type(2, "pw").tap("Save")
        assertEquals("ftp://localhost:8/", prefs.ftpServer)
        assertEquals("rs", prefs.ftpUser.user)
        assertEquals("pw", prefs.ftpUser.password)
        assertTrue(prefs.isUseFtpServer)
        assertFalse(prefs.isUseHttpServer)
    }

    @Test
    fun ftpDialogTurnsTheServerOffWithNoUser() {
        prefs.setFtpServerAddress("ftp://localhost:8/")
        prefs.isUseFtpServer = true
        serverScreen().tap("FTP server").toggle(0).tap("Save")
        assertFalse(prefs.isUseFtpServer)
    }

    @Test
    fun intervalOutside15To1440IsRefused() {
        val ui = serverScreen().tap("Server interval")
        ui.type(0, "2000").tap("Save")
        assertEquals(15, prefs.checkServerInterval)
        assertEquals("1440", ui.fields()[0].config[androidx.compose.ui.semantics.SemanticsProperties.EditableText].text)

        ui.type(0, "abc").tap("Save")
        assertTrue(ui.shows("The value must not be empty"))

        ui.type(0, "30").tap("Save")
        assertEquals(30, prefs.checkServerInterval)
        assertFalse(ui.shows("Interval, minutes"))
    }
}
