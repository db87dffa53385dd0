/*
 * Reads and writes the configurator's settings as one JSON document whose single top-level key is
 * "configurator", and the whole text may be encrypted with CryptoUtil. Export takes each value
 * from the UIViewModel when one is passed and its value is non-null, otherwise from
 * PreferencesManager, then builds nested JSON objects and writes them to a file. File import first
 * resolves the path, then parseFile turns the text into an AppSettings whose missing keys stay
 * null. The AppSettings overload then applies each non-null value either to the view model or,
 * when none is given, straight to preferences, never to both.
 */
package rs.device.configurator.utils

import app.state.AppSettings
import app.util.AppLog
import app.util.CryptoUtil
import rs.device.configurator.App
import rs.device.configurator.preferences.PreferencesManager
import rs.device.configurator.ui.viewmodel.UIViewModel

import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.PrintWriter

import org.json.JSONObject
import org.json.JSONTokener

class AppSettingParser(private val preferencesManager: PreferencesManager) {

    /**
     * JSONObject.get throws JSONException for a missing key, and this turns that into null. A key
     * stored as JSON null returns JSONObject.NULL rather than Kotlin null, which is why the nested
     * objects below are checked with isNull first.
     */
    private fun getValue(root: JSONObject, name: String): Any? =
        try {
            root.get(name)
        } catch (_: Exception) {
            null
        }

    private fun parseFile(data: String): AppSettings? {
        try {
            var root: JSONObject
            try {
                // nextValue returns a JSONObject only for text that opens an object. Otherwise,
                // for example when it yields a bare string, the cast throws ClassCastException,
                // and the same text is decrypted and parsed again.
                root = JSONTokener(data).nextValue() as JSONObject
            } catch (e: ClassCastException) {
                // Not plain JSON: the file content is encrypted
                root = JSONTokener(CryptoUtil.decrypt(data)).nextValue() as JSONObject
            }
            // getJSONObject throws when "configurator" is absent, so such a file makes the whole
            // parse return null.
            val obj = root.getJSONObject("configurator")
            val appSettings =  AppSettings()
            // Each cast accepts only null or the exact JSON type. For example, "autoImport":
            // "true" is a String, and the ClassCastException aborts the entire parse to null
            // rather than skipping this one field.
            appSettings.autoImport = getValue(obj, "autoImport") as Boolean?
            appSettings.removeFileSetting = getValue(obj, "removeFileSetting") as Boolean?
            appSettings.silentSetting = getValue(obj, "silentSetting") as Boolean?
            appSettings.backgroundConfiguring = getValue(obj, "backgroundConfiguring") as Boolean?
            appSettings.cryptAppSettingFile = getValue(obj, "cryptAppSettingFile") as Boolean?

            if (!obj.isNull("settingPassword")) {
                // usePassword is read only when a password string is present, so a block without a
                // password leaves both fields null.
                val settingPasswordObject = getValue(obj, "settingPassword") as JSONObject
                val password = getValue(settingPasswordObject, "password") as String?
                if (password != null) {
                    appSettings.settingUsePassword = getValue(
                        settingPasswordObject,
                        "usePassword"
                    ) as Boolean?
                    appSettings.settingPassword = password
                }
            }
            if (!obj.isNull("cryptStateSetting")) {
                // State and key are copied only as a pair, with a non-empty key. A file holding
                // "cryptStateSetting": true and an empty "cryptKeySetting" leaves both null.
                val cryptState = getValue(obj, "cryptStateSetting") as Boolean?
                val key = getValue(obj, "cryptKeySetting") as String?
                if (cryptState != null && key != null && key.isNotEmpty()) {
                    appSettings.cryptState = cryptState
                    appSettings.cryptKey = key
                }
            }
            if (!obj.isNull("appPassword")) {
                val appPasswordObject = getValue(obj, "appPassword") as JSONObject
                // Same rule as the setting password: without a password string, appUsePassword is
                // left null too.
                val password = getValue(appPasswordObject, "password") as String?
                if (password != null) {
                    appSettings.appUsePassword = getValue(appPasswordObject, "usePassword") as Boolean?
                    appSettings.appPassword = password
                }
            }
            if (!obj.isNull("serverSettings")) {
                val serverObj = getValue(obj, "serverSettings") as JSONObject
                // org.json stores whole numbers within Int range as Integer, so a value like 30
                // works. A fractional or larger number comes back as another Number type, the cast
                // fails, and the whole parse fails.
                appSettings.serverTimeout = getValue(serverObj, "serverCheckTimeout") as Int?
                if (!serverObj.isNull("http")) {
                    val httpObj = getValue(serverObj, "http") as JSONObject
                    appSettings.httpUseServer = getValue(httpObj, "useServer") as Boolean?
                    appSettings.httpAddress = getValue(httpObj, "address") as String?
                }
                if (!serverObj.isNull("ftp")) {
                    val ftpObj = getValue(serverObj, "ftp") as JSONObject
                    val address = getValue(ftpObj, "address") as String?
                    appSettings.ftpUseServer = if(address != null) {
                        getValue(ftpObj, "useServer") as Boolean?
                    } else {
                        null
                    }
                    appSettings.ftpAddress = address
                    appSettings.ftpUser = getValue(ftpObj, "user") as String?
                    appSettings.ftpPassword = getValue(ftpObj, "password") as String?
                }
            }
            return appSettings
        } catch (e: Exception) {
            // Any parse, decrypt or cast failure ends here with a null result, and the file import
            // then applies nothing.
            e.printStackTrace()
        }
        return null
    }

    /**
     * Writes every setting, including null ones taken from the view model fallbacks, under the
     * same key names that parseFile reads back.
     */
    fun exportConfiguratorSettings(settingPath: String, viewModel: UIViewModel? = null) {
        val settingFile = File(settingPath)
        // Each `?:` falls back to the stored preference when viewModel is null or its current
        // value is null.
        val autoImport = viewModel?.autoImportState?.value ?: preferencesManager.isAutoImportSetting
        val silentSetting = viewModel?.silentConfigure?.value ?: preferencesManager.isSilentConfiguring
        val deleteTempFiles = viewModel?.deleteTempFiles?.value ?: preferencesManager.isDeleteTempFile
        val settingUsePassword = viewModel?.protectSettingFile?.value ?: preferencesManager.isProtectConfig
        val settingPassword = viewModel?.protectPassword?.value ?: preferencesManager.protectConfigPass
        val appUsePassword = viewModel?.lockAppByPass?.value ?: preferencesManager.isLockAppByPass
        val appPassword = viewModel?.lockAppPassword?.value ?: preferencesManager.lockAppByPassPassword
        val serverTimeout = viewModel?.serverSyncInterval?.value ?: preferencesManager.checkServerInterval
        val httpUseServer = viewModel?.useHttpServerState?.value ?: preferencesManager.isUseHttpServer
        val httpServer = viewModel?.serverHttpAddress?.value ?: preferencesManager.httpServer
        val ftpUseServer = viewModel?.useFtpServerState?.value ?: preferencesManager.isUseFtpServer
        val ftpServer = viewModel?.serverFtpAddress?.value ?: preferencesManager.ftpServer
        // User and password come from one ftpUser object, each falling back to the preference
        // object separately.
        val ftpUser = viewModel?.ftpUser?.value?.user ?: preferencesManager.ftpUser.user
        val ftpPassword = viewModel?.ftpUser?.value?.password ?: preferencesManager.ftpUser.password
        val cryptKey = viewModel?.cryptPassword?.value ?: preferencesManager.cryptFileConfigKey
        val cryptState = viewModel?.cryptSettingFile?.value ?: preferencesManager.isCryptFileConfig
        val cryptAppSetting = viewModel?.cryptAppSetting?.value ?: preferencesManager.isCryptAppFileSetting
        val backgroundConfiguring = viewModel?.backgroundConfigure?.value ?: preferencesManager.isBackgroundConfiguring

        val rootNode = JSONObject()
        val configuratorNode = JSONObject()
        configuratorNode.put("autoImport", autoImport)
        configuratorNode.put("silentSetting", silentSetting)
        // The temp-file flag is stored under "removeFileSetting", the name parseFile reads, not
        // under its own variable name.
        configuratorNode.put("removeFileSetting", deleteTempFiles)
        // The crypt key sits at the configurator level next to cryptStateSetting, not in a nested
        // object, which matches how parseFile reads the pair.
        configuratorNode.put("cryptKeySetting", cryptKey)
        configuratorNode.put("cryptStateSetting", cryptState)
        configuratorNode.put("backgroundConfiguring", backgroundConfiguring)
        configuratorNode.put("cryptAppSettingFile", cryptAppSetting)

        val settingPasswordNode = JSONObject()
        settingPasswordNode.put("usePassword", settingUsePassword)
        settingPasswordNode.put("password", settingPassword)
        configuratorNode.put("settingPassword", settingPasswordNode)

        val appPasswordNode = JSONObject()
        appPasswordNode.put("usePassword", appUsePassword)
        appPasswordNode.put("password", appPassword)
        configuratorNode.put("appPassword", appPasswordNode)

        val serversNode = JSONObject()
        serversNode.put("serverCheckTimeout", serverTimeout)
        val httpNode = JSONObject()
        httpNode.put("useServer", httpUseServer)
        httpNode.put("address", httpServer)
        val ftpNode = JSONObject()
        ftpNode.put("useServer", ftpUseServer)
        ftpNode.put("address", ftpServer)
        ftpNode.put("user", ftpUser)
        ftpNode.put("password", ftpPassword)
        serversNode.put("http", httpNode)
        serversNode.put("ftp", ftpNode)
        configuratorNode.put("serverSettings", serversNode)

        rootNode.put("configurator", configuratorNode)

        // org.json escapes "/" as "\/". Undoing that keeps addresses readable, and the result is
        // still valid JSON, since "/" needs no escape.
        val data = rootNode.toString().replace("\\/", "/").trim()
        try {
            // Creates missing parent directories so FileWriter can create the file. FileWriter
            // replaces any existing content.
            File(settingFile.parent).mkdirs()
            val writer = PrintWriter(FileWriter(settingFile))
            writer.use {
                // When encrypted, the written text is no longer a JSON object, which is exactly
                // what the ClassCastException branch in parseFile detects on reading.
                it.write(if (cryptAppSetting) CryptoUtil.encrypt(data) else data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Without a view model, values go straight into preferences and the server state may be
     * started or stopped. With a view model, only its setters are called. String values that are
     * empty are skipped, just like nulls.
     */
    fun importConfiguratorSettings(settings: AppSettings, viewModel: UIViewModel? = null) {
        AppLog.logInfo("[Setting]: import setting app. UI state ${viewModel != null}")
        val autoImport = settings.autoImport
        val deleteTempFiles = settings.removeFileSetting
        val silentSetting = settings.silentSetting
        val backgroundConfiguring = settings.backgroundConfiguring
        val settingUsePassword = settings.settingUsePassword
        val settingPassword = settings.settingPassword
        val cryptState = settings.cryptState
        val cryptPassword = settings.cryptKey
        val httpUseServer = settings.httpUseServer
        val httpAddress = settings.httpAddress
        val ftpUseServer = settings.ftpUseServer
        val ftpAddress = settings.ftpAddress
        val ftpUser = settings.ftpUser
        val ftpPassword = settings.ftpPassword
        val serverTimeout = settings.serverTimeout
        val appUsePassword = settings.appUsePassword
        val appPassword = settings.appPassword
        val cryptAppFileSetting = settings.cryptAppSettingFile

        autoImport?.let {
            AppLog.logInfo("[Master]: import key autoImport: $it")
            viewModel?.setAutoImport(it)
            if (viewModel == null) {
                preferencesManager.isAutoImportSetting = it
            }
        }
        deleteTempFiles?.let {
            AppLog.logInfo("[Master]: import key deleteTempFiles: $it")
            viewModel?.setDeleteTempFiles(it)
            if (viewModel == null) {
                preferencesManager.isDeleteTempFile = it
            }
        }
        silentSetting?.let {
            AppLog.logInfo("[Master]: import key silentSetting: $it")
            viewModel?.setSilentConfigure(it)
            if (viewModel == null) {
                preferencesManager.isSilentConfiguring = it
            }
        }
        backgroundConfiguring?.let {
            AppLog.logInfo("[Master]: import key backgroundConfiguring: $it")
            viewModel?.setBackgroundConfigure(it)
            if (viewModel == null) {
                preferencesManager.isBackgroundConfiguring = it
            }
        }

        // Flag and password are applied independently. A file may turn protection on while an
        // empty password leaves the stored one unchanged.
        settingUsePassword?.let {
            AppLog.logInfo("[Master]: import key lockSettingByPassword: $it")
            viewModel?.setProtectSettingFile(it)
            if (viewModel == null) {
                preferencesManager.setProtectFileConfig(it)
            }
        }
        settingPassword?.let {
            if (it.isNotEmpty()) {
                AppLog.logInfo("[Master]: import key lockSettingPassword")
                viewModel?.setProtectPassword(it)
                if (viewModel == null) {
                    preferencesManager.setProtectFileConfigPass(it)
                }
            }
        }
        cryptState?.let {
            AppLog.logInfo("[Master]: import key cryptFileStateSetting: $it")
            viewModel?.setCryptSettingFile(it)
            if (viewModel == null) {
                preferencesManager.isCryptFileConfig = it
            }
        }
        cryptPassword?.let {
            if (it.isNotEmpty()) {
                AppLog.logInfo("[Master]: import key cryptFileSetting")
                viewModel?.setCryptPassword(it)
                if (viewModel == null) {
                    preferencesManager.setCryptFileKey(it)
                }
            }
        }
        // HTTP settings need both the flag and the address, and the address may be empty. Without
        // a view model, the server is also started or stopped right away.
        if (httpUseServer != null && httpAddress != null) {
            viewModel?.let { model ->
                model.setHttpServer(httpAddress)
                model.setUseHttpServer(httpUseServer)
            } ?: run {
                preferencesManager.setHttpServerAddress(httpAddress)
                preferencesManager.isUseHttpServer = httpUseServer
                if (httpUseServer) {
                    // The second argument is false here and true in the FTP branch below.
                    App.startServerSettings(true, false)
                } else {
                    App.stopServerSettings()
                }
            }
        }
        // Unlike HTTP, the FTP address must also be non-empty. Because this block runs after the
        // HTTP one, when both apply without a view model the FTP start or stop call comes last.
        // For example, HTTP on and FTP off runs startServerSettings and then stopServerSettings.
        if (ftpUseServer != null && ftpAddress != null && ftpAddress.isNotEmpty()) {
            viewModel?.let { model ->
                model.setFtpServer(ftpAddress)
                model.setUseFtpServer(ftpUseServer)
            } ?: run {
                preferencesManager.setFtpServerAddress(ftpAddress)
                preferencesManager.isUseFtpServer = ftpUseServer
                if (ftpUseServer) {
                    App.startServerSettings(true, true)
                } else {
                    App.stopServerSettings()
                }
            }
        }
        // Stored as read. parseFile has already guaranteed it is an Int.
        serverTimeout?.let {
            AppLog.logInfo("[Master]: import key serverTimeout: $it")
            viewModel?.setServerSyncInterval(it)
            if (viewModel == null) {
                preferencesManager.checkServerInterval = it
            }
        }
        appUsePassword?.let {
            AppLog.logInfo("[Master]: import key useAppPassword: $it")
            viewModel?.setAppLockByPassword(it)
            if (viewModel == null) {
                preferencesManager.isLockAppByPass = it
            }
        }
        appPassword?.let {
            if (it.isNotEmpty()) {
                AppLog.logInfo("[Master]: import key appPassword")
                viewModel?.setAppLockPassword(it)
                if (viewModel == null) {
                    preferencesManager.lockAppByPassPassword = it
                }
            }
        }
        // Applied last, so it affects the next export, not the file that was just read.
        cryptAppFileSetting?.let {
            AppLog.logInfo("[Master]: import key cryptAppSetting: $it")
            viewModel?.setCryptAppSetting(it)
            if (viewModel == null) {
                preferencesManager.setCryptAppFileConfig(it)
            }
        }
    }

    /**
     * Loads a settings file and applies it through parseFile and the AppSettings overload. A
     * missing file does nothing.
     */
    fun importConfiguratorSettings(settingPath: String, viewModel: UIViewModel? = null) {
        val settingFile: File
        // Paths containing "/mediacard/" are rebased onto the device's mounted card, using the
        // first occurrence only.
        if (settingPath.contains("/mediacard/")) {
            // Resolve the path relative to the mounted card
            val cardPathRange = (settingPath.indexOf("/mediacard/") + "/mediacard/".length).until(settingPath.length)
            settingFile = File(
                App.device.mountedCard,
                settingPath.substring(cardPathRange)
            )
        } else {
            settingFile = File(settingPath)
        }

        if (settingFile.exists()) {
            val inputFile = FileInputStream(settingFile)
            // The bytes are decoded as UTF-8 and the stream is closed by use.
            val data = inputFile.use { it.readBytes() }.decodeToString()
            val appSettings = parseFile(data)
            // Checks the deletion flag as it stands before this import is applied. The file is
            // deleted even when parsing failed.
            if (preferencesManager.isDeleteTempFile) {
                settingFile.delete()
            }
            // A null parse result applies nothing, and preferences and the view model stay
            // unchanged.
            appSettings?.let {
                importConfiguratorSettings(it, viewModel)
            }
        }
    }
}
