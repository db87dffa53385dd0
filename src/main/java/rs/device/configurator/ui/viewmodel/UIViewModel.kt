package rs.device.configurator.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.state.AppSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import rs.device.configurator.App
import rs.device.configurator.ui.entity.FtpUser
import rs.device.configurator.utils.AppSettingParser
import java.io.File

/** Progress of a backup sent to another device: the setting area being copied, and how far. */
data class BackupServerStage(val settingName: String = "", val current: Int = 0, val size: Int = 0)

/**
 * State of the main screen's settings. Every value is read from [App.preferencesManager] and each
 * setter stores it there, so a change is shown again after a restart. Settings pushed by
 * `master.setsettings` / `master.import` ([App.updateUi], [App.updateUiFromFile]) are applied here.
 */
class UIViewModel : ViewModel() {
    private val preferences = App.preferencesManager

    private val _autoImportState = MutableStateFlow(preferences.isAutoImportSetting)
    val autoImportState: StateFlow<Boolean> = _autoImportState.asStateFlow()
    private val _deleteTempFiles = MutableStateFlow(preferences.isDeleteTempFile)
    val deleteTempFiles: StateFlow<Boolean> = _deleteTempFiles.asStateFlow()
    private val _silentConfigure = MutableStateFlow(preferences.isSilentConfiguring)
    val silentConfigure: StateFlow<Boolean> = _silentConfigure.asStateFlow()
    private val _backgroundConfigure = MutableStateFlow(preferences.isBackgroundConfiguring)
    val backgroundConfigure: StateFlow<Boolean> = _backgroundConfigure.asStateFlow()

    private val _protectSettingFile = MutableStateFlow(preferences.isProtectConfig)
    val protectSettingFile: StateFlow<Boolean> = _protectSettingFile.asStateFlow()
    private val _protectPassword = MutableStateFlow(preferences.protectConfigPass)
    val protectPassword: StateFlow<String> = _protectPassword.asStateFlow()
    private val _cryptSettingFile = MutableStateFlow(preferences.isCryptFileConfig)
    val cryptSettingFile: StateFlow<Boolean> = _cryptSettingFile.asStateFlow()
    private val _cryptPassword = MutableStateFlow(preferences.cryptFileConfigKey)
    val cryptPassword: StateFlow<String> = _cryptPassword.asStateFlow()
    private val _cryptAppSetting = MutableStateFlow(preferences.isCryptAppFileSetting)
    val cryptAppSetting: StateFlow<Boolean> = _cryptAppSetting.asStateFlow()
    private val _lockAppByPass = MutableStateFlow(preferences.isLockAppByPass)
    val lockAppByPass: StateFlow<Boolean> = _lockAppByPass.asStateFlow()
    private val _lockAppPassword = MutableStateFlow(preferences.lockAppByPassPassword)
    val lockAppPassword: StateFlow<String> = _lockAppPassword.asStateFlow()

    private val _useHttpServerState = MutableStateFlow(preferences.isUseHttpServer)
    val useHttpServerState: StateFlow<Boolean> = _useHttpServerState.asStateFlow()
    private val _useFtpServerState = MutableStateFlow(preferences.isUseFtpServer)
    val useFtpServerState: StateFlow<Boolean> = _useFtpServerState.asStateFlow()
    private val _serverHttpAddress = MutableStateFlow(preferences.httpServer)
    val serverHttpAddress: StateFlow<String> = _serverHttpAddress.asStateFlow()
    private val _serverFtpAddress = MutableStateFlow(preferences.ftpServer)
    val serverFtpAddress: StateFlow<String> = _serverFtpAddress.asStateFlow()
    private val _ftpUser = MutableStateFlow(preferences.ftpUser)
    val ftpUser: StateFlow<FtpUser> = _ftpUser.asStateFlow()
    private val _serverSyncInterval = MutableStateFlow(preferences.checkServerInterval)
    val serverSyncInterval: StateFlow<Int> = _serverSyncInterval.asStateFlow()

    private val _backupServerStaging = MutableStateFlow(BackupServerStage())
    val backupServerStaging: StateFlow<BackupServerStage> = _backupServerStaging.asStateFlow()

    private val _scanCameraSetting = MutableLiveData(false)
    val scanCameraSetting: LiveData<Boolean> = _scanCameraSetting

    private val updateUiObserver = Observer<AppSettings?> { settings ->
        settings?.let {
            AppSettingParser(preferences).importConfiguratorSettings(it, this)
            App.setUpdateUi(null)
        }
    }
    private val updateUiFromFileObserver = Observer<File?> { file ->
        file?.let {
            AppSettingParser(preferences).importConfiguratorSettings(it.absolutePath, this)
            App.setUpdateUiFromFile(null)
        }
    }

    init {
        App.updateUi.observeForever(updateUiObserver)
        App.updateUiFromFile.observeForever(updateUiFromFileObserver)
    }

    override fun onCleared() {
        App.updateUi.removeObserver(updateUiObserver)
        App.updateUiFromFile.removeObserver(updateUiFromFileObserver)
    }

    fun setAutoImport(state: Boolean) {
        preferences.isAutoImportSetting = state
        _autoImportState.value = state
    }

    fun setDeleteTempFiles(state: Boolean) {
        preferences.isDeleteTempFile = state
        _deleteTempFiles.value = state
    }

    fun setSilentConfigure(state: Boolean) {
        preferences.isSilentConfiguring = state
        _silentConfigure.value = state
    }

    fun setBackgroundConfigure(state: Boolean) {
        preferences.isBackgroundConfiguring = state
        _backgroundConfigure.value = state
    }

    fun setProtectSettingFile(state: Boolean) {
        preferences.setProtectFileConfig(state)
        _protectSettingFile.value = state
    }

    fun setProtectPassword(password: String) {
        preferences.setProtectFileConfigPass(password)
        _protectPassword.value = password
    }

    fun setCryptSettingFile(state: Boolean) {
        preferences.isCryptFileConfig = state
        _cryptSettingFile.value = state
    }

    fun setCryptPassword(key: String) {
        preferences.setCryptFileKey(key)
        _cryptPassword.value = key
    }

    fun setCryptAppSetting(state: Boolean) {
        preferences.setCryptAppFileConfig(state)
        _cryptAppSetting.value = state
    }

    fun setAppLockByPassword(state: Boolean) {
        preferences.isLockAppByPass = state
        _lockAppByPass.value = state
    }

    fun setAppLockPassword(password: String) {
        preferences.lockAppByPassPassword = password
        _lockAppPassword.value = password
    }

    fun setHttpServer(address: String) {
        preferences.setHttpServerAddress(address)
        _serverHttpAddress.value = address
    }

    fun setFtpServer(address: String) {
        preferences.setFtpServerAddress(address)
        _serverFtpAddress.value = address
    }

    fun setFtpLogin(user: FtpUser) {
        preferences.ftpUser = user
        _ftpUser.value = user
    }

    /** Turns polling of the HTTP server on or off (it stops only if the FTP server is not in use). */
    fun setUseHttpServer(state: Boolean) {
        preferences.isUseHttpServer = state
        _useHttpServerState.value = state
        if (state) App.startServerSettings(true, false)
        else if (!preferences.isUseFtpServer) App.stopServerSettings()
    }

    /** Turns polling of the FTP server on or off (it stops only if the HTTP server is not in use). */
    fun setUseFtpServer(state: Boolean) {
        preferences.isUseFtpServer = state
        _useFtpServerState.value = state
        if (state) App.startServerSettings(true, true)
        else if (!preferences.isUseHttpServer) App.stopServerSettings()
    }

    fun setServerSyncInterval(minutes: Int) {
        preferences.checkServerInterval = minutes
        _serverSyncInterval.value = minutes
    }

    fun setScanCameraSetting(state: Boolean) {
        _scanCameraSetting.value = state
    }
}
