package rs.device.configurator

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Keeps RS Master running in the foreground and serves [RsMasterServiceImpl]
 * (IRSMasterService) to other apps.
 */
class ConfiguratorService : Service() {

    private val binder = RsMasterServiceImpl()

    override fun onCreate() {
        super.onCreate()
        val channelId = getString(R.string.channel_service_version_name)
        val channel = NotificationChannel(
            channelId,
            getString(R.string.channel_service_name),
            NotificationManager.IMPORTANCE_LOW
        ).apply { description = getString(R.string.channel_service_description) }
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        val notification = Notification.Builder(this, channelId)
            .setSmallIcon(R.drawable.notification_mini_logo)
            .setContentTitle(getString(R.string.channel_service_name))
            .setContentText(getString(R.string.channel_service_description))
            .setOngoing(true)
            .build()
        startForeground(NOTIFICATION_ID, notification)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        stopForeground(STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }

    companion object {
        const val NOTIFICATION_ID = 1
    }
}
