package app.device.command

import model.FtpDownloadRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rs.device.configurator.App
import rs.device.configurator.ftpServer
import rs.device.configurator.library.Const
import java.net.ServerSocket
import java.nio.file.Files

/** The failures of DeviceController's download helpers, each told by its own code (the successes run in ServerPollingTest). */
@RunWith(RobolectricTestRunner::class)
class DeviceHelpersTest {

    @Test
    fun downloadFailuresGiveTheirCodes() {
        val device = App.currentDevice
        val closed = ServerSocket(0).use { it.localPort }
        assertEquals(Const.FAILED_TO_CONNECT, device.downloadFile("x.txt", "ftp", "http://127.0.0.1:$closed/x.txt", true))
        assertEquals(Const.INCORRECT_VALUE, device.downloadFile("x.txt", "ftp", "not a url", true))

        val home = Files.createTempDirectory("ftp").toFile().apply { resolve("settings.rs").writeText("#!DeviceConfig system.delay=10;") }
        val (server, port) = ftpServer(home, "rs", "pw")
        try {
            assertEquals(Const.FILE_NOT_FOUND, device.downloadFromFTP("none.rs", "ftp", "127.0.0.1", port,
                FtpDownloadRequest("rs", "pw", "missing.rs", true)))
            assertEquals(Const.ACCESS_DENIED, device.downloadFromFTP("bad.rs", "ftp", "127.0.0.1", port,
                FtpDownloadRequest("rs", "wrong", "settings.rs", true)))
        } finally {
            server.stop()
        }
    }
}
