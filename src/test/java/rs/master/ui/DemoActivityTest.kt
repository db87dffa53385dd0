package rs.master.ui

import android.content.Intent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import rs.device.configurator.ui.DemoActivity

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DemoActivityTest {
    @Test
    fun showsTheDemoTimeLeftUntilClosed() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DemoActivity::class.java)
            .putExtra("time", 5L).putExtra("timeUnit", 3)
        val activity = Robolectric.buildActivity(DemoActivity::class.java, intent).setup().get()
        val ui = Ui(activity).settle()
        assertTrue(ui.shows("Demo mode: 5 hours left."))
        ui.tap("Close")
        assertTrue(activity.isFinishing)
    }
}
