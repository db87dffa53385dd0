package app.settings

import android.net.Uri
import android.os.Environment
import app.util.AppLog
import model.FtpDownloadRequest
import java.io.File
import rs.device.configurator.App
import rs.device.configurator.library.Const
import rs.device.configurator.ui.entity.FtpUser

/**
 * Periodically downloads the settings file from [server] and applies it
 * once the download has completed.
 */
internal class FtpSettingsDownloader(
    private val server: String,
    private val intervalMinutes: Int,
    private val useFtp: Boolean
) : Runnable {
    var running = true
    private val device = App.device
    lateinit var ftpUser: FtpUser

    override fun run() {
        while (running) {
            var result = -1
            try {
                result = if (useFtp) {
                    val parseUri = Uri.parse(server)
                    val user = if (ftpUser.isAuth) ftpUser.user else null
                    val password = if (ftpUser.isAuth) ftpUser.password else null
                    device.downloadFromFTP(
                        "rs_settings.temp", "RS", parseUri.host.toString(), if (parseUri.port > 0) parseUri.port else 21,
                        FtpDownloadRequest(
                            user = user, password = password,
                            path = parseUri.path, isAuth = ftpUser.isAuth
                        )
                    )
                } else device.downloadFile("rs_settings.temp", "RS", server, true)
            } catch (e: Exception) {
                e.printStackTrace()
                AppLog.logError("[Server]: Could not find file at $server")
            } finally {
                if (result == Const.EXECUTE_COMPLETE) try {
                    val externalStorage = Environment.getExternalStorageDirectory()
                    val path = File(externalStorage, "RS")
                    val settingFile = File(path, "rs_settings.temp")
                    val txt = settingFile.readText()
                    val parseModel = App.prepareSetting(txt)
                    App.applySettings(App.device.context, parseModel, settingFile.path, true)
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLog.logError("[Server]: Could not apply settings from $server")
                }
                try {
                    Thread.sleep(intervalMinutes * 60_000L)
                } catch (e: Exception) {
                }
            }
        }
    }
}
