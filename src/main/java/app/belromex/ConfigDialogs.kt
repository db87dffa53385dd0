/*
 * Shows a modal dialog for a device configuration run, switching from a progress view to a result
 * report based on flows collected from App. showConfiguringDialog chooses which dialog to draw on
 * every recomposition. showStageDialog and showDoneDialog each keep their own visibility flag and
 * return control through onDismissDialog once that flag turns false. Neither dialog reacts to back
 * presses or outside taps, so only the CloseButtonSlot that receives the flag can clear it.
 */
package app.belromex

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LifecycleOwner
import app.belnenex.showCertSetting
import app.state.ConfiguringStage
import app.settings.SettingResult
import rs.device.configurator.App
import rs.device.configurator.R
import rs.device.configurator.entity.CertSetting
import rs.device.configurator.settings.SettingDoneState

@Composable
fun showConfiguringDialog(owner: LifecycleOwner, onDismissDialog: () -> Unit) {
    val context = LocalContext.current
    val configuringDone: State<SettingDoneState> = App.configuringDone.collectAsState()
    val isConfiguring: State<Boolean> = App.isConfiguring.collectAsState()
    val certFinish: State<String> = App.certFinish.collectAsState()
    val certData: State<CertSetting> = App.certData.collectAsState()
    val certSaved = stringResource(R.string.add_cert_saved)

    // Keyed on the current text, so the effect restarts each time certFinish emits a different
    // value; it receives the State itself rather than the value.
    LaunchedEffect(certFinish.value) {
        CertFinishEffect(context, certSaved, certFinish)
    }

    // The stage dialog shows only while the run is unfinished and still flagged as configuring.
    // For example, state=false with isConfiguring=true shows progress, while state=true or
    // isConfiguring=false falls through to the report.
    if (!configuringDone.value.state && isConfiguring.value) {
        // Remembered per callback, so the lambda passed down keeps its identity across
        // recompositions.
        val onStageDismiss =  remember(onDismissDialog) {{ onDismissDialog() }}
        showStageDialog(onStageDismiss)
    } else {
        val done = App.configuringReport
        // Closing the report also clears the certificate-finish value, after the caller has been
        // notified.
        val onDismiss = remember(onDismissDialog) {
            { onDismissDialog();
              App.certFinishClear()} }
        showDoneDialog(done, onDismiss)
        // Certificate settings appear alongside the report only when the collected id is neither
        // null nor empty.
        if(!certData.value.id.isNullOrEmpty()) showCertSetting(certData.value)
    }
}

@Composable
fun showStageDialog(onDismissDialog: () -> Unit) {
    val showDialog = remember {mutableStateOf(true) }
    // Once the flag is false, every composition of this function calls the callback instead of
    // drawing the dialog.
    if (!showDialog.value) {
        onDismissDialog()
    }
    if (showDialog.value) {
        val stage: State<ConfiguringStage> = App.configuringStage.collectAsState()
        // onDismissRequest is ignored, so back presses and outside taps leave the dialog open.
        AlertDialog(
            onDismissRequest = { ignoreDismiss() },
            confirmButton = { ComposeLambdas.stageConfirmButton(currentComposer, 0) },
            dismissButton = CloseButtonSlot(showDialog),
            title = { ComposeLambdas.stageTitle(currentComposer, 0) },
            text = ProgressContent(stage),
            containerColor = Color.White
        )
    }
}

fun ignoreDismiss() {
    // dont do anything
}

@Composable
fun showDoneDialog(doneList: List<SettingResult>, onDismissDialog: () -> Unit) {
    val showDialog = remember {mutableStateOf(true) }
    if (!showDialog.value) {
        onDismissDialog()
    }
    if (showDialog.value) {
        AlertDialog(
            onDismissRequest = { ignoreDismiss() },
            confirmButton = { ComposeLambdas.doneConfirmButton(currentComposer, 0) },
            dismissButton = CloseButtonSlot(showDialog),
            title = { ComposeLambdas.doneTitle(currentComposer, 0) },
            text = { ReportContent(doneList) },
            containerColor = Color.White
        )
    }
}

internal fun readStage(state: State<ConfiguringStage>): ConfiguringStage {
    return state.value
}

private fun dismissDialog(onDismissDialog: () -> Unit) = onDismissDialog()

internal fun readText(state: State<String>): String {
    return state.value
}
