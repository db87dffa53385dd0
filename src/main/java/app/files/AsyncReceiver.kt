package app.files

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.util.ReceiverLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import rs.device.configurator.App

class AsyncReceiver(private val app: App) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.getParcelableExtra<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO)?.state == NetworkInfo.State.CONNECTED || intent.action == "rs.check.verify.device") {
            ReceiverLauncher.launchInScope(this, GlobalScope, Dispatchers.Default) { ScopeAction(app).run() }
        }
    }
}
