package rs.device.configurator

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartupTest {

    @Test
    fun startRunsTheServiceAndAppliesTheFilesAlreadyInRs() {
        // the RS folder is App's (static): the file must not outlive the test
        val waiting = File(App.tempFolder.apply { mkdirs() }, "waiting.rs").apply { writeText("#!DeviceConfig\ndisplay.brightness=100;") }
        try {
            assertTrue(shadowOf(app).allStartedServices.any { it.component?.className == ConfiguratorService::class.java.name })
            waitForScript("display.brightness=100")
        } finally {
            waiting.delete()
        }
    }
}
