package rs.device.configurator

import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BeanShellTest {

    @Test
    fun rsCoreScriptDrivesTheDevice() {
        App.preferencesManager.isSilentConfiguring = true
        broadcast(Intent("rs.master.SETTING_ACTION").putExtra("setting", "#!RSCore\nUROVOService.setBrightness(0, 40);"))
        waitFor { app.device.brightness == 40 && !App.isConfiguring.value }
    }
}
