/*
 * Hosts the main Compose screen, a scaffold with a toolbar, a bottom navigation bar and a
 * navigation host that all share one UIViewModel. When the view model's scan flag turns true, it
 * starts a barcode scan, turns any read code into settings, applies them and then clears the flag.
 * ConfigureActivity is opened to show a report when one is pending, both during composition and on
 * every resume. The license screen is launched while the license is not accepted, and cancelling
 * it closes the whole task.
 */
package rs.master.ui.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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

class MainActivityEn : ComponentActivity() {
    private val viewModel: UIViewModel by viewModels()
    private val cameraCallBack = registerForActivityResult(ScanContract()) { r ->
        if (r.contents != null) {
            val setting = App.prepareSetting(r.contents)
            App.applySettings(this, setting)
        }
        viewModel.setScanCameraSetting(false)
    }
    private val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if(result.resultCode == RESULT_CANCELED) {
            finishAndRemoveTask()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observer is bound to this activity's lifecycle, so a true value starts the scanner
        // only while the activity is active.
        viewModel.scanCameraSetting.observe(this) {
            if (it) scanCode() }

        enableEdgeToEdge()
        setContent {
            RSMasterUITheme{
                val showReport = App.configuringDone.collectAsState()
                if (showReport.value.state){
                    if (showReport.value.isShowResult)
                        showReportDialog()
                }

                if (!App.preferencesManager.isLicenseAccept()) {
                    val intent = Intent(this, LicenseActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startForResult.launch(intent)
                }

                LoginDialogComponent(viewModel = viewModel){
                    finishAndRemoveTask()
                }
                val navControl = rememberNavController()
                // With the Unit key this runs once when the content enters composition, opening
                // ConfigureActivity for a configuration in progress unless a result is already
                // waiting to be shown.
                LaunchedEffect(Unit) {
                    if (App.isConfiguring.value && !App.configuringDone.value.isShowResult)
                        startActivity(Intent(this@MainActivityEn, ConfigureActivity::class.java))
                }

                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = {
                        TopToolbar()
                    },
                    bottomBar = {
                        BottomAppBar() {
                            MainNavigationBar(navControl, viewModel)
                        }
                    },
                    content = { innerPadding -> Navigations(viewModel = viewModel, navController = navControl, innerPadding) }
                )
            }
        }
    }

    /**
     * The scan uses CaptureBarcodeActivity as its capture screen, with locked orientation and no
     * beep, and its result arrives in cameraCallBack.
     */
    private fun scanCode() {
        val scanOptions = ScanOptions()
        scanOptions.setPrompt(getString(R.string.camera_setting_flash_light_on))
        scanOptions.setBeepEnabled(false)
        scanOptions.setOrientationLocked(true)
        scanOptions.setCaptureActivity(CaptureBarcodeActivity::class.java)

        cameraCallBack.launch(scanOptions)
    }

    override fun onResume() {
        super.onResume()
        showReportDialog()
    }

    private fun showReportDialog(){
        // Only a non-empty configuringReport matters here, and the same check serves both the
        // composition path and onResume.
        if (!App.configuringReport.isEmpty()){
            val intent = Intent(this, ConfigureActivity::class.java)
            intent.action = ConfigureActivity.ACTION_SHOW_DONE_SETTINGS
            startActivity(intent)
        }
    }
}
