package rs.device.configurator

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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

/** Waits for an activity start whose component class or action is [name]. */
fun waitForActivity(name: String, seconds: Int = 10): Intent {
    var found: Intent? = null
    waitFor(seconds) {
        generateSequence { shadowOf(app).nextStartedActivity }
            .firstOrNull { it.component?.className == name || it.action == name }
            ?.also { found = it } != null
    }
    return found!!
}

fun broadcast(intent: Intent) {
    app.sendBroadcast(intent)
    shadowOf(Looper.getMainLooper()).idle()
}
