package rs.device.configurator

import android.os.Binder
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rs.device.configurator.library.Const
import rs.device.configurator.library.IRSMasterService
import rs.device.configurator.library.Utils

@RunWith(RobolectricTestRunner::class)
class ConfiguratorServiceTest {

    @Test
    fun anotherAppBindsTheServiceAndReachesTheDevice() {
        val service = Robolectric.buildService(ConfiguratorService::class.java).create().get()
        assertNotNull(shadowOf(service).lastForegroundNotification)

        val binder = service.onBind(Utils.DEVICE_SERVICE_INTENT)
        // another process only gets a proxy: every call goes through parcels
        val remote = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) =
                binder.transact(code, data, reply, flags)
        }
        val master = IRSMasterService.Stub.asInterface(remote)
        assertEquals(Const.EXECUTE_COMPLETE, master.screenBrightness(77))
        assertEquals(77, master.brightness)
        assertEquals(Const.INCORRECT_PARAMS, master.addWifi(null))
    }
}
