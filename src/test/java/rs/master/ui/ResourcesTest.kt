package rs.master.ui

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    @Test
    fun committedIdsResolveToTheLinkedResources() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("Cancel", context.getString(R.string.cancel))
        assertEquals(R.string.cancel, context.resources.getIdentifier("cancel", "string", "rs.master.ui"))
        assertEquals(
            rs.device.configurator.R.string.close,
            context.resources.getIdentifier("close", "string", "rs.master.ui")
        )
    }
}
