package rs.device.configurator

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.os.storage.StorageManager
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.apache.ftpserver.FtpServer
import org.apache.ftpserver.FtpServerFactory
import org.apache.ftpserver.listener.ListenerFactory
import org.apache.ftpserver.usermanager.impl.BaseUser
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.StorageVolumeBuilder
import rs.device.configurator.ui.ConfigureActivity
import java.io.File
import java.net.InetSocketAddress
import java.net.ServerSocket

val app: App get() = RuntimeEnvironment.getApplication() as App

/** Runs the main looper until [done] holds (background threads keep running meanwhile). */
fun waitFor(seconds: Int = 10, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "condition not met in $seconds s" }
        Thread.sleep(50)
    }
}

/** The next activity start (passing over others) whose component class or action is [name], if any so far. */
fun startedActivity(name: String, where: (Intent) -> Boolean = { true }): Intent? =
    generateSequence { shadowOf(app).nextStartedActivity }
        .firstOrNull { (it.component?.className == name || it.action == name) && where(it) }

/** Waits for an activity start whose component class or action is [name]. */
fun waitForActivity(name: String, seconds: Int = 10, where: (Intent) -> Boolean = { true }): Intent {
    var found: Intent? = null
    waitFor(seconds) { startedActivity(name, where)?.also { found = it } != null }
    return found!!
}

/** Waits for ConfigureActivity to be started with exactly these settings. */
fun waitForScript(vararg settings: String, seconds: Int = 10) =
    waitForActivity(ConfigureActivity::class.java.name, seconds) {
        it.getStringArrayListExtra("settings")?.map(String::trim) == settings.toList()
    }

fun broadcast(intent: Intent) {
    app.sendBroadcast(intent)
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * App's state is static, shared by the tests of one sandbox, and its threads outlive a test: stops the demo
 * loop and the server polling of earlier tests and waits until no script is being applied.
 */
fun quietApp() {
    Thread.getAllStackTraces().filter { (_, stack) ->
        stack.any { it.className == App::class.java.name && it.methodName.startsWith("checkDemo") }
    }.keys.forEach { it.interrupt() }
    App::class.java.getDeclaredField("isDemoExecuting").apply { isAccessible = true }.setBoolean(null, false)
    App.stopServerSettings()
    waitFor { !App.isConfiguring.value }
}

/** A local HTTP server on a free port, answering every request with [handle]. */
fun httpServer(handle: (HttpExchange) -> Unit): HttpServer =
    HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { createContext("/", handle); start() }

fun HttpExchange.reply(code: Int, body: String? = null) {
    val bytes = body?.toByteArray()
    sendResponseHeaders(code, bytes?.size?.toLong() ?: -1)
    responseBody.use { out -> bytes?.let { out.write(it) } }
}

/** A local FTP server on a free port serving [home] to [user] with [password]. */
fun ftpServer(home: File, user: String, password: String): Pair<FtpServer, Int> {
    val port = ServerSocket(0).use { it.localPort }
    val factory = FtpServerFactory()
    factory.addListener("default", ListenerFactory().apply { serverAddress = "127.0.0.1"; this.port = port }.createListener())
    factory.userManager.save(BaseUser().apply { name = user; this.password = password; homeDirectory = home.path })
    return factory.createServer().apply { start() } to port
}

/** A removable card, mounted: the folder that "/mediacard/..." paths name. */
fun mediaCard(): File = File(app.cacheDir, "card").apply { mkdirs() }.also {
    shadowOf(app.getSystemService(StorageManager::class.java)).addStorageVolume(
        StorageVolumeBuilder("card", it, "SD card", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
            .setIsRemovable(true).build()
    )
}
