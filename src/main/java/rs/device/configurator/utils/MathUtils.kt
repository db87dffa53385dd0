package rs.device.configurator.utils

import model.time.TimeItem2

object MathUtils {
    /** What is left of the 24-hour demo after [demoTime] ms, in its largest unit (3 hours, 2 minutes, 1 seconds). */
    fun formatTime(demoTime: Long): TimeItem2 {
        val time = (86400000 - demoTime) / 1000
        val minutes = time / 60
        val hours = minutes / 60
        return when {
            hours > 0 -> TimeItem2(3, hours)
            minutes > 0 -> TimeItem2(2, minutes)
            else -> TimeItem2(1, time)
        }
    }
}
