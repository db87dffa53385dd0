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
            "alarm" -> settingObject.getInt()?.let {
                resultStatus = device.setVolumeLevel(it, AudioManager.STREAM_ALARM)
            } ?: run { resultStatus = Const.INCORRECT_VALUE }
            "call" -> settingObject.getInt()?.let {
                resultStatus = device.setVolumeLevel(it, AudioManager.STREAM_VOICE_CALL)
            } ?: run { resultStatus = Const.INCORRECT_VALUE }
            "media" -> settingObject.getInt()?.let {
                resultStatus = device.setVolumeLevel(it, AudioManager.STREAM_MUSIC)
            } ?: run { resultStatus = Const.INCORRECT_VALUE }
            "mode" -> settingObject.getInt()?.let {
                resultStatus = device.setRingerMode(it)
            } ?: run { resultStatus = Const.INCORRECT_VALUE }
            "notification" -> settingObject.getInt()?.let {
                resultStatus = device.setVolumeLevel(it, AudioManager.STREAM_NOTIFICATION)
            } ?: run { resultStatus = Const.INCORRECT_VALUE }
            "ring" -> settingObject.getInt()?.let {
                resultStatus = device.setVolumeLevel(it, AudioManager.STREAM_RING)
            } ?: run { resultStatus = Const.INCORRECT_VALUE }
        }
        return resultStatus
    }
}
