/*
 * Hosts LicenseDialog in a dimmed activity and turns the user's answer into a broadcast, an
 * activity result and, on acceptance, a stored license flag. A false answer broadcasts
 * rs.master.DISABLE_FUNCTION with state true, returns RESULT_CANCELED and removes the task. A true
 * answer broadcasts state false, saves the license flag, returns RESULT_OK and only finishes the
 * activity.
 */
package rs.master.ui.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

import rs.device.configurator.App
import rs.master.ui.ui.screen.LicenseDialog

class LicenseActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setDimAmount(0.9f)
        setContent {

            fun decide(result: Boolean) {
                if (!result) {
                    Intent("rs.master.DISABLE_FUNCTION").also {
                        it.putExtra("state", true)
                        // setPackage restricts delivery to receivers in this app's own package.
                        it.setPackage(packageName)
                        this.sendBroadcast(it)
                    }
                    setResult(RESULT_CANCELED)
                    finishAndRemoveTask()
                } else {
                    Intent("rs.master.DISABLE_FUNCTION").also {
                        it.putExtra("state", false)
                        it.setPackage(packageName)
                        this.sendBroadcast(it)
                    }
                    App.preferencesManager.setLicenseState(true)
                    setResult(RESULT_OK)
                    finish()
                }
            }

            LicenseDialog { result -> decide(result) }

        }
    }
}
