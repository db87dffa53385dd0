package rs.device.configurator

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rs.device.configurator.ui.DemoActivity
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class VerifyDeviceTest {
    private val asked = AtomicInteger()
    /** Stand-in for the verification (licence) server: it always refuses. */
    private val licenceServer = httpServer { asked.incrementAndGet(); it.reply(403) }

    @Before
    fun setUp() {
        quietApp()
        App.preferencesManager.verifyServer = "http://127.0.0.1:${licenceServer.address.port}/verify"
    }

    @After
    fun tearDown() {
        quietApp()
        licenceServer.stop(0)
    }

    @Test
    fun refusedDeviceRunsTheDemo() {
        broadcast(Intent("rs.check.verify.device"))
        val demo = waitForActivity(DemoActivity::class.java.name)
        assertEquals(1, asked.get())
        assertEquals(24L, demo.getLongExtra("time", -1))
        assertFalse(App.preferencesManager.isVerifyDevice)
    }

    @Test
    fun expiredDemoLocksTheDeviceToTheLockLauncher() {
        App.preferencesManager.currentDemoTime = 86_400_000L
        broadcast(Intent("rs.check.verify.device"))
        waitForActivity(DemoActivity::class.java.name)
        waitForActivity("rs.lock.screen.verify.MainActivity")
        assertTrue(App.preferencesManager.isFunctionDisabled)
        assertFalse(App.preferencesManager.isVerifyDevice)
    }
}
