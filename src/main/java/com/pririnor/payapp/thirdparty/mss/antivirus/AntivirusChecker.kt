/*
 * Runs a full package scan through MobileSecurity and turns its result code into a ScanResult that
 * is published on two state flows, state and instantState. requestInspection throttles scans and
 * starts them in the background. requestInspectionForce waits for the scan to finish and throws
 * AntivirusException when it finds a threat. isForced decides whether a result reaches state or
 * only instantState. bind and bindInstant must run first to register the uninstall launchers whose
 * results feed appDeleteFlow, and handleMaliciousApps requires bind.
 */
package com.pririnor.payapp.thirdparty.mss.antivirus

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.createDropOldestFlow
import com.pririnor.payapp.thirdparty.mss.AntivirusException
import com.pririnor.payapp.thirdparty.mss.MssState
import coroutine.AppCoroutineScope
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import logging.Logger
import mobilesecurity.DetectedApp
import mobilesecurity.MssResult
import mobilesecurity.PackageCheckCallback
import kotlinx.coroutines.Job
import mobilesecurity.MobileSecurity
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import org.json.JSONArray
import org.json.JSONObject

/**
 * Singleton, so the scan state, throttle time and launchers are shared by every caller in the
 * process.
 */
@Singleton
class AntivirusChecker @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appScope: AppCoroutineScope,
    private val appChecker: AppChecker,
    private val dispatcherProvider: DispatcherProvider
) {
    companion object {
        // Inspection result codes
        private const val RESULT_SAFE = 0
        private const val RESULT_MALICIOUS = 1
        /**
         * Code carried by the Warning result that handleInspectionResult publishes for
         * RESULT_MALICIOUS, and passed on as the AntivirusException code.
         */
        private const val RESULT_DETECTED = -2
        private const val RESULT_MANUAL = 400

        // Detection levels
        private const val LEVEL_DANGER = "DANGER"
        private const val LEVEL_WARNING = "WARNING"
        private const val LEVEL_NOTICE = "NOTICE"

        /**
         * Minimum gap between non-forced scans, measured from the last Secure or Warning publish:
         * 10 * 60 * 1000 = 600000 ms.
         */
        private const val REST_INTERVAL_MS = 10 * 60 * 1000 // 10분

        // Targets for antivirus inspection
        val DEFAULT_TARGETS = ScanState.Idle

        /**
         * Accepts either an object holding a "remote_control" array or a bare top-level JSON
         * array, and returns an empty list when both parses fail.
         */
        fun parseRemoteControlList(mssResult: MssResult): List<String> = runCatching {
            JSONObject(mssResult.resultJson)
                .getJSONArray("remote_control")
                .run {
                    (0 until length()).map { getString(it) }
                }
        }.recoverCatching {
            // Runs only after the object parse failed, and retries the same text as a top-level
            // array.
            Logger.debug("MSS.Antivirus: Failed to handleRemoteControllerDetected #1($it)")
            JSONArray(mssResult.resultJson).run {
                (0 until length()).map { getString(it) }
            }
        }.onFailure {
            Logger.debug("MSS.Antivirus: Failed to handleRemoteControllerDetected #($it)")
        }.getOrDefault(emptyList())
    }

    /**
     * Published only while isForced is false. The Checking guard in requestInspection and the
     * waits in requestInspectionForce and syncAntivirusStateForManual read this flow.
     */
    private val _state: MutableStateFlow<ScanResult> = MutableStateFlow(ScanResult.Undetermined)
    val state = _state.asStateFlow()

    /**
     * Updated on every publish, including forced runs, so it always holds the latest result.
     */
    private val _instantState: MutableStateFlow<ScanResult> = MutableStateFlow(ScanResult.Undetermined)
    val instantState = _instantState.asStateFlow()

    /**
     * Starts at 0, so the first non-forced request always passes the rest check.
     */
    private var lastInspectionTime: Long = 0L

    /**
     * Stays set after a run ends until the next requestInspection or requestInspectionForce call
     * overwrites it.
     */
    private var isForced = false
    lateinit var fragmentManager: FragmentManager
    lateinit var lifecycle: LifecycleOwner
    private val _appDeleteEvents = createDropOldestFlow<ActivityResult>()
    /**
     * Receives uninstall results from both launchers, so collectors cannot tell the bound launcher
     * from the instant one.
     */
    val appDeleteFlow: SharedFlow<ActivityResult> =
        _appDeleteEvents.asSharedFlow()
    lateinit var requestAppDeleteLauncher: ActivityResultLauncher<Intent>
    lateinit var requestAppDeleteLauncherForInstant: ActivityResultLauncher<Intent>

    /**
     * Set as soon as bind runs, which can be before the coroutine in bind has assigned
     * requestAppDeleteLauncher.
     */
    var isBound = false

    /**
     * Completion callback given to checkAllPackages; it sends the result code and detections to
     * handleInspectionResult.
     */
    val inspectionCallback: PackageCheckCallback = object : PackageCheckCallback {
        override fun checkAllPackagesCompletedCallback(result: Int, detectInfoList: List<DetectedApp>?, totalCount: Int, elapsedTimeMs: Int) {
            Logger.info("MSS.Antivirus: checkAllPackagesCompletedCallback: result($result), totalCount($totalCount), elapsedTimeMs($elapsedTimeMs)")
            handleInspectionResult(result, detectInfoList)
        }

        // Progress is ignored; only the completion callback changes state.
        override fun checkPackageProgressCallback(result: Int, totalCount: Int, count: Int, packageName: String?) {}
    }

    /**
     * Suspends until state leaves Checking, then returns normally for Secure or Undetermined. It
     * throws for NotSecure, and for Warning unless ignoreWhitelistedMaliciousApp is set and
     * handleMaliciousApps finds nothing to act on.
     */
    suspend fun requestInspectionForce(
        ignoreWhitelistedMaliciousApp: Boolean = false
    ) {
        // Clearing the flag lets the Checking publish and the later result reach state, which the
        // wait below depends on.
        isForced = false
        publishState(ScanResult.Checking)
        executeAntivirusChecker(DEFAULT_TARGETS)
        // Waits on state, so the wait ends only if a later publish reaches state; publishState
        // skips state while isForced is true.
        when (val scanResult = state.filterNot { it == ScanResult.Checking }.first()) {
            is ScanResult.Secure -> {
            }

            is ScanResult.NotSecure -> throw AntivirusException(
                code = scanResult.code,
                detectedApps = scanResult.message
            )

            is ScanResult.Warning -> {
                if (ignoreWhitelistedMaliciousApp) {
                    // A false return here means handleMaliciousApps has already reset the state to
                    // Secure, so the call returns without an exception.
                    if (handleMaliciousApps(detectList = scanResult.detectedApps) == true) {
                        throw AntivirusException(
                            code = scanResult.code,
                            detectedApps = scanResult.detectedApps?.joinToString(transform = { it.malwareName }) ?: ""
                        )
                    }
                } else {
                    throw AntivirusException(
                        code = scanResult.code,
                        detectedApps = scanResult.detectedApps?.joinToString(transform = { it.malwareName }) ?: ""
                    )

                }

            }

            is ScanResult.Checking -> { /* ignored */
            }

            is ScanResult.Undetermined -> {
                Logger.warn("Failed to check Antivirus (Undetermined).")
            }
        }
    }

    /**
     * Launches on the app scope, so the caller returns at once while the scan runs in the
     * background.
     */
    private fun requestInspectionInternal(targets: ScanState): Job {
        val job = appScope.launch {
            publishState(ScanResult.Checking)
            executeAntivirusChecker(targets)
        }

        return job
    }

    /**
     * Must run before requestAppDelete or handleMaliciousApps. The launcher is registered inside a
     * launchWhenCreated coroutine, so it is assigned only once the activity has reached the
     * created state.
     */
    fun bind(activity: AppCompatActivity) {
        fragmentManager = activity.supportFragmentManager
        lifecycle = activity
        lifecycle.lifecycleScope.launchWhenCreated {
            requestAppDeleteLauncher = activity
                .registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    Logger.debug("App Delete: ${it.resultCode}")
                    _appDeleteEvents.tryEmit(it)
                }
        }
        // Set without waiting for the registration coroutine above.
        isBound = true
    }

    /**
     * Registers a second launcher that requestAppDeleteAuto prefers, and sends its results to the
     * same flow.
     */
    fun bindInstant(activity: AppCompatActivity) {
        activity.lifecycleScope.launchWhenCreated {
            requestAppDeleteLauncherForInstant = activity
                .registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    Logger.debug("App Delete(Instant): ${it.resultCode}")
                    _appDeleteEvents.tryEmit(it)
                }
        }
    }

    /**
     * Runs the blocking package scan on the IO dispatcher. The state change comes later through
     * inspectionCallback, not from the returned MssResult.
     */
    private suspend fun executeAntivirusChecker(targets: ScanState): MssResult = withContext(dispatcherProvider.ioDispatcher) {
        MobileSecurity.checkAllPackages(context, inspectionCallback)
    }

    /**
     * Publishing Secure also restarts the rest interval.
     */
    fun resetState() {
        publishState(ScanResult.Secure)
    }

    /**
     * Copies the first non-Checking value of state into instantState, overwriting any result a
     * forced run left there.
     */
    suspend fun syncAntivirusStateForManual() {
        val scanResult = state.filterNot { it == ScanResult.Checking }.first()
        _instantState.value = scanResult
    }

    /**
     * Only Secure and Warning restart the throttle clock; NotSecure is logged only.
     */
    private fun publishState(state: ScanResult) {
        when (state) {
            is ScanResult.Secure -> {
                // Recorded even on forced runs, so a forced scan also delays the next non-forced
                // one.
                lastInspectionTime = System.currentTimeMillis()
            }

            is ScanResult.NotSecure -> {
                Logger.warn("MSS.Antivirus: detects threat. $state")
            }

            is ScanResult.Warning -> {
                lastInspectionTime = System.currentTimeMillis()
            }

            is ScanResult.Checking -> {}

            is ScanResult.Undetermined -> {}
        }

        _instantState.value = state

        // A forced run never writes state, Checking included, so the busy guard in
        // requestInspection does not see a forced scan in progress.
        if (!isForced) {
            _state.value = state
        }
    }

    /**
     * Maps code 0 to Secure and code 1 to Warning(RESULT_DETECTED, detections). Every other code,
     * including RESULT_MANUAL, is logged and then treated as Secure.
     */
    private fun handleInspectionResult(result: Int, detectInfoList: List<DetectedApp>?) {
        when (result) {
            RESULT_SAFE -> {
                Logger.debug("MSS.Antivirus: SAFE")
                resetState()
            }

            RESULT_MALICIOUS -> {
                Logger.warn("MSS.Antivirus: Malicious application list - ${detectInfoList?.toString()}")
                publishState(ScanResult.Warning(RESULT_DETECTED, detectInfoList))
            }

            else -> {
                // A RESULT_MANUAL (400) result is logged at info only during a forced run; in
                // every other case it is logged as an error.
                if (isForced && result == RESULT_MANUAL) {
                    Logger.info("MSS.Antivirus: MANUAL($result)")
                } else {
                    Logger.error("MSS.Antivirus: ERROR($result)")
                }
                resetState()
            }
        }
    }

    /**
     * Returns true when the remote control list is non-empty. Any exception thrown while reading
     * the result counts as no remote controller.
     */
    fun checkRemoteController(notSecureRemote: MssState.NotSecureRemote): Boolean {
        return try {
            parseRemoteControlList(notSecureRemote.mssResult).isNotEmpty()
        } catch (e: Throwable) {
            Logger.warn("MSS.Antivirus: Failed to handleRemoteControllerDetected($e)")
            false
        }
    }

    /**
     * Returns true only when at least one detection has level WARNING or DANGER (case ignored) and
     * comes from an installed package that is not trusted. Every false return first resets the
     * state to Secure.
     */
    fun handleMaliciousApps(detectList: List<DetectedApp>?): Boolean {
        // Requires bind. Without it the check gives up, reports the device Secure and returns
        // false.
        if (!isBound) {
            Logger.error("Failed to handle malicious apps.")
            resetState()
            return false
        }

        if (detectList.isNullOrEmpty()) {
            Logger.info("Empty malicious apps.")
            resetState()
            return false
        }

        val malwareList: MutableList<String> = mutableListOf()

        // Builds a list for the log only. It includes NOTICE and any other level, so it can be
        // non-empty while isMalicious is false.
        malwareList.addAll(
            detectList
                .filter { !appChecker.isTrusted(it.sourceName) }
                .filter { appChecker.isInstalledApp(it.sourceName) }
                .map { "${it.sourceName}:${it.level}" }
        )
        if (malwareList.isNotEmpty()) {
            Logger.warn("MSS.Antivirus: Malicious apps detected: $malwareList")
        }

        // Logs every detection, including trusted and uninstalled ones.
        logMalware(detectList)

        // Example: one DANGER entry from a trusted package plus one NOTICE entry from an untrusted
        // installed package gives false. The first entry is removed by the trust filter and the
        // second by the level filter.
        val isMalicious = detectList.filter {
            it.level.equals(LEVEL_WARNING, ignoreCase = true) || it.level
                .equals(LEVEL_DANGER, ignoreCase = true)
        }.filter { !appChecker.isTrusted(packageName = it.sourceName) }.filter {
            appChecker.isInstalledApp(
                packageName = it.sourceName
            )
        }.run {
            map { it.sourceName }
        }.isNotEmpty()

        if (isMalicious.not()) {
            Logger.debug("Malicious apps are all skipped.")
            resetState()
            return false
        }

        return true
    }

    fun initialize(context: Context) {
        Logger.info("MSS.Antivirus: initialize")
    }

    private fun logMalware(detectList: List<DetectedApp>?) {
        detectList?.forEach { detectInfo ->
            try {
                Logger.warn("[MobileSecurity] id: ${detectInfo.id}, malwareName: ${detectInfo.malwareName}")
            } catch (e: Throwable) {
                Logger.warn("[MobileSecurity] Failed to logging malware: $e")
            }
        }
    }

    /**
     * Requires the launcher registered by bind; calling it earlier throws the lateinit access
     * exception.
     */
    fun requestAppDelete(packageName: String) {
        requestAppDeleteLauncher.launch(Intent(Intent.ACTION_DELETE, Uri.parse("package:$packageName")))
    }

    /**
     * Falls back to the bound launcher when the instant one was never registered or throws
     * IllegalStateException on launch.
     */
    fun requestAppDeleteAuto(packageName: String) {
        if (!::requestAppDeleteLauncherForInstant.isInitialized) {
            requestAppDelete(packageName)
            return
        }
        try {
            requestAppDeleteLauncherForInstant.launch(Intent(Intent.ACTION_DELETE, Uri.parse("package:$packageName")))
        } catch (e: IllegalStateException) {
            // The instant launcher was unregistered when its activity was destroyed.
            requestAppDelete(packageName)
        }
    }

    /**
     * Returns false when the request is skipped and true when a background scan was started. The
     * result arrives later on the state flows.
     */
    fun requestInspection(force: Boolean = false): Boolean {
        Logger.debug("MSS.Antivirus: Inspection requested. force = $force")

        // Reads the backing field directly, so a forced run in progress, which never sets state to
        // Checking, does not block this request.
        if (_state.value == ScanResult.Checking) {
            Logger.debug("MSS.Antivirus: Skip inspection. Antivirus is already inspecting.")
            return false
        }

        // Example: if the last Secure was published at t, a request at t + 600000 is skipped and
        // one at t + 600001 runs. force skips this check.
        if (!force && System.currentTimeMillis() - lastInspectionTime <= REST_INTERVAL_MS) {
            Logger.debug("MSS.Antivirus: Skip inspection. Antivirus is taking a rest.")
            return false
        }

        // Must be set before the scan starts so that its Checking publish and its result go to the
        // right flows.
        isForced = force

        requestInspectionInternal(DEFAULT_TARGETS)

        return true
    }
}
