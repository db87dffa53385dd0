package rs.device.configurator.preferences

import android.content.Context
import rs.device.configurator.ui.entity.FtpUser
import java.util.UUID

/** The app's stored settings, over SharedPreferences. */
class PreferencesManager(context: Context) {

    companion object {
        const val DELETE_TEMP_FILES_CONST = "delete_temp_files"
        const val MOUNT_SD_CARD_CONST = "mount_sd_card"
        private const val AUTO_IMPORT = "auto_import"
        private const val SILENT_CONFIGURING = "silent_configuring"
        private const val BACKGROUND_CONFIGURING = "background_configuring"
        private const val PROTECT_CONFIG = "protect_config"
        private const val PROTECT_CONFIG_PASS = "protect_config_pass"
        private const val CRYPT_FILE_CONFIG = "crypt_file_config"
        private const val CRYPT_FILE_KEY = "crypt_file_key"
        private const val CRYPT_APP_FILE = "crypt_app_file"
        private const val LOCK_APP = "lock_app"
        private const val LOCK_APP_PASS = "lock_app_pass"
        private const val SERVER_INTERVAL = "server_interval"
        private const val USE_HTTP_SERVER = "use_http_server"
        private const val USE_FTP_SERVER = "use_ftp_server"
        private const val HTTP_SERVER = "http_server"
        private const val FTP_SERVER = "ftp_server"
        private const val FTP_USER = "ftp_user"
        private const val FTP_PASSWORD = "ftp_password"
        private const val FTP_AUTH = "ftp_auth"
        private const val VERIFY_DEVICE = "verify_device"
        private const val VERIFY_SERVER = "verify_server"
        private const val FIRST_START = "first_start"
        private const val DEMO_TIME = "demo_time"
        private const val DEMO_UUID = "demo_uuid"
        private const val DISABLE_FUNCTION = "disable_function"
        private const val LICENSE_ACCEPT = "license_accept"
    }

    private val prefs = context.getSharedPreferences("rs_master_preferences", Context.MODE_PRIVATE)

    private fun bool(key: String, default: Boolean = false) = prefs.getBoolean(key, default)
    private fun put(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    private fun string(key: String) = prefs.getString(key, "") ?: ""
    private fun put(key: String, value: String) = prefs.edit().putString(key, value).apply()

    var isAutoImportSetting: Boolean
        get() = bool(AUTO_IMPORT, true)
        set(value) = put(AUTO_IMPORT, value)
    var isDeleteTempFile: Boolean
        get() = bool(DELETE_TEMP_FILES_CONST)
        set(value) = put(DELETE_TEMP_FILES_CONST, value)
    var isMountSDCard: Boolean
        get() = bool(MOUNT_SD_CARD_CONST)
        set(value) = put(MOUNT_SD_CARD_CONST, value)
    var isSilentConfiguring: Boolean
        get() = bool(SILENT_CONFIGURING)
        set(value) = put(SILENT_CONFIGURING, value)
    var isBackgroundConfiguring: Boolean
        get() = bool(BACKGROUND_CONFIGURING)
        set(value) = put(BACKGROUND_CONFIGURING, value)

    val isProtectConfig: Boolean get() = bool(PROTECT_CONFIG)
    fun setProtectFileConfig(state: Boolean) = put(PROTECT_CONFIG, state)
    val protectConfigPass: String get() = string(PROTECT_CONFIG_PASS)
    fun setProtectFileConfigPass(pass: String) = put(PROTECT_CONFIG_PASS, pass)

    var isCryptFileConfig: Boolean
        get() = bool(CRYPT_FILE_CONFIG)
        set(value) = put(CRYPT_FILE_CONFIG, value)
    val cryptFileConfigKey: String get() = string(CRYPT_FILE_KEY)
    fun setCryptFileKey(key: String) = put(CRYPT_FILE_KEY, key)
    val isCryptAppFileSetting: Boolean get() = bool(CRYPT_APP_FILE)
    fun setCryptAppFileConfig(state: Boolean) = put(CRYPT_APP_FILE, state)

    var isLockAppByPass: Boolean
        get() = bool(LOCK_APP)
        set(value) = put(LOCK_APP, value)
    var lockAppByPassPassword: String
        get() = string(LOCK_APP_PASS)
        set(value) = put(LOCK_APP_PASS, value)

    var checkServerInterval: Int
        get() = prefs.getInt(SERVER_INTERVAL, 15)
        set(value) = prefs.edit().putInt(SERVER_INTERVAL, value).apply()
    var isUseHttpServer: Boolean
        get() = bool(USE_HTTP_SERVER)
        set(value) = put(USE_HTTP_SERVER, value)
    var isUseFtpServer: Boolean
        get() = bool(USE_FTP_SERVER)
        set(value) = put(USE_FTP_SERVER, value)
    val httpServer: String get() = string(HTTP_SERVER)
    fun setHttpServerAddress(address: String) = put(HTTP_SERVER, address)
    val ftpServer: String get() = string(FTP_SERVER)
    fun setFtpServerAddress(address: String) = put(FTP_SERVER, address)
    var ftpUser: FtpUser
        get() = FtpUser(string(FTP_USER), string(FTP_PASSWORD), bool(FTP_AUTH))
        set(value) = prefs.edit().putString(FTP_USER, value.user).putString(FTP_PASSWORD, value.password)
            .putBoolean(FTP_AUTH, value.isAuth).apply()

    var isVerifyDevice: Boolean
        get() = bool(VERIFY_DEVICE)
        set(value) = put(VERIFY_DEVICE, value)
    /** Address of the verification (licence) server; by default on this machine. */
    var verifyServer: String
        get() = prefs.getString(VERIFY_SERVER, "http://localhost:8480/verify") ?: ""
        set(value) = put(VERIFY_SERVER, value)
    var isFirstStartApp: Boolean
        get() = bool(FIRST_START, true)
        set(value) = put(FIRST_START, value)

    /** The demo runs while the device is not verified. */
    val getDemoState: Boolean get() = !isVerifyDevice
    var currentDemoTime: Long
        get() = prefs.getLong(DEMO_TIME, 0L)
        set(value) = prefs.edit().putLong(DEMO_TIME, value).apply()
    val getCurrentDemoTime: Long get() = currentDemoTime
    val getDemoUuid: String
        get() = string(DEMO_UUID).ifEmpty { UUID.randomUUID().toString().also { put(DEMO_UUID, it) } }

    var isFunctionDisabled: Boolean
        get() = bool(DISABLE_FUNCTION)
        set(value) = put(DISABLE_FUNCTION, value)
    var isDisableFunction: Boolean by this::isFunctionDisabled
    @set:JvmName("storeDisableFunction")
    @get:JvmName("loadDisableFunction")
    var disableFunction: Boolean by this::isFunctionDisabled

    fun isLicenseAccept(): Boolean = bool(LICENSE_ACCEPT)
    fun setLicenseState(state: Boolean) = put(LICENSE_ACCEPT, state)
    @set:JvmName("storeLicenseState")
    @get:JvmName("loadLicenseState")
    var licenseState: Boolean
        get() = isLicenseAccept()
        set(value) = setLicenseState(value)
}
