package rs.device.configurator

import android.net.Uri
import app.util.AppLog
import java.net.HttpURLConnection
import java.net.URL

/**
 * Asks the verification (licence) server whether this device is verified:
 * verified → the lock app is started in verify mode; not verified → the demo runs.
 */
class VerifyDeviceCoroutine(private val app: App) {

    suspend fun run() {
        val prefs = App.preferencesManager
        if (prefs.isVerifyDevice) return
        val uuid = prefs.getDemoUuid
        if (isVerified(prefs.verifyServer, uuid)) {
            val lockApp = App.currentDevice.appIsInstalled(LOCK_APP)
            app.executePreparedSettings(app.unVerDevice(null, uuid, lockApp))
        } else {
            app.checkDemo()
        }
    }

    private fun isVerified(server: String, uuid: String): Boolean {
        if (server.isEmpty()) return false
        return try {
            val url = Uri.parse(server).buildUpon()
                .appendQueryParameter("uuid", uuid)
                .build().toString()
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            try {
                connection.responseCode == HttpURLConnection.HTTP_OK &&
                        connection.inputStream.bufferedReader().readText().trim() == "verified"
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            AppLog.logWarning("[Verify]: verification server $server not reachable: ${e.message}")
            false
        }
    }

    companion object {
        const val LOCK_APP = "rs.lock.screen.verify"
    }
}
