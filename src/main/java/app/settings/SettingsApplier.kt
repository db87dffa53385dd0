package app.settings

import app.device.command.AppSettingHandler
import app.device.command.BluetoothSettingHandler
import app.device.command.DeviceCommand
import app.device.command.DisplaySettingHandler
import app.device.command.KeyRemapSettingHandler
import app.device.command.LocationSettingHandler
import app.device.command.MasterSettingHandler
import app.device.command.NfcSettingHandler
import app.device.command.ScannerCommand
import app.device.command.SecurityCommand
import app.device.command.TimeCommand
import app.device.command.UtilsHandler
import app.device.command.VolumeCommand
import app.device.command.WifiHandler
import app.util.AppLog
import app.state.ConfiguringStage
import rs.device.configurator.App
import rs.device.configurator.entity.CertSetting
import rs.device.configurator.hardware.Device
import rs.device.configurator.library.Const
import rs.device.configurator.settings.SettingDoneState
import rs.device.configurator.settings.parser.SettingModel
import settings.parser.ConfigValueReader

internal class SettingsApplier(
    private val settingModel: SettingModel,
    private val device: Device
) : Runnable {
    private val silent = settingModel.isSilent == true
    private val logTag = "[Parser]"

    private fun finishConfiguring() {
        if (silent) App.clearConfiguringReport()
        App.setConfiguringDevice(false)
        App.setConfiguringDone(SettingDoneState(true, silent))
        device.lockScanner(false)
    }

    override fun run() {
        if (settingModel.settings.isEmpty()) {
            finishConfiguring()
            return
        }
        if (App.isConfiguring.value == true) {
            return
        }
        App.clearConfiguringReport()
        device.lockScanner(true)
        App.setConfiguringDevice(true)
        App.setConfiguringDone(SettingDoneState(false, silent))
        App.setConfiguringStage(ConfiguringStage(0, settingModel.settings.size))
        settingModel.settings.forEachIndexed { index, setting ->
            App.setConfiguringStage(ConfiguringStage(index + 1, settingModel.settings.size))
            val parser = ConfigValueReader(setting)
            val group = parser.getKey() ?: run {
                AppLog.logError("$logTag: Error parse setting number #$index")
                App.addConfiguringFinishState(
                    SettingResult("parser", LogLevel.ERROR, "Error parse setting number #$index")
                )
                finishConfiguring()
                return
            }
            val command = parser.getSubConfig()?.getKey()
            // Handlers returning a status code fall back to INCORRECT_VALUE on failure,
            // the others only log the error.
            val result: Any? = when (group) {
                "security" -> try {
                    SecurityCommand(device, parser).handleSecurity(command ?: "")
                } catch (e: IllegalArgumentException) {
                    AppLog.logError("$logTag: ${e.message}")
                    Const.INCORRECT_VALUE
                }
                "system" -> try {
                    DeviceCommand(device, parser).handleDevice(command ?: "")
                } catch (e: IllegalArgumentException) {
                    AppLog.logError("$logTag: ${e.message}")
                    Const.INCORRECT_VALUE
                }
                "display" -> try {
                    DisplaySettingHandler(device, parser).handle(command ?: "")
                } catch (e: IllegalArgumentException) {
                    AppLog.logError("$logTag: ${e.message}")
                }
                "master" -> try {
                    MasterSettingHandler(device, parser).handle(command ?: "")
                } catch (e: IllegalArgumentException) {
                    AppLog.logError("$logTag: ${e.message}")
                }
                "bluetooth" -> try {
                    BluetoothSettingHandler(device, parser).handle(command ?: "")
                } catch (e: IllegalArgumentException) {
                    AppLog.logError("$logTag: ${e.message}")
                }
                "nfc" -> try {
                    NfcSettingHandler(device, parser).handle(command ?: "")
                } catch (e: IllegalArgumentException) {
                    AppLog.logError("$logTag: ${e.message}")
                }
                "wifi" -> try {
                    WifiHandler(device, parser).runWifiSetting(command ?: "")
                } catch (e: IllegalArgumentException) {
                    AppLog.logError("$logTag: ${e.message}")
                }
                "location" -> try {
                    LocationSettingHandler(device, parser).handle(command ?: "")
                } catch (e: IllegalArgumentException) {
                    AppLog.logError("$logTag: ${e.message}")
                }
                "keys" -> try {
                    KeyRemapSettingHandler(device, parser).handle(command ?: "")
                } catch (e: Exception) {
                    AppLog.logError("$logTag: ${e.message}")
                    Const.INCORRECT_VALUE
                }
                "scanner" -> try {
                    ScannerCommand(device, parser).handleScanner(command ?: "")
                } catch (e: IllegalArgumentException) {
                    AppLog.logError("$logTag: ${e.message}")
                    Const.INCORRECT_VALUE
                }
                "time" -> try {
                    TimeCommand(device, parser).handleTime(command ?: "")
                } catch (e: IllegalArgumentException) {
                    AppLog.logError("$logTag: ${e.message}")
                    Const.INCORRECT_VALUE
                }
                "sound" -> try {
                    VolumeCommand(device, parser).handleVolume(command ?: "")
                } catch (e: IllegalArgumentException) {
                    AppLog.logError("$logTag: ${e.message}")
                }
                "app" -> try {
                    AppSettingHandler(device, parser).handle(command ?: "")
                } catch (e: IllegalArgumentException) {
                    AppLog.logError("$logTag: ${e.message}")
                }
                "utils" -> try {
                    UtilsHandler(device, parser).runFileSetting(command ?: "")
                } catch (e: Exception) {
                    AppLog.logError("$logTag: ${e.message}")
                    Const.INCORRECT_VALUE
                }
                "cert" -> {
                    if (command == "add") {
                        val id = parser.getString("id")
                        val name = parser.getString("name")
                        val stage = parser.getInt("stage")
                        val count = parser.getInt("count")
                        val raw = parser.getString("raw")
                        if (id != null && name != null && stage != null 
                            && count != null && raw != null) {
                            App.addCertData(CertSetting(id, name, stage, count, raw))
                            Const.EXECUTE_COMPLETE
                        } else Const.INCORRECT_VALUE
                    } else Const.INCORRECT_VALUE
                }
                else -> {
                    AppLog.logError("$logTag: error parse \"${parser.getKey()}\" int data \"${parser.getContent()}\"")
                    App.addConfiguringFinishState(
                        SettingResult(group, LogLevel.ERROR, parser.getContent())
                    )
                    finishConfiguring()
                    return
                }
            }
            App.addConfiguringFinishState(SettingResult(
                    group, if (result == Const.EXECUTE_COMPLETE) LogLevel.SUCCESS
                    else LogLevel.ERROR, "$group.$command"))
        }
        finishConfiguring()
    }
}
