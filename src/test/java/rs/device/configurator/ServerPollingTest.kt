package rs.device.configurator

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowNetworkInfo
import rs.device.configurator.ui.entity.FtpUser
import java.nio.file.Files
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class ServerPollingTest {
    private val script = "#!DeviceConfig\ndisplay.brightness=100;"

    @After
    fun tearDown() = quietApp()

    @Test
    fun httpServerIsPolledOnConnectionAndStopsWhenStopped() {
        val hits = AtomicInteger()
        val server = httpServer { hits.incrementAndGet(); it.reply(200, script) }
        try {
            App.preferencesManager.setHttpServerAddress("http://127.0.0.1:${server.address.port}/rs_settings.rs")
            App.preferencesManager.isUseHttpServer = true
            val connected = ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
            )
            broadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE").putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, connected))
            waitForScript("display.brightness=100")

            val poller = App::class.java.getDeclaredField("serverThread").apply { isAccessible = true }.get(null) as Thread
            App.stopServerSettings()
            poller.join(5000)
            assertFalse(poller.isAlive)
            assertEquals(1, hits.get())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun ftpServerIsPolledWithTheStoredUser() {
        val home = Files.createTempDirectory("ftp").toFile().apply { resolve("rs_settings.rs").writeText(script) }
        val (server, port) = ftpServer(home, "rs", "secret")
        try {
            App.preferencesManager.setFtpServerAddress("ftp://127.0.0.1:$port/rs_settings.rs")
            App.preferencesManager.ftpUser = FtpUser("rs", "secret", true)
            App.startServerSettings(true, true)
            waitForScript("display.brightness=100", seconds = 20)
        } finally {
            server.stop()
        }
    }
}
