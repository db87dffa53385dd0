/*
 * Sets one audio setting, named by child, on device and returns a Const status code. Each stream
 * name maps to its AudioManager stream constant, and the level is the integer read from
 * settingObject. "mode" goes to setRingerMode instead of a stream. An unknown child, or a missing
 * or non-integer value, returns INCORRECT_VALUE.
 */
package app.device.command

import android.media.AudioManager
import rs.device.configurator.hardware.Device
import rs.device.configurator.library.Const
import settings.parser.ConfigValueReader

internal class VolumeCommand(
    device: Device,
    settingObject: ConfigValueReader
) : BaseCommand(device, settingObject) {

    fun handleVolume(child: String): Int {
        var resultStatus = Const.INCORRECT_VALUE
        when (child) {
            "alarm" -> settingObject.getIntValue()?.let {
                // No range check happens here, so any integer, including a negative one, reaches
                // setVolumeLevel.
                resultStatus = device.setVolumeLevel(AudioManager.STREAM_ALARM, it)
            } ?: run { resultStatus = Const.INCORRECT_VALUE }
            "call" -> settingObject.getIntValue()?.let {
                resultStatus = device.setVolumeLevel(AudioManager.STREAM_VOICE_CALL, it)
            } ?: run { resultStatus = Const.INCORRECT_VALUE }
            "media" -> settingObject.getIntValue()?.let {
                resultStatus = device.setVolumeLevel(AudioManager.STREAM_MUSIC, it)
            } ?: run { resultStatus = Const.INCORRECT_VALUE }
            "mode" -> settingObject.getIntValue()?.let {
                resultStatus = device.setRingerMode(it)
            } ?: run { resultStatus = Const.INCORRECT_VALUE }
            "notification" -> settingObject.getIntValue()?.let {
                resultStatus = device.setVolumeLevel(AudioManager.STREAM_NOTIFICATION, it)
            } ?: run { resultStatus = Const.INCORRECT_VALUE }
            "ring" -> settingObject.getIntValue()?.let {
                resultStatus = device.setVolumeLevel(AudioManager.STREAM_RING, it)
            } ?: run { resultStatus = Const.INCORRECT_VALUE }
        }
        return resultStatus
    }
}
