package rs.device.configurator

import android.content.Intent
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rs.device.configurator.ui.DemoActivity
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class VerifyDeviceTest {
    private val asked = AtomicInteger()
    /** Stand-in for the verification (licence) server: it always refuses. */
    private val licenceServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/verify") { exchange ->
            asked.incrementAndGet()
            exchange.sendResponseHeaders(403, -1)
            exchange.close()
        }
    }

    @Before
    fun setUp() {
        licenceServer.start()
        App.preferencesManager.verifyServer = "http://127.0.0.1:${licenceServer.address.port}/verify"
        // the demo flag lives in App's companion, shared by the tests of one sandbox
        App::class.java.getDeclaredField("isDemoExecuting").apply { isAccessible = true }.setBoolean(null, false)
    }

    @After
    fun tearDown() = licenceServer.stop(0)

    @Test
    fun refusedDeviceRunsTheDemo() {
        broadcast(Intent("rs.check.verify.device"))
        val demo = waitForActivity(DemoActivity::class.java.name)
        assertEquals(1, asked.get())
        assertEquals(24L, demo.getLongExtra("time", -1))
        assertFalse(App.preferencesManager.isVerifyDevice)
    }

    @Test
    fun expiredDemoLocksTheDevice() {
        App.preferencesManager.currentDemoTime = 86_400_000L
        broadcast(Intent("rs.check.verify.device"))
        waitForActivity(DemoActivity::class.java.name)
        waitFor { App.preferencesManager.isFunctionDisabled }
        assertFalse(App.preferencesManager.isVerifyDevice)
    }
}
