package rs.device.configurator

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.util.AppLog
import org.json.JSONException
import org.json.JSONObject

/**
 * The app's broadcasts: scanner results (settings scripts, provisioning barcodes,
 * certificate parts), settings from other apps, the function lock, factory reset
 * and connectivity changes.
 */
class GlobalReceiver(private val app: App) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "rs.master.SETTING_ACTION" -> {
                intent.getStringExtra("setting")?.let { applyScript(it) }
            }
            "rs.master.DISABLE_FUNCTION" ->
                App.preferencesManager.isDisableFunction =
                    intent.getBooleanExtra("state", false)
            "android.intent.action.MASTER_CLEAR" -> app.release()
            "android.net.conn.CONNECTIVITY_CHANGE" -> {
                @Suppress("DEPRECATION")
                val info = intent.getParcelableExtra<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO)
                val isFtp = App.preferencesManager.isUseFtpServer
                if (info?.state == NetworkInfo.State.CONNECTED && (isFtp || App.preferencesManager.isUseHttpServer))
                    App.startServerSettings(true, isFtp)
            }
            else -> onScan(context, intent)
        }
    }

    private fun onScan(context: Context, intent: Intent) {
        // MeProvisionCoroutine hands its code to another package under a scanner action
        val target = intent.getStringExtra("package_name")
        if (target != null && target != context.packageName) return
        val extra = App.device.scannerEvents[intent.action] ?: "data_string"
        val data = intent.getStringExtra(extra)?.trim() ?: return
        if (data.startsWith("#!")) {
            applyScript(data)
        } else if (data.startsWith("{")) {
            try {
                if (JSONObject(data).has(App.mdmKey)) app.startProvision(data)
                else app.startMeProvision(data)
            } catch (e: JSONException) {
                AppLog.logWarning("[Scanner]: barcode is not a settings script")
            }
        }
    }

    private fun applyScript(script: String) {
        App.applySettings(app, App.prepareSetting(script))
    }
}
