/*
 * Drives the vaccine inspection screen. requestVaccineInspection asks the antivirus checker for a
 * scan, initializes the MSS checker if needed, runs each MssDetector check plus the signature
 * hash, and publishes Safe or a Danger list through uiState. forceUpdateMssState first reads the
 * checker's current state, then either publishes a remote threat directly or falls back to a full
 * inspection. Scan progress is exposed separately as report flows built by toReport, and each
 * completed report carries a fresh history read. App removal stores a one-shot callback that the
 * screen fires through invokeAndClearCallback.
 */
package com.pririnor.payapp.feature.vaccine.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.factory.DispatcherProvider
import antivirus.di.DangerInfo
import antivirus.di.DangerState
import antivirus.di.VaccineInspectionInfo
import antivirus.di.VaccineRepository
import antivirus.di.VaccineUnsafeInfo
import vaccine.store.VaccineRepository as VaccineInfoProvider
import com.pririnor.payapp.common.vaccineinfo.VaccineStatus
import com.pririnor.payapp.thirdparty.mss.MssChecker
import com.pririnor.payapp.thirdparty.mss.MssState
import com.pririnor.payapp.thirdparty.mss.MssThreat
import com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusChecker
import com.pririnor.payapp.thirdparty.mss.antivirus.AppChecker
import com.pririnor.payapp.thirdparty.mss.antivirus.ScanResult
import com.pririnor.payapp.thirdparty.mss.antivirus.data.AppInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import mobilesecurity.DetectedApp
import mobilesecurity.MobileSecurity as MssDetector
import mobilesecurity.MssResult
import logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * 백신 점검 화면에서 사용하는 [VaccineViewModel].
 */
@HiltViewModel
class VaccineViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val dispatcherProvider: DispatcherProvider,
    private val mssChecker: MssChecker,
    val mssAntivirusChecker: AntivirusChecker,
    private val appChecker: AppChecker,
    private val vaccineRepo: VaccineRepository,
    private val vaccineInfoProvider: VaccineInfoProvider,
) : ViewModel() {
    /**
     * Holds at most one callback: a second removeApp or disableApp before invokeAndClearCallback
     * replaces the first, which then never runs.
     */
    private var pendingCallback: (() -> Unit)? = null

    /**
     * Moves to Checking only from Undetermined, so later inspections keep showing the previous
     * result until the new one is set.
     */
    private val mutableState = MutableStateFlow<DangerState>(DangerState.Undetermined)
    val uiState = mutableState.asStateFlow()

    /**
     * 앱 서명 해시를 검증합니다.
     *
     * @return 서명이 유효하면 `true`, 다르면 `false`
     */
    fun verifySignature(): Boolean {
        // Verified is set again on every later check; the flow emits only when the outcome changes.
        val verified =
        MssDetector.verifySignatureHash("0b8b8523bb4aeffa346e4bdd4fbf7d193450569aa14aaad4adfd94a3f7b227bb").status == 0
        verifyState.value = if (verified) SignatureVerifyState.Verified else SignatureVerifyState.Failed
        return verified
    }

    /**
     * Stays Pending until verifySignature is first called; requestVaccineInspection calls it on
     * every run, so this also reflects the last inspection.
     */
    private val verifyState = MutableStateFlow(SignatureVerifyState.Pending)

    fun signatureVerifyState(): StateFlow<SignatureVerifyState> = verifyState.asStateFlow()

    /**
     * The antivirus scan as start and completion events; a finished scan succeeds only when it
     * found the device secure.
     */
    fun reportEvents(): Flow<InstalledAppReportResult> = mssAntivirusChecker.state.mapNotNull(::toReport)

    /** The last completed scan, or null while none has finished. */
    fun reportResult(): Flow<InstalledAppReportResult.RequestCompleteResult?> =
        mssAntivirusChecker.state.map { toReport(it) as? InstalledAppReportResult.RequestCompleteResult }

    /**
     * Checking becomes a start event. Undetermined yields null, which reportEvents drops and
     * reportResult emits as null. Every other state becomes a completion whose success is true
     * only for Secure.
     */
    private fun toReport(state: ScanResult): InstalledAppReportResult? = when (state) {
        ScanResult.Checking -> InstalledAppReportResult.RequestStartResult
        ScanResult.Undetermined -> null
        else -> InstalledAppReportResult.RequestCompleteResult(state == ScanResult.Secure, getHistory())
    }

    /**
     * Publishes Checking synchronously, then does all remaining work on the IO dispatcher.
     */
    fun requestVaccineInspection() {
        if (uiState.value == DangerState.Undetermined) {
            mutableState.value = DangerState.Checking
        }

        viewModelScope.launch {
            withContext(dispatcherProvider.ioDispatcher) {
                // When the antivirus checker does not accept the inspection request, its state is
                // synced manually instead.
                if (mssAntivirusChecker.requestInspection(true).not()) {
                    mssAntivirusChecker.syncAntivirusStateForManual()
                }

                // MSS가 초기화되지 않은 경우 초기화 후 강제 점검
                if (mssChecker.initState != MssChecker.InitState.INITIALIZED) {
                    Logger.info("VaccineViewModel.requestVaccineInspection(): mssChecker.initState != MssChecker.InitState.INITIALIZED")
                    mssChecker.initialize(appContext)
                    // Only an exception from the forced inspection is caught and logged; the local
                    // checks below still run either way.
                    runCatching { mssChecker.requestInspectionForce() }
                        .onFailure { e ->
                            Logger.error("Failed to execute mssChecker.requestInspectionForce(). $e")
                        }
                }

                // Each detector check counts as a threat when its status is nonzero. For example,
                // rooting and emulator both flagged give Danger with two entries, emulator first.
                val threats = mutableListOf<DangerInfo>()
                if (MssDetector.integrityTamperedResult().status != 0) threats.add(DangerInfo(MssThreat.APP_INTEGRITY_TAMPERED))
                if (MssDetector.debuggingResult().status != 0) threats.add(DangerInfo(MssThreat.DEBUGGING))
                if (MssDetector.emulatorResult().status != 0) threats.add(DangerInfo(MssThreat.EMULATOR))
                if (MssDetector.memoryTamperedResult().status != 0) threats.add(DangerInfo(MssThreat.MEMORY_TAMPERED))
                if (MssDetector.rootingResult().status != 0) threats.add(DangerInfo(MssThreat.ROOTING))
                // Also updates verifyState as a side effect.
                if (verifySignature().not()) threats.add(DangerInfo(MssThreat.APP_SIGNATURE_TAMPERED))

                val remoteResult = MssDetector.remoteResult()!!
                // A remote result counts only with status 1 and one of two specific codes; it is
                // the only entry that carries its MssResult.
                if (isRemoteThreat(remoteResult)) {
                    threats.add(DangerInfo(MssThreat.REMOTE, remoteResult))
                }

                // Written from the IO dispatcher, which MutableStateFlow permits from any thread.
                if (threats.isNotEmpty()) mutableState.value = DangerState.Danger(threats)
                else mutableState.value = DangerState.Safe
            }
        }
    }

    /**
     * [mssChecker]가 이상 상태를 보고 있는 경우 최신 [MssState]를 관련한 정보의 [DangerState]를 [uiState]에 반영합니다.
     */
    fun forceUpdateMssState() = viewModelScope.launch {
        withContext(dispatcherProvider.ioDispatcher) {
            // Reads only the current snapshot of the checker's state, not later emissions.
            when (val state = mssChecker.getStateFlow().value) {
                is MssState.NotSecureRemote -> if (isRemoteThreat(state.mssResult)) {
                    // Publishes immediately without a new inspection; a NotSecureRemote that fails
                    // isRemoteThreat falls back to a full inspection.
                    mutableState.value = DangerState.Danger(arrayListOf(DangerInfo(MssThreat.REMOTE, state.mssResult)))
                } else requestVaccineInspection()
                is MssState.NotSecure -> {
                    // requestVaccineInspection only launches its work, so the Danger below is set
                    // at once and later replaced when that inspection finishes.
                    requestVaccineInspection()
                    mutableState.value = DangerState.Danger(arrayListOf(DangerInfo(state.mssThreat)))
                }
                else -> requestVaccineInspection()
            }
        }
    }

    /**
     * 필터링된 앱 목록을 [appChecker]에 전달합니다.
     */
    fun reportSuspiciousApps(filteredApps: List<AppInfo>) {
        // An empty list makes no call to appChecker.
        if (filteredApps.isEmpty()) return
        appChecker.trustApps(filteredApps)
    }

    fun removeApp(packageName: String, onDeletedApp: () -> Unit) {
        pendingCallback = onDeletedApp
        // The stored callback runs only when invokeAndClearCallback is called.
        mssAntivirusChecker.requestAppDelete(packageName)
    }

    fun disableApp(packageName: String, onDeletedApp: () -> Unit) {
        pendingCallback = onDeletedApp
        mssAntivirusChecker.requestAppDeleteAuto(packageName)
    }

    /**
     * Runs the stored callback at most once; with none stored it does nothing.
     */
    fun invokeAndClearCallback(){
        this.pendingCallback?.invoke()
        this.pendingCallback = null
    }

    /**
     * Records SAFETY and resets the antivirus scan state but leaves uiState as it is; resetState
     * handles that.
     */
    fun markSafe() {
        vaccineInfoProvider.updateStatus(VaccineStatus.SAFETY)
        mssAntivirusChecker.resetState()
    }

    fun resetState() {
        // Because the state is no longer Undetermined afterwards, a later requestVaccineInspection
        // will not show Checking.
        mutableState.value = DangerState.Safe
    }

    fun getInstalledVaccines(): List<VaccineUnsafeInfo> =
        vaccineRepo.getBaselineWarnings(appContext)

    fun getVaccinesToInstall(): List<VaccineUnsafeInfo> =
        vaccineRepo.getAppWarnings(appContext)

    fun getVaccinesForApps(detectedApps: List<DetectedApp>): List<VaccineUnsafeInfo> =
        vaccineRepo.detectedAppWarnings(appContext, detectedApps)

    fun getVaccinesForThreats(mssThreats: List<DangerInfo>): List<VaccineUnsafeInfo> =
        vaccineRepo.mapThreatsToWarnings(appContext, mssThreats)

    fun getHistory(): List<VaccineInspectionInfo> =
        vaccineRepo.getVaccineInspectionItems()

    /**
     * requestVaccineInspection and forceUpdateMssState both use this same test, so they agree on
     * what counts as remote.
     */
    private fun isRemoteThreat(mssResult: MssResult) =
        mssResult.status == 1 && (mssResult.code == 67239936 || mssResult.code == 67371008)
}
