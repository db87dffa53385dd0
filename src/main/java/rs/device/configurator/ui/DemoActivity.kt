package rs.device.configurator.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.belromex.TimeDialog
import rs.master.ui.ui.theme.RSMasterUITheme

/** Shows how much of the demo period is left: `time` in the unit `timeUnit` (1 s, 2 min, 3 h). */
class DemoActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val time = intent.getLongExtra("time", 0L)
        val timeUnit = intent.getIntExtra("timeUnit", 3)
        setContent {
            RSMasterUITheme {
                TimeDialog.showDialog(time, timeUnit) { finish() }
            }
        }
    }
}
