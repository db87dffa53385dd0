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

object ComposableSingletons {
    object MainActivityEnKt {
        internal val lambda1: @Composable () -> Unit = {

            if (App.preferencesManager.getDemoState) {

                val demoTime by App.Companion.demoTime.collectAsState()

                val demoPeriodTime = MathUtils.formatTime(demoTime)

                if (demoPeriodTime.time > 0) {
                    val formatTimeString = stringResource(R.string.demo_period_time_label)
                    val unitString: String = when (demoPeriodTime.timeUnit) {
                        1 -> {
                            stringResource(R.string.time_unit_hours)
                        }
                        2 -> {
                            stringResource(R.string.time_unit_minutes)
                        }
                        3 -> {
                            stringResource(R.string.time_unit_seconds)
                        }
                        else -> {
                            stringResource(R.string.time_unit_seconds)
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

    object MainActivityKt {
        internal val lambda1: @Composable () -> Unit = {

            if (App.preferencesManager.getDemoState) {

                val demoTime by App.Companion.demoTime.collectAsState()

                val demoPeriodTime = MathUtils.formatTime(demoTime)

                if (demoPeriodTime.time > 0) {
                    val formatTimeString = stringResource(R.string.demo_period_time_label)
                    val unitString: String = when (demoPeriodTime.timeUnit) {
                        1 -> {
                            stringResource(R.string.time_unit_hours)
                        }
                        2 -> {
                            stringResource(R.string.time_unit_minutes)
                        }
                        3 -> {
                            stringResource(R.string.time_unit_seconds)
                        }
                        else -> {
                            stringResource(R.string.time_unit_seconds)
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
