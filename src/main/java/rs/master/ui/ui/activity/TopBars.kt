package rs.master.ui.ui.activity

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import rs.master.ui.ui.components.barcodeIcon
import rs.device.configurator.ui.viewmodel.UIViewModel
import rs.master.ui.R

/** Top bar of the main screen: the app name, the camera scan button and the demo time left. */
@Composable
fun TopApp() = TopBar { DemoPeriodSnackbar.ForMainActivity.content() }

/** Top bar of MainActivityEn, the same as [TopApp]. */
@Composable
fun TopToolbar() = TopBar { DemoPeriodSnackbar.ForMainActivityEn.content() }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TopBar(demoTime: @Composable () -> Unit) {
    val viewModel: UIViewModel = viewModel()
    Column {
        TopAppBar(
            title = { Text(stringResource(R.string.app_name)) },
            actions = {
                IconButton(onClick = { viewModel.setScanCameraSetting(true) }) {
                    barcodeIcon(currentComposer, 0)
                }
            }
        )
        demoTime()
    }
}
