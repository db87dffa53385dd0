package rs.master.start

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Environment
import android.os.FileObserver
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import rs.device.configurator.App
import rs.device.configurator.ui.CaptureBarcodeActivity
import rs.master.ui.Ui
import rs.master.ui.ui.activity.MainActivity
import java.io.File
import java.io.FileOutputStream

/**
 * Starts RS Master under Robolectric as a device would: App from the manifest, then MainActivity.
 * Not a test (no assertions, not in the test run): the README's start command runs it.
 * Each option (a system property) does only the device's or the user's part, in this order:
 *   rs.brand       device brand (Build.BRAND), e.g. quariza
 *   rs.tap         steps separated by |: the text of an on-screen element to tap, ~index to flip the index-th
 *                  switch, #index=text to type into the index-th field (dialogs first, then the screen), or
 *                  @resume to leave the app and come back to it
 *   rs.online      true: the device connects to a network with internet access
 *   rs.broadcast   action[;key=value...] sent as a broadcast (true/false as boolean extras, the rest as strings)
 *   rs.scan        text read by the hardware scanner (its decode broadcast)
 *   rs.files       comma-separated files copied into the app's RS folder
 *   rs.camera      text read by the camera scan (the capture activity's result)
 *   rs.seconds     how long to let it run (default 5)
 *   rs.screenshot  PNG path for the screen on top after the steps
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStart {
    private val activities = mutableListOf<ActivityController<out Activity>>()

    @Test
    fun run() {
        val brand = System.getProperty("rs.brand", "generic")
        ShadowBuild.setBrand(brand)
        StandIns.register(brand)
        val app = RuntimeEnvironment.getApplication() as App
        activities += Robolectric.buildActivity(MainActivity::class.java).setup()
        runFor(1)

        System.getProperty("rs.tap")?.split("|")?.filter { it.isNotBlank() }?.forEach {
            if (it.startsWith("#") && it.contains("=")) {
                val (index, text) = it.removePrefix("#").split("=", limit = 2)
                type(index.toInt(), text)
            } else if (it.startsWith("~")) toggle(it.removePrefix("~").toInt())
            else if (it == "@resume") leaveAndReturn()
            else tap(it)
            runFor(1)
        }
        if (System.getProperty("rs.online").toBoolean()) connect(app)
        System.getProperty("rs.broadcast")?.let { spec ->
            val parts = spec.split(";")
            val intent = Intent(parts[0])
            parts.drop(1).map { it.split("=", limit = 2) }.forEach {
                val value = it.getOrElse(1) { "" }
                if (value == "true" || value == "false") intent.putExtra(it[0], value.toBoolean()) else intent.putExtra(it[0], value)
            }
            app.sendBroadcast(intent)
            log("broadcast ${parts[0]}")
            runFor(1)
        }
        System.getProperty("rs.scan")?.let { text ->
            app.device.scannerEvents.entries.firstOrNull()?.let { (action, extra) ->
                app.sendBroadcast(Intent(action).putExtra(extra, text))
                log("scanner read ${text.length} characters")
            }
            runFor(1)
        }
        System.getProperty("rs.files")?.split(",")?.filter { it.isNotBlank() }?.forEach {
            val source = File(it.trim())
            source.copyTo(File(File(Environment.getExternalStorageDirectory(), "RS"), source.name), true)
            log("dropped ${source.name} into RS")
            closeWrite(app, source.name)
        }
        runFor(1)
        System.getProperty("rs.camera")?.let { cameraScan(it) }
        runFor(System.getProperty("rs.seconds", "5").toInt())
        System.getProperty("rs.screenshot")?.let { screenshot(File(it)) }
    }

    /**
     * The kernel's part: Robolectric's FileObserver reports only create, modify and delete, while a device also
     * reports the finished write (CLOSE_WRITE) that the app's RS watcher listens for.
     */
    private fun closeWrite(app: App, name: String) {
        val watcher = App::class.java.getDeclaredField("fileObserver").apply { isAccessible = true }.get(app)
        (watcher as FileObserver?)?.onEvent(FileObserver.CLOSE_WRITE, name)
    }

    /** The device's part when it connects: the active network gets internet access and Android announces it. */
    private fun connect(app: App) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val info = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        )
        @Suppress("DEPRECATION")
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info))
        log("connected to a network with internet access")
        runFor(1)
    }

    /** The user leaves the app (home) and comes back to it: the top activity is paused, stopped, restarted, resumed. */
    private fun leaveAndReturn() {
        val top = activities.last { !it.get().isFinishing }
        top.pause().stop()
        log("left the app")
        runFor(1)
        top.restart().resume()
        log("came back to the app")
    }

    private fun log(message: String) = println("[Start]: $message")

    /** Lets the main looper and the app's threads run, and opens the activities the app starts. */
    private fun runFor(seconds: Int) {
        val end = System.currentTimeMillis() + seconds * 1000L
        do {
            shadowOf(Looper.getMainLooper()).idle()
            openStartedActivities()
            Thread.sleep(100)
        } while (System.currentTimeMillis() < end)
    }

    private fun openStartedActivities() {
        val app = RuntimeEnvironment.getApplication()
        val started = generateSequence { shadowOf(app).nextStartedActivity } +
            activities.map { it.get() }.flatMap { activity -> generateSequence { shadowOf(activity).nextStartedActivity } }
        started.toList().forEach { intent ->
            val name = intent.component?.takeIf { it.packageName == app.packageName }?.className ?: return@forEach log(
                "started ${intent.component?.flattenToShortString() ?: intent.action} " +
                    (intent.extras?.let { extras -> extras.keySet().associateWith { extras.get(it) } } ?: "")
            )
            val type = Class.forName(name).asSubclass(Activity::class.java)
            log("opening ${type.simpleName} ${intent.action ?: ""}")
            activities += Robolectric.buildActivity(type, intent).setup()
        }
    }

    private fun top(): Activity = activities.last { !it.get().isFinishing }.get()

    private fun cameraScan(text: String) {
        val main = activities.first().get()
        fun captureRequest() = generateSequence { shadowOf(main).nextStartedActivityForResult }
            .firstOrNull { it.intent.component?.className == CaptureBarcodeActivity::class.java.name }
        val request = captureRequest() ?: run {
            tap("Scan barcode")
            runFor(1)
            captureRequest()
        } ?: return log("no camera scan was started")
        shadowOf(main).receiveResult(
            request.intent, Activity.RESULT_OK,
            Intent().putExtra("SCAN_RESULT", text).putExtra("SCAN_RESULT_FORMAT", "QR_CODE")
        )
        log("camera read ${text.length} characters")
    }

    private fun tap(text: String) = try {
        Ui(top()).tap(text)
        log("tapped \"$text\"")
    } catch (e: AssertionError) {
        log(e.message.toString())
    }

    private fun toggle(index: Int) = try {
        Ui(top()).toggle(index)
        log("flipped switch $index")
    } catch (e: IndexOutOfBoundsException) {
        log("no switch $index")
    }

    private fun type(index: Int, text: String) = try {
        Ui(top()).type(index, text)
        log("typed into field $index")
    } catch (e: IndexOutOfBoundsException) {
        log("no field $index")
    }

    private fun Dialog.belongsTo(activity: Activity) =
        generateSequence(context) { (it as? ContextWrapper)?.baseContext }.any { it === activity }

    private fun screenshot(file: File) {
        val view = top().window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        ShadowDialog.getShownDialogs().filter { it.isShowing && it.belongsTo(top()) }.forEach { dialog ->
            val dialogView = dialog.window!!.decorView
            canvas.save()
            canvas.translate((view.width - dialogView.width) / 2f, (view.height - dialogView.height) / 2f)
            dialogView.draw(canvas)
            canvas.restore()
        }
        file.absoluteFile.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        log("screenshot of ${top().javaClass.simpleName} written to ${file.absolutePath}")
    }
}
