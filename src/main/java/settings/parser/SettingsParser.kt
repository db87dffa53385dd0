/*
 * Turns a settings script into a SettingModel according to its header. Encrypted files are
 * decrypted and parsed again, `#!RSCore` scripts pass through as raw lines, and `#!DeviceConfig`
 * scripts are checked against the stored password, split into statements and combined with options
 * read from the bracketed header. Rule failures are recorded with App and return null, while text
 * with no known header throws RuntimeException.
 */
package settings.parser

import app.settings.LogLevel
import app.settings.SettingResult
import app.util.AppLog
import app.util.CryptoUtil
import rs.device.configurator.App
import rs.device.configurator.settings.parser.SettingModel

class SettingsParser {

    fun parse(script: String, isFileCryptConfig: Boolean, justActiveSettings: Boolean): SettingModel? {
        when {
            (isFileCryptConfig) -> {
                // Recursing with the flag cleared sends the text through the plain branches below,
                // so the recursion cannot loop.
                return if (script.contains("#!DeviceConfig")) {
                    // Это были не зашифрованные данные
                    parse(script, false, justActiveSettings)
                } else {
                    // Это точно зашифрованы данные
                    val decryptedContent = CryptoUtil.decryptWithKey(App.preferencesManager.cryptFileConfigKey, script)
                    if (decryptedContent.contains("#!DeviceConfig")) {
                        parse(decryptedContent, false, justActiveSettings)
                    } else {
                        throw RuntimeException("[Parser]: script not contains settings")
                    }
                }
            }
            (script.startsWith("#!RSCore")) -> {
                val scriptSplit = script.split("\n")
                val scriptContent = script.replace("#!RSCore", "")
                // originally drops every `#!RSCore` occurrence, while settings keeps the unsplit
                // lines, including the header line.
                return SettingModel(isBeanShell = true, isSilent = justActiveSettings, settings = scriptSplit, originally = scriptContent)
            }
            (script.startsWith("#!DeviceConfig")) -> {
                val configSectionReader = ConfigValueReader(script).getDeviceConfigSection()

                if(App.preferencesManager.isProtectConfig){
                    // With protection on, a missing header block counts as a missing password.
                    // getString can also throw IllegalArgumentException for a badly quoted pass,
                    // and parse does not catch it.
                    val inputPass: String? = configSectionReader?.getString("pass")

                    if(inputPass == null || inputPass.isEmpty()){
                        App.addConfiguringFinishState(SettingResult("parser", LogLevel.ERROR, "An empty password is specified or there is no password parameter!", 0))
                        AppLog.logError("[Parser]: An empty password is specified or there is no password parameter!")
                        return null
                    }

                    if(inputPass != App.preferencesManager.protectConfigPass){
                        App.addConfiguringFinishState(SettingResult("parser", LogLevel.ERROR, "The settings password is incorrect! \"$inputPass\"", 0))
                        AppLog.logError("[Parser]: The settings password is incorrect!")
                        return null
                    }
                }

                val deviceConfigSectionContent: String = configSectionReader?.getContent() ?: ""
                val scriptContent = script
                    .replace("#!DeviceConfig$deviceConfigSectionContent", "")

                // Statements without a quote lose all whitespace and `//` comments. Otherwise only
                // the text up to and including the first quote is cleaned, and the rest is kept as
                // written plus a newline. Example: ` wifi.ssid = "My Net"` becomes `wifi.ssid="My
                // Net"` followed by a newline.
                val lines = scriptContent.split(";").filter { it.isNotBlank() }.map {
                    val q = it.indexOf("\"")
                    if(q == -1) {
                        val s = "//[^\\n]*|\\s".toRegex()
                        s.replace(it, "")
                    } else {
                        val after = it.substring(q + 1..(if(it.lastIndex == -1) it.length else it.lastIndex))
                        val before = it.substring(0..q)
                        val s = "//[^\\n]*|\\s".toRegex()
                        s.replace(before, "") + (after + "\n")
                    }
                }.toMutableList()
                lines.removeIf { it.isEmpty() || it.startsWith("//") }

                if (lines.isNotEmpty()) {
                    // With a header block, network defaults to false, and exectime and timeafter
                    // default to 0. isSilent comes from silent, possibly null, rather than from
                    // justActiveSettings, and eula=true also sets the license flags.
                    return if(configSectionReader != null){
                        val network = configSectionReader.getBoolean("network") ?: false
                        val execTime = configSectionReader.getLong("exectime")
                        val timeAfter = configSectionReader.getLong("timeafter") ?: 0

                        val isSilentMode = configSectionReader.getBoolean("silent")

                        if (configSectionReader.getBoolean("eula") == true) {
                            App.preferencesManager.licenseState = true
                            App.preferencesManager.disableFunction = false
                        }

                        SettingModel(
                            network,
                            execTime ?: 0,
                            timeAfter,
                            isBeanShell = false,
                            isSilent = isSilentMode,
                            settings = lines,
                            originally = script
                        )
                    }else{
                        // Without a header block no options are read, and the caller's
                        // justActiveSettings decides silence.
                        SettingModel(
                            isSilent = justActiveSettings,
                            settings = lines,
                            originally = script
                        )
                    }
                } else {
                    // A script whose statements are all blank or comments is rejected.
                    App.addConfiguringFinishState(SettingResult("parser", LogLevel.ERROR, "The settings block cannot be empty!", 0))
                    return null
                }
            }
            else -> throw RuntimeException("[Parser]: script not contains settings")
        }
    }
}
