package rs.device.configurator.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.belromex.showConfiguringDialog
import app.settings.LogLevel
import app.settings.SettingResult
import app.settings.SettingsApplier
import rs.device.configurator.App
import rs.master.ui.ui.theme.RSMasterUITheme

/**
 * Applies the settings it is started with (`settings`, or the BeanShell script `bshell`) and shows
 * their progress and then the report. [ACTION_SHOW_DONE_SETTINGS] only shows the last report,
 * [ACTION_SHOW_REPORT] shows one report line (`report_name`, `report_desc`).
 */
class ConfigureActivity : ComponentActivity() {

    companion object {
        const val ACTION_SHOW_DONE_SETTINGS = "rs.device.intent.ACTION_SHOW_DONE_SETTINGS"
        const val ACTION_SHOW_REPORT = "rs.device.intent.ACTION_SHOW_REPORT"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            when (intent.action) {
                ACTION_SHOW_DONE_SETTINGS -> Unit
                ACTION_SHOW_REPORT -> {
                    App.clearConfiguringReport()
                    App.addConfiguringFinishState(
                        SettingResult(
                            intent.getStringExtra("report_name") ?: "",
                            LogLevel.ERROR,
                            intent.getStringExtra("report_desc") ?: ""
                        )
                    )
                }
                else -> {
                    val script = intent.getStringExtra("bshell")
                    val settings = intent.getStringArrayListExtra("settings")
                    if (script != null) {
                        App.executeBShell(script)
                    } else if (settings != null) {
                        Thread(SettingsApplier(App.prepareSetting(settings), App.currentDevice)).start()
                    }
                }
            }
        }
        setContent {
            RSMasterUITheme {
                showConfiguringDialog(this) {
                    if (!App.isConfiguring.value) App.clearConfiguringReport()
                    finish()
                }
            }
        }
    }
}
