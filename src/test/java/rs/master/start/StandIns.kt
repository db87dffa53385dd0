package rs.master.start

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import com.obrovik.usdkplus.USDKPlusService
import com.quariza.sdk.MeSdkService
import org.robolectric.Shadows.shadowOf

/**
 * Puts the vendor services a device of the brand has where the app looks for them, before the App is created
 * (tests with @LazyApplication): "MeSdkService" on quariza devices, else "USDKPlus".
 */
object StandIns {
    fun register(brand: String?) {
        if (brand.equals("quariza", ignoreCase = true)) MeSdkService.register() else usdk()
    }

    /** "USDKPlus" bindable by its action, as the *ManagerEx classes reach it. */
    fun usdk(): USDKPlusService = USDKPlusService().also { usdk ->
        shadowOf(Application()).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.obrovik.usdkplus.profileserviceplus").setPackage("com.obrovik.usdk.profile"),
            ComponentName("com.obrovik.usdk.profile", "ProfileServicePlus"), usdk
        )
    }
}
