/*
 * Hosts the main Compose screen and sends the user to the license, configuration and report
 * screens based on shared App state. When the UIViewModel asks for a camera scan, a barcode scan
 * is launched, its text is turned into settings and applied, and the request flag is cleared. Each
 * composition checks license acceptance and shows the login dialog. On first composition it
 * resumes a configuration still in progress, and the report screen opens whenever a report exists.
 */
package rs.master.ui.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import rs.device.configurator.App
import rs.device.configurator.ui.CaptureBarcodeActivity
import rs.device.configurator.ui.ConfigureActivity
import rs.device.configurator.ui.viewmodel.UIViewModel
import rs.master.ui.R
import rs.master.ui.navigations.MainNavigationBar
import rs.master.ui.navigations.Navigations
import rs.master.ui.ui.components.LoginDialogComponent
import rs.master.ui.ui.theme.RSMasterUITheme
import androidx.activity.ComponentActivity

class MainActivity : ComponentActivity() {
    private val viewModel: UIViewModel by viewModels()

    /**
     * Registered at construction because result launchers must exist before the activity starts. A
     * cancelled scan gives null contents, so nothing is applied, but the flag is still reset so a
     * later true value can start a new scan.
     */
    private val cameraCallBack =
        registerForActivityResult(ScanContract()) { result ->
            result.contents?.let {
                App.applySettings(this@MainActivity, App.prepareSetting(it))
            }
            viewModel.setScanCameraSetting(false)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only true values start a scan; the scan callback resetting the flag to false keeps it
        // from relaunching.
        viewModel.scanCameraSetting.observe(this) {
            if (it) scanCode()
        }

        enableEdgeToEdge()
        setContent {
            RSMasterUITheme {
                val doneConfiguring by App.configuringDone.collectAsState()
                if (doneConfiguring.state && doneConfiguring.isShowResult) {
                    showReportDialog()
                }

                // No accept licence. Return to License Activity
                if (!App.preferencesManager.isLicenseAccept()) {
                    val intent = Intent(this@MainActivity, LicenseActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startForResult.launch(intent)
                }

                LoginDialogComponent(viewModel = viewModel, onDismissExecute = { finishAndRemoveTask() })

                // Keyed on Unit, so this check runs once when the content enters composition, not
                // on each recomposition. Configuration resumes only while it is running and no
                // finished result is waiting to be shown.
                LaunchedEffect(Unit) {
                    if (App.isConfiguring.value && !App.configuringDone.value.isShowResult) {
                        startActivity(Intent(this@MainActivity, ConfigureActivity::class.java))
                    }
                }

                val navController = rememberNavController()

                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = { TopApp() },
                    bottomBar = {
                        BottomAppBar{MainNavigationBar(navController = navController, viewModel)}

                    }
                ) { innerPadding ->
                    Navigations(viewModel, navController, innerPadding)
                }
            }
        }
    }

    /**
     * Only cancellation is handled: backing out of the license screen closes the whole task, while
     * other result codes leave this screen in place.
     */
    internal val startForResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_CANCELED -> {
                finishAndRemoveTask()
            }
        }
    }


    private fun scanCode() {
        ScanOptions()
            .apply {
                setPrompt(getString(R.string.camera_setting_flash_light_on))
                setBeepEnabled(false)
                setOrientationLocked(true)
                // The scan runs in the app's own capture activity rather than the library default.
                setCaptureActivity(CaptureBarcodeActivity::class.java)
            }.run {
                cameraCallBack.launch(this)
            }
    }

    override fun onResume() {
        super.onResume()
        // Checking again on resume shows a report produced while this activity was in the
        // background.
        showReportDialog()
    }

    private fun showReportDialog() {
        if (App.configuringReport.isNotEmpty()) {
            val intent = Intent(this@MainActivity, ConfigureActivity::class.java)
            // This action makes ConfigureActivity show finished results instead of starting a new
            // configuration.
            intent.action = ConfigureActivity.ACTION_SHOW_DONE_SETTINGS
            this@MainActivity.startActivity(intent)
        }
    }
}
