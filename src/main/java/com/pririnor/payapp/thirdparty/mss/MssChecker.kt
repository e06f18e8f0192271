package com.pririnor.payapp.thirdparty.mss

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.appstate.AppStateProvider
import com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusChecker
import coroutine.AppCoroutineScope
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import mobilesecurity.MobileSecurity

/**
 * Runs the mobile-security device check each time a bound screen starts and publishes its
 * [MssState]. With the check switched off ([MssConstants.ENABLED]) every run reports Safe.
 */
@Singleton
class MssChecker @Inject constructor(
    @ApplicationContext private val context: Context,
    private val applicationScope: AppCoroutineScope,
    private val appStateProvider: AppStateProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val antivirusChecker: AntivirusChecker,
) {
    enum class InitState { NOT_INITIALIZED, INITIALIZED }

    var initState: InitState = InitState.NOT_INITIALIZED
        private set

    private val state = MutableStateFlow<MssState>(MssState.NotChecked)

    fun getStateFlow(): StateFlow<MssState> = state.asStateFlow()

    /** The step the navigation gate waits for: only Safe lets pending navigation through. */
    fun mssStepFlow(): Flow<MssState> = state.asStateFlow()

    fun isInitialized(): Boolean = initState == InitState.INITIALIZED

    // Whether a payment code is on screen (the pay tab sets it when its codes are ready).
    private var active = false

    fun setActive(active: Boolean) {
        this.active = active
    }

    fun initialize(context: Context) {
        Logger.info("${MssState.PREFIX} initialize")
        initState = InitState.INITIALIZED
    }

    fun bind(owner: LifecycleOwner) {
        if (!isInitialized()) initialize(context)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                // Only a fresh start of the app is checked again; a state already known stays.
                if (state.value == MssState.NotChecked || !appStateProvider.isForeground) {
                    applicationScope.launch { check() }
                }
            }
        })
    }

    /** A remote-control app found by the check asks for the alert; otherwise the run may go on. */
    fun needsAlert(notSecureRemote: MssState.NotSecureRemote): Boolean =
        antivirusChecker.checkRemoteController(notSecureRemote)

    /** The user goes on despite the finding. */
    fun proceed() {
        state.value = MssState.Safe
    }

    /** Checks now and throws [MssException] when the device is not secure. */
    suspend fun requestInspectionForce() {
        val result = check()
        if (result is MssState.NotSecure) throw MssException(result)
    }

    private suspend fun check(): MssState {
        state.value = MssState.Scanning
        val result = if (!MssConstants.ENABLED) {
            MssState.Safe
        } else {
            val mssResult = withContext(dispatcherProvider.ioDispatcher) { MobileSecurity.checkDevice(context) }
            when (val threat = MssThreat.fromCode(mssResult.code)) {
                null -> MssState.Safe
                MssThreat.REMOTE -> MssState.NotSecureRemote(threat, mssResult)
                else -> MssState.NotSecure(threat)
            }
        }
        Logger.info(result.describe())
        state.value = result
        return result
    }

    /** Reaches the checker from code that is not injected, such as a fragment's onCreate. */
    @dagger.hilt.EntryPoint
    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
    interface EntryPoint {
        val mssChecker: MssChecker
    }
}
