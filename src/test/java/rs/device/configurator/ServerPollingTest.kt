package rs.device.configurator

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.sun.net.httpserver.HttpServer
import org.apache.ftpserver.FtpServerFactory
import org.apache.ftpserver.listener.ListenerFactory
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory
import org.apache.ftpserver.usermanager.impl.BaseUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowNetworkInfo
import rs.device.configurator.ui.ConfigureActivity
import rs.device.configurator.ui.entity.FtpUser
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.nio.file.Files
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class ServerPollingTest {
    private val script = "#!DeviceConfig\ndisplay.brightness=100;"

    @After
    fun tearDown() = App.stopServerSettings()

    @Test
    fun httpServerIsPolledOnConnectionAndStopsWhenStopped() {
        val hits = AtomicInteger()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/rs_settings.rs") { exchange ->
                hits.incrementAndGet()
                val body = script.toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            App.preferencesManager.setHttpServerAddress("http://127.0.0.1:${server.address.port}/rs_settings.rs")
            App.preferencesManager.isUseHttpServer = true
            val connected = ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
            )
            broadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE").putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, connected))
            waitForActivity(ConfigureActivity::class.java.name)

            App.stopServerSettings()
            Thread.sleep(1000)
            assertEquals(1, hits.get())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun ftpServerIsPolledWithTheStoredUser() {
        val home = Files.createTempDirectory("ftp").toFile()
        home.resolve("rs_settings.rs").writeText(script)
        val port = ServerSocket(0).use { it.localPort }
        val factory = FtpServerFactory().apply {
            addListener("default", ListenerFactory().apply { serverAddress = "127.0.0.1"; this.port = port }.createListener())
            userManager = PropertiesUserManagerFactory().apply { file = home.resolve("users.properties").apply { createNewFile() } }.createUserManager().also { users ->
                users.save(BaseUser().apply { name = "rs"; password = "secret"; homeDirectory = home.path })
            }
        }
        val server = factory.createServer().apply { start() }
        try {
            App.preferencesManager.setFtpServerAddress("ftp://127.0.0.1:$port/rs_settings.rs")
            App.preferencesManager.ftpUser = FtpUser("rs", "secret", true)
            App.startServerSettings(true, true)
            waitForActivity(ConfigureActivity::class.java.name, 20)
        } finally {
            server.stop()
        }
    }
}
