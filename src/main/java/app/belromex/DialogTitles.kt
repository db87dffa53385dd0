package app.belromex

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import rs.device.configurator.R

/** Title of the configuring (stage) dialog. */
internal val StageDialogTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.configuring_device_title))
}

/** Title of the report (done) dialog. */
internal val DoneDialogTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.configuring_device_report_title))
}

/** Title of the demo time dialog. */
internal val DemoDialogTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.demo_dialog_title))
}
