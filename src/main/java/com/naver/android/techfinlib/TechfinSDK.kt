/*
 * Runs the SDK's one-time startup in the background and publishes its progress as an observable
 * state. The first subscriber to `state` starts a guarded initialization that runs an optional
 * host configuration, environment checks, Realm setup (with recovery and purge paths) and
 * common-code sync, then reports Initialized or Failed. A persisted flag marks an interrupted
 * startup so the next run opens Realm in recovery mode. Callers can suspend on `requireInit`,
 * force a re-run, or read the Realm instance once it is open.
 */
package com.naver.android.techfinlib

import annotations.PublicApi
import com.naver.android.techfinlib.common.AppStateManager
import com.naver.android.techfinlib.db.RealmInstanceUnavailableException
import com.naver.android.techfinlib.extension.awaitFirstSubscription
import com.naver.android.techfinlib.keystore.TechFinKeyStoreManager
import com.naver.android.techfinlib.scrap.FinScrapContext
import com.naver.android.techfinlib.utils.TechFinPreferenceManager
import io.realm.Realm
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger
import realm.RealmInitializer
import realm.RealmPurger
import sdkmarker.SdkSingleton

@SdkSingleton
object TechfinSDK {
    private const val TAG = "TechfinSDK"
    private const val REALM_INITIATING_KEY = "realm_initiating"
    private const val REALM_RECOVER_SUFFIX_KEY = "realm_recover_suffix"
    /**
     * SupervisorJob keeps one failed child, such as temp-login removal, from cancelling the scope
     * or later initialization launches.
     */
    private val scope =
        CoroutineScope(
            Dispatchers.Default + SupervisorJob() + CoroutineName("TechfinSDKInitializer"),
        )
    /**
     * These graph lookups run on first use, not when the object is created.
     */
    private val appContext by lazy {
        FinScrapContext.finGraph.context()
    }
    private val jobDispatchers by lazy { FinScrapContext.finGraph.jobDispatchers() }
    private val loginRepository by lazy { FinScrapContext.finGraph.finLoginRepository() }
    /**
     * Starts at NotStarted; initializeInternal only proceeds while the state still equals
     * NotStarted.
     */
    private val stateFlow = MutableStateFlow<InitState>(InitState.NotStarted)

    /**
     * The [StateFlow] of the initialize state.
     */
    val state: StateFlow<InitState> = stateFlow.asStateFlow()
    /**
     * Serializes initialization runs so concurrent initialize or forceInitialize calls execute one
     * after another, never interleaved.
     */
    private val initMutex by lazy { Mutex() }
    private val realmProvider = RealmInitializer()
    private val realmFileManager = RealmPurger()

    /**
     * Any collector of `state`, including requireInit, counts as the first subscription and so
     * kicks off initialization.
     */
    init {
        // Starts initialization after the first subscription to the state flow.
        scope.launch {
            runCatching {
                stateFlow.awaitFirstSubscription()
            }.onSuccess {
                initialize()
            }.onFailure {
                logError("Failed to observe first subscription.", it)
            }
        }
    }

    private val appStateListener by lazy {
        TechfinAppStateImpl(FinScrapContext.finGraph.finScrapRepository())
    }

    /**
     * Lazy configuration, executed once during SDK initialization before the realm is set up.
     */
    private var configuration: LazyConfiguration? = null

    interface LazyConfiguration {
        fun configure()
    }

    /**
     * Sets a [LazyConfiguration] that is invoked once during initialization.
     *
     * @param configuration The lazy invocation block.
     */
    @PublicApi
    @JvmStatic
    fun setConfiguration(configuration: LazyConfiguration) {
        // Read and cleared by the next initialization run, so a configuration set after that run
        // has started waits for a later forced run.
        this.configuration = configuration
    }

    /**
     * Failures are logged and swallowed, so a common-code sync error never marks the SDK as
     * Failed.
     */
    private suspend fun initCommonCodes() {
        withContext(jobDispatchers.ioDispatcher) {
            try {
                TechFinCommonCodeManager.syncCommonCode()
            } catch (t: Throwable) {
                Logger.log("Failed to init common code : $t")
            }
        }
    }

    /**
     * Any error from Realm.init is rethrown as TechfinSDKInitException with code -100, which fails
     * the whole run.
     */
    private suspend fun initRealm() {
        withContext(jobDispatchers.mainDispatcher) {
            try {
                Realm.init(appContext)
            } catch (t: Throwable) {
                logError("Failed to init realm.", t)
                throw TechfinSDKInitException(-100, t)
            }
        }
    }

    /**
     * Safe to call repeatedly: once the state has left NotStarted, further runs return without
     * doing anything.
     */
    fun initialize(): Job {
        return launchInitialization()
    }

    private suspend fun initializeInternal(forceInit: Boolean) {
        var errorCorrupted = false
        runCatching {
            if (forceInit) {
                changeState(InitState.NotStarted)
            }
            // This return exits initializeInternal itself, skipping the state updates and the
            // final flag reset below.
            if (state.value != InitState.NotStarted) return
            configuration?.let {
                // Execute lazy configuration on the Main thread before initializing sdk.
                withContext(jobDispatchers.mainDispatcher) { it.configure() }
                configuration = null
            }
            val preference = TechFinPreferenceManager
            // The flag is still true only if a previous run set it and never reached the reset at
            // the end, for example because the process died mid-startup; that run's leftover true
            // switches Realm setup to recovery.
            errorCorrupted = preference.getBoolean(REALM_INITIATING_KEY)
            if (errorCorrupted) {
                logError("Realm corruption is detected.")
            }
            // trigger Realm corruption error when previous initializing is failed.
            preference.putBoolean(REALM_INITIATING_KEY, true)
            changeState(InitState.Initializing)
            validateEnvironment()
            initRealm()
            configureRealm(withRecovery = errorCorrupted)
            initCommonCodes()
        }.onSuccess {
            changeState(InitState.Initialized)
            launchTempLoginRemoval()
        }.onFailure { e ->
            logError("Failed to initialize sdk. init error code : ${e.errorCodeOf()}", e)
            // Failures are reported only through state, so callers learn about them via
            // requireInit or by observing `state`.
            changeState(InitState.Failed(e))
        }
        if (errorCorrupted) {
            logError("Realm corruption is recovered.")
        }
        // Reached on both success and failure because runCatching captured the error, so only an
        // interrupted run leaves the flag set.
        TechFinPreferenceManager.putBoolean(REALM_INITIATING_KEY, false)
    }

    val isInitialized: Boolean
        get() = state.value is InitState.Initialized

    val isRealmAvailable: Boolean
        get() = realmProvider.isRealmOpened()

    private fun launchInitialization(forceInit: Boolean = false): Job =
        scope.launch {
            initMutex.withLock {
                initializeInternal(forceInit)
            }
        }

    /**
     * The callback runs on the scope's Default dispatcher, receiving success or the initialization
     * error wrapped in a Result.
     */
    fun launchRequireInit(result: (Result<Unit>) -> Unit): Job {
        return scope.launch {
            result(runCatching { requireInit() })
        }
    }

    /**
     * Fire-and-forget cleanup started only after a successful run; its outcome does not affect the
     * state.
     */
    private fun launchTempLoginRemoval(): Job {
        return scope.launch(jobDispatchers.ioDispatcher) {
            loginRepository.deleteTempLogins()
        }
    }

    /**
     * Logs an error with a console log and Nelo message.
     */
    private fun logError(message: String, t: Throwable? = null) {
        Logger.log(TAG, message)
        Logger.logWarning("TechfinSDK - $message${t?.stackTraceToString() ?: ""}")
    }

    /**
     * Forces SDK initialization by resetting the state to [InitState.NotStarted] first,
     * even if it has already been initialized.
     */
    fun forceInitialize(): Job {
        return launchInitialization(forceInit = true)
    }

    /**
     * StateFlow replays its current value, so this returns at once if a terminal state was already
     * reached; otherwise it suspends until the first state whose isTerminal is true, then rethrows
     * the stored error if that state is Failed.
     */
    suspend fun requireInit() {
        val result =
            state.filter { state ->
                state.isTerminal
            }.first()
        result.throwIfError()
    }

    private fun InitState.throwIfError() {
        if (this is InitState.Failed) throw error
    }

    private fun validateEnvironment() {
        // The listener is registered before the checks, so it stays added even when a check
        // throws.
        AppStateManager.addListener(appStateListener)
        verifyPreconditions()
    }

    /**
     * Emits on the main dispatcher; StateFlow drops an emission equal to the current value, so no
     * log-worthy change is observed twice by collectors.
     */
    private suspend fun changeState(state: InitState) {
        withContext(jobDispatchers.mainDispatcher) {
            stateFlow.emit(state)
            Logger.log(TAG, "stateChanged : $state")
        }
    }

    /**
     * Each check can abort initialization with its own code: -3, -4 or -5.
     */
    private fun verifyPreconditions() {
        if (SigningCheck.isSigningValid()) {
            throw TechfinSDKInitException(-3)
        }
        if (RootingChecker.checkRooting()) {
            throw TechfinSDKInitException(-4)
        }
        if (!TechFinKeyStoreManager.checkTeeAvailable()) {
            throw TechfinSDKInitException(-5)
        }
    }

    /**
     * Recovery renames the database before opening. If opening throws a TechfinSDKInitException
     * that asks for a reset, files are purged and opening is tried exactly once more; any other
     * error, or a second failure, is logged and propagated.
     */
    private suspend fun configureRealm(withRecovery: Boolean) {
        withContext(jobDispatchers.ioDispatcher) {
            try {
                if (withRecovery) {
                    realmProvider.changeRecoveredDbName()
                }
                realmProvider.initRealm(appContext)
            } catch (e: Throwable) {
                try {
                    if (e is TechfinSDKInitException && e.isRealmResetNeeded()) {
                        realmFileManager.purge(appContext)
                        realmProvider.initRealm(appContext)
                    } else {
                        throw e
                    }
                } catch (t: Throwable) {
                    logError("Failed to configure realm", t)
                    throw t
                }
            }
        }
    }

    fun getRealmName(): String {
        return "techRealmKA"
    }

    /**
     * get realm instance. if realm instance is not exist, throw [RealmInstanceUnavailableException]
     */
    val realm: Realm
        get() = realmOrNull ?: throw RealmInstanceUnavailableException()

    /**
     * get realm instance. if realm instance is not exist, return null
     */
    val realmOrNull: Realm?
        get() = realmProvider.getRealmInstance()

    val realmPath: String?
        get() = realmProvider.getRealmPath()
}
