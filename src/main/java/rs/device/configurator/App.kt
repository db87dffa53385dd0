/*
 * Runs the configurator application: on start it builds the Device wrapper, starts a foreground
 * service, watches the RS folder on external storage, registers broadcast receivers, starts a
 * settings queue and can poll a settings server. Settings text, files from the folder or generated
 * command lists go through prepareSetting into a SettingModel, then applySettings runs it at once,
 * shows it in ConfigureActivity or hands it to the SettingsQueue. The companion holds process-wide
 * state as StateFlow and LiveData: configuring progress, the report, certificate parts and demo
 * time. onCreate must run first, because it sets preferencesManager, currentDevice and
 * settingExecutor, which the companion functions use.
 */
package rs.device.configurator

import app.files.AsyncReceiver
import app.files.CertStageComparator
import app.files.CreatedFileObserver
import app.files.MeProvisionCoroutine
import app.files.PathFileObserver
import app.files.StartupCoroutine
import android.app.Application
import android.content.BroadcastReceiver
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.FileObserver
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.device.DeviceInfo
import app.install.QuarizaDevice
import app.prefs.PreferenceListener
import app.settings.FtpSettingsDownloader
import app.settings.SettingResult
import app.settings.SettingsApplier
import app.settings.SettingsQueue
import app.tempfiles.ConfigurableDevice
import app.util.AppLog
import app.util.CryptoUtil
import app.util.FileUtils
import app.util.JsonBundleUtils
import app.state.AppSettings
import app.state.ConfiguringStage
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Properties
import java.util.UUID
import javax.crypto.BadPaddingException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.time.TimeItem2
import org.bouncycastle.util.encoders.Base64
import org.bouncycastle.util.encoders.DecoderException
import org.json.JSONException
import org.json.JSONObject
import rs.device.configurator.entity.CertSetting
import rs.device.configurator.hardware.Device
import rs.device.configurator.library.Utils
import rs.device.configurator.preferences.PreferencesManager
import rs.device.configurator.settings.SettingDoneState
import rs.device.configurator.settings.parser.SettingModel
import rs.device.configurator.ui.ConfigureActivity
import rs.device.configurator.ui.DemoActivity
import settings.parser.SettingsParser

class App : Application(), ClipboardManager.OnPrimaryClipChangedListener, PreferenceListener {

    /**
     * The global and file receivers stay registered until release(); verifyReceiver is internal so
     * the verification code can unregister it once the device is verified.
     */
    private var globalReceiver: BroadcastReceiver = GlobalReceiver(this)
    private var fileReceiver: BroadcastReceiver = FileReceiver()
    internal var verifyReceiver: BroadcastReceiver = AsyncReceiver(this)


    private lateinit var globalFilter: IntentFilter
    private lateinit var fileFilter: IntentFilter
    private lateinit var verifyFilter: IntentFilter
    /**
     * Set in initDevice; inside this class the name means this property, not the companion's
     * device, so initDevice also copies it to currentDevice.
     */
    lateinit var device: Device

    /**
     * Built while the instance is constructed, using the companion's tempFolder; Q and later take
     * the File, older releases take the path string. A NoSuchMethodError leaves it null, so every
     * later use goes through a safe call.
     */
    private val fileObserver: FileObserver? = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            CreatedFileObserver(this, tempFolder)
        else
            PathFileObserver(this, tempFolder.absolutePath)
    } catch (e: NoSuchMethodError) {
        null
    }

    companion object {
        /**
         * Set by initDevice; the companion functions call it without checks, so calling them
         * before onCreate throws UninitializedPropertyAccessException.
         */
        lateinit var currentDevice: Device
        lateinit var deviceInfo: DeviceInfo
        lateinit var preferencesManager: PreferencesManager
        private var serverChecker: FtpSettingsDownloader? = null
        private var serverThread: Thread? = null
        /**
         * Guards checkDemo so only one demo countdown thread starts per process.
         */
        private var isDemoExecuting = false
        internal lateinit var settingExecutor: SettingsQueue


        /**
         * A null model only deletes the non-empty settingLocation. Otherwise a model with no
         * network condition, a timeCondition already reached and timeAfterCondition of zero or
         * less runs now. Any other model goes to settingExecutor. Running now means silent
         * execution, either BeanShell on the calling thread or a SettingsApplier on a new thread,
         * or else opening ConfigureActivity.
         */
        fun applySettings(
            context: Context,
            settingModel: SettingModel?,
            settingLocation: String? = null,
            isIgnoreDialog: Boolean? = false,
            isLocker: Boolean = false
        ) {
            if (settingModel != null) {
                // Any model text containing system.shutdown or system.reboot deletes its source
                // file first, whatever isDeleteTempFile says and even if the function is disabled
                // below.
                settingLocation?.let { location ->
                    val lowerCaseModel =
                        settingModel.settings.joinToString("").lowercase()
                    if (lowerCaseModel.contains("system.shutdown")
                        || lowerCaseModel.contains("system.reboot")
                    )
                        File(location).delete()
                }
                // When functions are disabled only a locker call goes through; everyone else gets
                // the license activity and nothing is applied or deleted.
                if (preferencesManager.isFunctionDisabled && !isLocker) {
                    currentDevice.startActivity(Intent().apply {
                        setClassName(
                            "rs.master.ui",
                            "rs.master.ui.ui.activity.LicenseActivity"
                        )
                    })
                    AppLog.logWarning("[Master]: function disabled!")
                } else {
                    settingModel.run {
                        val source = settings

                        AppLog.logInfo("[Setting]: Found settings: ${source.size} silence mode is ${isSilent}")
                        val currentTimeMillis = System.currentTimeMillis()
                        // Example: timeCondition 0 and timeAfterCondition 0 with networkCondition
                        // false run at once; a timeCondition one hour ahead sends the model to the
                        // queue.
                        if (!networkCondition && timeCondition <= currentTimeMillis && timeAfterCondition <= 0) {
                            if (isSilent == true) {
                                if (isBeanShell == true) {
                                    try {
                                        // Runs the raw source text, not the parsed list; failures
                                        // only print a stack trace.
                                        currentDevice.scriptExecutor.execute(originally)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                } else
                                    ContextCompat.getMainExecutor(context).execute {
                                        Thread(
                                            SettingsApplier(
                                                settingModel,
                                                currentDevice
                                            )
                                        ).start()
                                    }
                            } else {
                                val intent = Intent(context, ConfigureActivity::class.java)
                                if (isIgnoreDialog == true) {
                                    // CLEAR_TASK replaces any ConfigureActivity task already open,
                                    // so no earlier dialog stays on screen.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                } else
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                                // The cast throws ClassCastException unless the model's list is an
                                // ArrayList at runtime.
                                intent.putExtra("settings", source as ArrayList<String>)
                                if (isBeanShell == true)
                                    intent.putExtra("bshell", originally)
                                context.startActivity(intent)
                            }
                        } else
                            settingExecutor.enqueue(settingModel)

                    }
                    // Runs after both the immediate and the queued branch, so a queued model's
                    // file can be gone before the queue reaches it.
                    settingLocation?.let {
                        if (preferencesManager.isDeleteTempFile)
                            File(it).delete()
                    }
                }
            } else if (settingLocation?.isNotEmpty() == true)
                File(settingLocation).delete()

        }

        @Suppress("RedundantCompanionReference", "MemberVisibilityCanBePrivate")
        fun prepareSetting(setting: String, isSilence: Boolean = false): SettingModel? {
            val isSilentMode = isSilence || preferencesManager.isSilentConfiguring
            return try {
                val parser = SettingsParser()
                parser.parse(
                    setting,
                    preferencesManager.isCryptFileConfig,
                    isSilentMode
                ).also { settingModel ->
                    settingModel ?: run {
                        currentDevice.startActivity(Intent(
                            currentDevice.context,
                            ConfigureActivity::class.java
                        ).apply {
                            action = "rs.device.intent.ACTION_SHOW_DONE_SETTINGS"
                        })
                    }
                }
            } catch (e: BadPaddingException) {
                currentDevice.startActivity(Intent(
                    currentDevice.context,
                    ConfigureActivity::class.java
                ).apply {
                    action = "rs.device.intent.ACTION_SHOW_REPORT"
                    putExtra("report_name", "wrong AES key")
                    putExtra("report_desc", "wrong AES key")
                })
                null
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Builds the model straight from command lines, with no parsing or decryption; originally
         * is the lines joined with newlines, which is what the BeanShell path would run.
         */
        fun prepareSetting(setting: List<String>, isSilence: Boolean = false): SettingModel {
            val isSilentMode = isSilence || preferencesManager.isSilentConfiguring
            return SettingModel(
                isSilent = isSilentMode,
                settings = setting,
                originally = setting.joinToString("\n")
            )
        }

        /**
         * Holds incoming settings files; startWatchDir creates it if missing and fileViewer
         * resolves names against it.
         */
        val tempFolder = File(Environment.getExternalStorageDirectory(), "RS")

        var CONFIGURE_ACTION = "android.intent.CONFIGURE_DEVICE"
        val mdmKey = "android.app.extra.PROVISIONING_DEVICE_ADMIN_COMPONENT_NAME"


        /**
         * Parts of a certificate split into stages; LinkedHashSet keeps arrival order and drops a
         * part equal to one already held, so a duplicate does not count toward stageCount.
         */
        private val _certPartTemp = LinkedHashSet<CertSetting>()
        val certPartTemp: Set<CertSetting> = _certPartTemp

        private val _certData = MutableStateFlow(CertSetting())
        val certData = _certData.asStateFlow()

        private val _certFinish = MutableStateFlow("")


        /**
         * The first branch adds a part to a running set with the same id while the set is short of
         * the first part's stageCount; reaching that count triggers the write. The second branch
         * writes a one-stage certificate at once. The else branch starts a set, and also takes
         * parts that match neither branch. Example with stageCount 3: part 1 goes to else, parts 2
         * and 3 to the first branch, and part 3 makes size 3 and writes the file.
         */
        fun addCertData(cert: CertSetting) {
            // A null stageCount counts as 0 here, so size < 0 fails and such a part never enters
            // this branch.
            if ((_certPartTemp.isNotEmpty() && _certPartTemp.size < (_certPartTemp.first().stageCount
                    ?: 0))
                && _certPartTemp.first().id == cert.id
            ) {
                _certPartTemp.add(cert)
                _certData.value = cert
                if (_certPartTemp.size == (_certPartTemp.first().stageCount ?: -1)) {
                    val certParts = _certPartTemp.sortedWith(CertStageComparator())
                    if (certParts.isEmpty()) return

                    // the file is written once some part sits at its own stage position
                    if (certParts.withIndex().none { it.value.stage == it.index + 1 }) {
                        return
                    }

                    // The raw strings are joined in sorted order before one Base64 decode, so a
                    // part's raw text need not decode on its own.
                    val data = certParts.fold("") { acc, certSetting ->
                        acc + certSetting.raw
                    }

                    try {
                        // The file is written under RS on external storage using the name of the
                        // last part received.
                        File(Constants.EXTERNAL_STORAGE, "RS/${cert.name}")
                            .writeBytes(Base64.decode(data))
                        certDataFinish()
                    } catch (e: DecoderException) {
                        AppLog.logWarning("[Cert]: failed to add file ${cert.name}. File data not base64!")
                        // Only the part just received is dropped, so the set is one short again
                        // and a resent part can complete it.
                        _certPartTemp.remove(cert)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (_certPartTemp.isEmpty() && cert.stageCount == 1) {
                // certData is set first because certDataFinish reads its name before clearing it.
                _certData.value = cert
                try {
                    File(Constants.EXTERNAL_STORAGE, "RS/${cert.name}")
                        .writeBytes(Base64.decode(cert.raw))
                    certDataFinish()
                } catch (e: DecoderException) {
                    AppLog.logWarning("[Cert]: failed to add file ${cert.name}. File data not base64!")
                    _certPartTemp.remove(cert)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } else {
                _certPartTemp.add(cert)
                _certData.value = cert
            }
        }

        private val _isConfiguring = MutableStateFlow(false)
        private val _configuringStage = MutableStateFlow(ConfiguringStage(1, 1))
        /**
         * A plain list, not a flow; readers get a copy through configuringReport and it grows
         * until clearConfiguringReport.
         */
        private val _configuringReport = mutableListOf<SettingResult>()
        private val _configuringDone = MutableStateFlow(SettingDoneState(false, false))

        fun addConfiguringFinishState(state: SettingResult) {
            _configuringReport.add(state)
        }

        /**
         * Another name for currentDevice, so code outside the class can read or replace the shared
         * device.
         */
        var device: Device
            get() = currentDevice
            set(device) {
                currentDevice = device
            }


        val isConfiguring = _isConfiguring.asStateFlow()
        val configuringDone = _configuringDone.asStateFlow()
        val configuringStage = _configuringStage.asStateFlow()
        val configuringReport: List<SettingResult>
            get() = _configuringReport.toList()

        val certFinish = _certFinish.asStateFlow()

        private val _updateUiFromFile = MutableLiveData<File?>()
        val updateUiFromFile:LiveData<File?> = _updateUiFromFile

        fun setUpdateUiFromFile(setting: File?) {
            // postValue is used so any thread may call this; observers get the latest value on the
            // main thread, and quick repeated posts can merge into one.
            _updateUiFromFile.postValue(setting)
        }

        private val _updateUi = MutableLiveData<AppSettings?>()
        val updateUi:LiveData<AppSettings?> = _updateUi

        fun setUpdateUi(setting: AppSettings?) {
            _updateUi.postValue(setting)
        }

        /**
         * Order matters: the finished name is read from certData before certData is reset, then
         * the part set is emptied for the next certificate.
         */
        fun certDataFinish() {
            _certFinish.value = _certData.value.name ?: ""
            _certData.value = CertSetting()
            _certPartTemp.clear()
        }

        fun certFinishClear() {
            _certFinish.value = ""
        }

        fun setConfiguringDevice(isConfiguring: Boolean) {
            _isConfiguring.value = isConfiguring
        }

        fun setConfiguringDone(state: SettingDoneState) {
            _configuringDone.update { state }
        }

        fun setConfiguringStage(stage: ConfiguringStage) {
            _configuringStage.value = stage
        }



        fun clearConfiguringReport() {
            _configuringReport.clear()
        }


        /**
         * Holds -1 until the demo thread in checkDemo publishes elapsed milliseconds.
         */
        private val _demoTime = MutableStateFlow(-1L)
        val demoTime = _demoTime.asStateFlow()

        fun setDemoTime(time: Long) {
            _demoTime.value = time
        }

        fun getDemoTime(): Long = _demoTime.value

        /**
         * Failures are logged, not thrown, so a script error does not reach the caller.
         */
        fun executeBShell(script: String) {
            try {
                currentDevice.scriptExecutor.execute(script)
            } catch (e: Exception) {
                AppLog.logError("[BShell]: Failed to execute script! ${e.message}")
            }
        }

        /**
         * Any earlier downloader is stopped first (running flag cleared, thread interrupted), so
         * at most one poller runs; with enabled false this only stops it. FTP mode uses the FTP
         * address and user, otherwise the HTTP address, each with the configured check interval.
         */
        fun startServerSettings(enabled: Boolean, isFtp: Boolean) {
            serverChecker?.running = false
            serverChecker = null
            serverThread?.interrupt()
            if (enabled) {
                val serverTimerInterval = preferencesManager.checkServerInterval
                val client = if (isFtp) {
                    FtpSettingsDownloader(preferencesManager.ftpServer, serverTimerInterval, true)
                        .also {
                            it.ftpUser = preferencesManager.ftpUser
                        }
                } else {
                    FtpSettingsDownloader(preferencesManager.httpServer, serverTimerInterval, false)
                }

                serverChecker = client
                serverThread = Thread(client)
                serverThread?.start()
            }
        }

        fun stopServerSettings() {
            serverChecker?.running = false
            serverChecker = null
            serverThread?.interrupt()
        }


    }

    /**
     * Runs only while the device is unverified and no countdown is active. It shows DemoActivity
     * with the time left, then starts a thread that adds one minute of use each minute and saves
     * it. The thread keeps looping while the device is verified or the demo state holds. Once 24
     * hours are used up, it calls lockDevice every minute.
     */
    internal fun checkDemo() {
        if (!preferencesManager.isVerifyDevice && !isDemoExecuting) {

            isDemoExecuting = true
            var currentTime = preferencesManager.getCurrentDemoTime
            // seconds left of the 24-hour demo period
            val time = (86400000 - currentTime) / 1000

            // Example: 3,600,000 ms used gives 82,800 s, 1,380 minutes and 23 hours, so
            // TimeItem2(3, 23); 90,000 s used past the limit gives a negative time and the last
            // branch.
            val minutes = time / 60
            val hours = minutes / 60

            // The first argument is 3, 2 or 1 as the count passed is hours, minutes or seconds;
            // the largest unit that is above zero wins.
            val timeItem = if (hours > 0)
                TimeItem2(3, hours)
            else if (minutes > 0)
                TimeItem2(2, minutes)
            else if (time > 0)
                TimeItem2(1, time)
            else
                TimeItem2(3, time)

            val application = applicationContext
            application.startActivity(Intent(applicationContext, DemoActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("time", timeItem.time)
                putExtra("timeUnit", timeItem.timeUnit)
            })
            Thread {
                while (preferencesManager.isVerifyDevice || preferencesManager.getDemoState) {
                    if (currentTime >= 86400000L) {
                        lockDevice(preferencesManager.getDemoUuid, "rs.lock.screen.verify", mutableListOf())
                    } else {
                        currentTime += 1000 * 60
                        preferencesManager.currentDemoTime = currentTime
                        setDemoTime(currentTime)
                    }
                    Thread.sleep(1000 * 60)
                }
            }.start()
        }
    }

    /**
     * Handles files already in the folder, which the file observer would not report; listFiles
     * returns null when the folder is missing, and then nothing happens.
     */
    fun checkFileConfiguration() {
        tempFolder.listFiles()?.run {
            if (isNotEmpty()) {
                forEach {
                    if (it.isFile)
                        fileViewer(it.name)
                }
            }
        }
    }

    /**
     * The flags are cleared before the properties file and restore run, so a failure in either
     * does not make them run again on the next start.
     */
    private fun checkFirstStart() {
        if (preferencesManager.isFirstStartApp) {

            preferencesManager.isVerifyDevice = false
            preferencesManager.isFirstStartApp = false

            createPropertiesFile()
            restoreDevice()
        }
    }

    /**
     * FTP takes priority when both server kinds are enabled.
     */
    private fun checkServerState() {
        val isHttpServer = preferencesManager.isUseHttpServer
        val isFtpServer = preferencesManager.isUseFtpServer
        if (isHttpServer || isFtpServer)
            startServerSettings(true, isFtpServer)
    }


    /**
     * Adds an encrypted serial_hash when the device properties file lacks one. allow_heating=0 is
     * added for model me74 only when serial_hash was already present. All exceptions are logged
     * and swallowed.
     */
    private fun createPropertiesFile() {
        try {
            File(device.propertiesFile).run {
                if (!exists()) {
                    createNewFile()
                }
                val props = Properties()
                props.load(FileInputStream(this))
                if (props.getProperty("serial_hash") == null) {
                    props.setProperty("serial_hash", CryptoUtil.encrypt(deviceInfo.serial))
                    props.store(FileOutputStream(this), "store")
                } else {
                    if (deviceInfo.model.lowercase() == "me74" && props.getProperty("allow_heating") == null) {
                        props.setProperty("allow_heating", "0")
                        props.store(FileOutputStream(this), "store")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLog.logError("[Master]: unrecoverable folder not supported. ${e.message}")
        }
    }

    /**
     * Always runs silently through SettingsApplier on a new thread; an empty list does nothing.
     */
    internal fun executePreparedSettings(config: List<String>) {
        if (config.isNotEmpty()) {
            val settings = prepareSetting(config, true)
            ContextCompat.getMainExecutor(this).execute {
                Thread(
                    SettingsApplier(
                        settings,
                        currentDevice
                    )
                ).start()
            }
        }
    }

    /**
     * Acts by extension and ignores all others. An .rs file is parsed and applied with its path,
     * so applySettings may delete it. A .scan or .remap file becomes one import command whose path
     * is relative to EXTERNAL_STORAGE.
     */
    fun fileViewer(fileString: String) {
        if (preferencesManager.isAutoImportSetting) {
            val file = File(tempFolder, fileString)
            when (file.extension) {
                "rs" -> {
                    try {
                        val data = file.readBytes()
                        val settings = prepareSetting(String(data))
                        applySettings(this, settings, file.absolutePath)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (!preferencesManager.isSilentConfiguring)
                            viewReport("error", e.message.toString())
                    }
                }
                "scan" -> {
                    // Strips the storage prefix, e.g. EXTERNAL_STORAGE at /sdcard and file
                    // /sdcard/RS/a.scan give RS/a.scan inside the command.
                    val path = file.path.replace("${Constants.EXTERNAL_STORAGE.path}/", "")
                    val config = mutableListOf("scanner.import=\"$path\"")
                    val settings = SettingModel(
                        settings = config,
                        originally = "scanner.import=\"$path\""
                    )
                    applySettings(this, settings)
                    if (preferencesManager.isDeleteTempFile)
                        File(path).delete()
                }
                "remap" -> {
                    val path = file.path.replace("${Constants.EXTERNAL_STORAGE.path}/", "")
                    val config = mutableListOf("keys.import=\"$path\"")
                    val settings = SettingModel(
                        settings = config,
                        originally = "keys.import=\"$path\""
                    )
                    applySettings(this, settings)
                    if (preferencesManager.isDeleteTempFile)
                        File(path).delete()
                }
            }
        } else {
            AppLog.logWarning("[Master]: The setting for auto-import of a settings file from a directory is disabled!")
        }
    }

    /**
     * The device class is chosen from the lowercased Build.BRAND; the foreground service is
     * started before the two enableApplication calls.
     */
    private fun initDevice() {
        device = when (Build.BRAND.lowercase()) {
            "quariza" -> QuarizaDevice(this, this)
            else -> ConfigurableDevice(this, this)
        }
        currentDevice = device

        startForegroundService(Intent(this, ConfiguratorService::class.java))
        device.enableApplication(listOf("rs.device.configurator"), false)
        device.enableApplication(listOf("rs.core"), false)
    }

    /**
     * Sets the disable flag, which makes applySettings refuse non-locker models. If the lock app
     * is missing or older than versionCode 2, its APK is copied from assets and queued for
     * install. If it is not the default launcher, commands make it the launcher, kill processes
     * and start it with the uuid. With nothing to add, nothing is applied.
     */
    @Throws(IOException::class)
    private fun lockDevice(uuid: String?, appVerify: String, config: MutableList<String>) {
        preferencesManager.isDisableFunction = true

        val lockApp = currentDevice.appIsInstalled(appVerify)
        if (lockApp == null || lockApp.versionCode < 2) {
            val lockApk = FileUtils.copyAssetToFile(
                File(cacheDir, "lock_launcher.apk"),
                this
            )
            config.add("app.install=\"${lockApk?.path}\";")
        }

        if (currentDevice.defaultLauncher != appVerify) {
            config.add("system.setlauncher=[app=\"${appVerify}\", perform=false];")
            config.add("system.killprocesses=\"all\";")
            config.add("system.startactivity=[action = \"android.intent.action.MAIN\", package = \"${appVerify}\", class = \"${appVerify}.MainActivity\", extra={string(\"uuid\", \"${uuid ?: ""}\")}];")
        }

        if (config.isNotEmpty()) {
            val settings = prepareSetting(config, true)
            ContextCompat.getMainExecutor(this).execute {
                Thread(
                    SettingsApplier(
                        settings,
                        currentDevice
                    )
                ).start()
            }
        }
    }

    /**
     * Only acts before boot setup is complete, using the device's recoverable file; read or apply
     * errors are ignored.
     */
    private fun restoreDevice() {
        if (!device.isBootSetupComplete) {
            val recoverFile = device.recoverableFile
            val file = File(recoverFile)

            if (file.exists() && file.canRead()) {
                try {
                    val data = file.readBytes()
                    val settings = prepareSetting(String(data))
                    applySettings(this, settings)
                } catch (ignored: Exception) {
                }
            }
        }
    }

    /**
     * The JSON fields are copied into the provisioning intent's extras; only malformed JSON is
     * caught and logged.
     */
    internal fun startProvision(provisionData: String) {
        try {
            @Suppress("DEPRECATION") val intent =
                Intent("android.app.action.PROVISION_MANAGED_DEVICE_FROM_TRUSTED_SOURCE")
            val bundle = Bundle()
            val source = JSONObject(provisionData)

            JsonBundleUtils.copyJsonToBundle(bundle, source)
            intent.putExtras(bundle)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: JSONException) {
            AppLog.log(3, "[Master]: Invalid barcode for MDM", null)
        }
    }

    private fun startWatchDir() {
        if (!tempFolder.exists())
            tempFolder.mkdirs()
        fileObserver?.startWatching()
    }

    /**
     * Only builds commands; the caller must apply the returned list. It installs the bundled lock
     * app when the given one is older than versionCode 2, then waits 2000 ms. It starts the app
     * with verify set and a random uuid when none is given. Marking the device verified and
     * unregistering verifyReceiver stop the demo checks; the unregister error is ignored when the
     * receiver was never registered.
     */
    @Throws(IOException::class)
    internal fun unVerDevice(
        cfg: MutableList<String>?,
        uuid: String?,
        lockApp: PackageInfo?
    ): MutableList<String> {

        val config = cfg ?: mutableListOf()

        if (lockApp != null && lockApp.versionCode < 2) {
            val lockApk = FileUtils.copyAssetToFile(
                File(cacheDir, "lock_launcher.apk"),
                this
            )
            config.add("app.install=\"${lockApk?.path}\";")
            config.add("system.delay=2000;")
        }

        preferencesManager.isVerifyDevice = true
        lockApp?.run {
            val lockAppName = packageName
            val verifyUUID = if (uuid.isNullOrEmpty()) UUID.randomUUID().toString() else uuid
            config.add("system.startactivity=[action = \"android.intent.action.MAIN\", package = \"$lockAppName\", class = \"$lockAppName.MainActivity\", extra={string(\"uuid\", \"$verifyUUID\"), boolean(\"verify\", \"true\")}];")
        }

        try {
            unregisterReceiver(verifyReceiver)
        } catch (ignored: Exception) {
        }
        return config
    }

    private fun viewReport(name: String, msg: String) {
        val intent = Intent(this, ConfigureActivity::class.java)
        intent.action = "rs.device.intent.ACTION_SHOW_REPORT"
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("report_name", name)
        intent.putExtra("report_desc", msg)
        startActivity(intent)
    }

    /**
     * Each call starts a new coroutine on the IO dispatcher; nothing cancels it.
     */
    fun checkVerifyDevice() = CoroutineScope(Dispatchers.IO).launch {
        VerifyDeviceCoroutine(this@App).run()
    }

    /**
     * The result depends only on whether the host lookup throws UnknownHostException.
     */
    fun isInternetAvailable(): Boolean {
        return try {
            !InetAddress.getByName("www.vendor-site.example").equals("")
        } catch (e: UnknownHostException) {
            false
        }
    }

    /**
     * Only the SD card mount key is handled; a value that is not a Boolean throws
     * ClassCastException.
     */
    override fun onChangePreferences(key: String, value: Any) {
        when (key) {
            PreferencesManager.MOUNT_SD_CARD_CONST -> {
                preferencesManager.isMountSDCard = value as Boolean
            }
        }
    }

    /**
     * Order matters: preferencesManager is used by every later step, and device must exist before
     * checkFirstStart, registerReceivers and the SettingsQueue use it.
     */
    override fun onCreate() {
        super.onCreate()
        preferencesManager = PreferencesManager(applicationContext)
        initDevice()
        checkFirstStart()
        startWatchDir()
        checkServerState()
        registerReceivers()
        settingExecutor = SettingsQueue(currentDevice)
        settingExecutor.start()
        CoroutineScope(Dispatchers.Default).launch {
            StartupCoroutine(this@App).run()
        }
    }

    override fun onPrimaryClipChanged() {
        AppLog.log(Log.INFO, "SAVED!!!", null)
    }

    /**
     * Keys other than the two shown return an empty string.
     */
    override fun onReceivePreferences(key: String): Any {
        return when (key) {
            PreferencesManager.MOUNT_SD_CARD_CONST -> {
                preferencesManager.isMountSDCard
            }
            PreferencesManager.DELETE_TEMP_FILES_CONST -> {
                preferencesManager.isDeleteTempFile
            }
            else -> {
                ""
            }

        }
    }

    /**
     * Device-specific scanner actions come from device.scannerEvents. The verify receiver is
     * registered only while the device is unverified; unVerDevice removes it after verification.
     */
    fun registerReceivers() {

        globalFilter = IntentFilter("scanner.intent.ACTION_DECODE")

        globalFilter.addAction("rs.master.SETTING_ACTION")
        globalFilter.addAction("rs.master.DISABLE_FUNCTION")
        globalFilter.addAction("android.intent.action.MASTER_CLEAR")

        device.scannerEvents.forEach {
            globalFilter.addAction(it.key)
        }

        globalFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        globalFilter.addAction("android.intent.action.MEF_SR_ACTION")

        fileFilter = IntentFilter(Intent.ACTION_MEDIA_MOUNTED).also { it.addDataScheme("file") }

        verifyFilter = IntentFilter().apply {
            addAction("android.net.conn.CONNECTIVITY_CHANGE")
            addAction("rs.check.verify.device")
        }

        registerReceiver(globalReceiver, globalFilter)
        registerReceiver(fileReceiver, fileFilter)

        if (!preferencesManager.isVerifyDevice) {
            registerReceiver(verifyReceiver, verifyFilter)
        }
    }

    /**
     * Each step has its own try block, so one failed unregister or stop does not skip the rest;
     * killMaster runs last.
     */
    fun release() {
        fileObserver?.stopWatching()
        try {
            applicationContext.unregisterReceiver(globalReceiver)
        } catch (ignored: Exception) {
        }
        try {
            applicationContext.unregisterReceiver(fileReceiver)
        } catch (ignored: Exception) {
        }
        try {
            applicationContext.unregisterReceiver(verifyReceiver)
        } catch (ignored: Exception) {
        }
        try {
            stopService(Utils.DEVICE_SERVICE_INTENT)
        } catch (ignored: Exception) {
        }
        try {
            device.killMaster()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each call starts a separate IO coroutine for the given code.
     */
    fun startMeProvision(code: String) {
        CoroutineScope(Dispatchers.IO).launch {
            MeProvisionCoroutine(code).run()
        }
    }

}
