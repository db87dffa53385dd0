/*
 * Shows a Compose snackbar with the remaining demo time while the demo-state preference is set.
 * Each of the two nested objects holds the same composable lambda. It reads the preference and
 * collects App.Companion.demoTime as Compose state, so each new value recomposes the text.
 * MathUtils.formatTime turns that value into an amount and a unit code, and the lambda fills
 * R.string.demo_period_time_label with the amount and a localized unit label. Nothing is drawn
 * when the demo flag is off or the amount is not positive.
 */
package rs.master.ui.ui.activity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import rs.device.configurator.App
import rs.device.configurator.utils.MathUtils
import rs.master.ui.R

object DemoPeriodSnackbar {
    object ForMainActivityEn {
        internal val content: @Composable () -> Unit = {

            if (App.preferencesManager.getDemoState) {

                // The collection lasts only as long as this branch stays in composition.
                val demoTime by App.Companion.demoTime.collectAsState()

                val demoPeriodTime = MathUtils.formatTime(demoTime)

                // An amount of zero or less renders nothing, not even the Column.
                if (demoPeriodTime.time > 0) {
                    val formatTimeString = stringResource(R.string.demo_period_time_label)
                    // Unit codes 1, 2 and 3 pick the second, minute and hour labels; any other
                    // code also falls back to the hour label.
                    val unitString: String = when (demoPeriodTime.timeUnit) {
                        1 -> {
                            stringResource(rs.device.configurator.R.string.second_label)
                        }
                        2 -> {
                            stringResource(rs.device.configurator.R.string.minute_label)
                        }
                        3 -> {
                            stringResource(rs.device.configurator.R.string.hour_label)
                        }
                        else -> {
                            stringResource(rs.device.configurator.R.string.hour_label)
                        }
                    }
                    // String.format fills the amount first and the unit label second, so an amount
                    // of 5 with code 2 yields the template filled with 5 and the minute label.
                    val text = formatTimeString.format(demoPeriodTime.time, unitString)

                    Column(modifier = Modifier.padding(10.dp)) {
                        Snackbar {
                            Text(text)
                        }
                    }
                }
            }
        }
    }

    /**
     * Its body matches ForMainActivityEn line for line, so a change made to one object does not
     * reach the other.
     */
    object ForMainActivity {
        internal val content: @Composable () -> Unit = {

            if (App.preferencesManager.getDemoState) {

                val demoTime by App.Companion.demoTime.collectAsState()

                val demoPeriodTime = MathUtils.formatTime(demoTime)

                if (demoPeriodTime.time > 0) {
                    val formatTimeString = stringResource(R.string.demo_period_time_label)
                    val unitString: String = when (demoPeriodTime.timeUnit) {
                        1 -> {
                            stringResource(rs.device.configurator.R.string.second_label)
                        }
                        2 -> {
                            stringResource(rs.device.configurator.R.string.minute_label)
                        }
                        3 -> {
                            stringResource(rs.device.configurator.R.string.hour_label)
                        }
                        else -> {
                            stringResource(rs.device.configurator.R.string.hour_label)
                        }
                    }
                    val text = formatTimeString.format(demoPeriodTime.time, unitString)

                    Column(modifier = Modifier.padding(10.dp)) {
                        Snackbar {
                            Text(text)
                        }
                    }
                }
            }
        }
    }
}
