package app.device.command

import model.FtpDownloadRequest
import org.apache.ftpserver.FtpServerFactory
import org.apache.ftpserver.listener.ListenerFactory
import org.apache.ftpserver.usermanager.impl.BaseUser
import org.apache.ftpserver.usermanager.impl.WritePermission
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rs.device.configurator.App
import rs.device.configurator.Constants
import rs.device.configurator.library.Const
import java.io.File
import java.net.ServerSocket
import java.nio.file.Files

/** The shared download helpers of DeviceController and their failures. */
@RunWith(RobolectricTestRunner::class)
class DeviceHelpersTest {
    private val device get() = App.currentDevice

    @Test
    fun httpDownloadFromAnUnreachableServerFails() {
        val port = ServerSocket(0).use { it.localPort }
        assertEquals(Const.FAILED_TO_CONNECT, device.downloadFile("x.txt", "RS", "http://127.0.0.1:$port/x.txt", true))
        assertEquals(Const.INCORRECT_VALUE, device.downloadFile("x.txt", "RS", "not a url", true))
    }

    @Test
    fun ftpDownloadWithLoginMissingFileAndWrongPassword() {
        val root = Files.createTempDirectory("ftp").toFile()
        File(root, "settings.rs").writeText("#!DeviceConfig system.delay=10;")
        val port = ServerSocket(0).use { it.localPort }
        val factory = FtpServerFactory()
        factory.addListener("default", ListenerFactory().apply { this.port = port }.createListener())
        factory.userManager.save(BaseUser().apply {
            name = "rs"; password = "pw"; homeDirectory = root.absolutePath; authorities = listOf(WritePermission())
        })
        val server = factory.createServer()
        server.start()
        try {
            assertEquals(Const.EXECUTE_COMPLETE, device.downloadFromFTP("got.rs", "RS", "127.0.0.1", port,
                FtpDownloadRequest("rs", "pw", "settings.rs", true)))
            assertEquals("#!DeviceConfig system.delay=10;", File(Constants.EXTERNAL_STORAGE, "RS/got.rs").readText())
            assertEquals(Const.FILE_NOT_FOUND, device.downloadFromFTP("none.rs", "RS", "127.0.0.1", port,
                FtpDownloadRequest("rs", "pw", "missing.rs", true)))
            assertEquals(Const.ACCESS_DENIED, device.downloadFromFTP("bad.rs", "RS", "127.0.0.1", port,
                FtpDownloadRequest("rs", "wrong", "settings.rs", true)))
        } finally {
            server.stop()
        }
    }
}
