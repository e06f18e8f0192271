/*
 * Keeps the app-wide configuration store filled from Firebase Remote Config. On construction it
 * parses the currently active values once. It then refetches, activates and reparses each time the
 * app state flow reports FOREGROUND and each time Remote Config reports an update. Parsing reads
 * the appInfo JSON plus separate keys for NFC settings, a system notice and a benefit tab title
 * test. Each of those three keys falls back to its own default on failure. A failure on appInfo
 * drops the whole update and leaves the store unchanged.
 */
package com.pririnor.payapp.config

import coroutine.AppCoroutineScope
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.remoteConfig
import com.pririnor.payapp.common.appconfig.AppConfig
import com.pririnor.payapp.common.appconfig.AppConfigDto
import com.pririnor.payapp.common.appconfig.AppConfigStore
import com.pririnor.payapp.common.appconfig.ABTesting
import com.pririnor.payapp.common.appconfig.NfcConfigs
import com.pririnor.payapp.common.appconfig.PayType
import com.pririnor.payapp.common.appconfig.SystemNotice
import com.pririnor.payapp.common.appconfig.abtesting.BenefitTabTitle
import com.pririnor.payapp.core.appstate.AppState
import com.pririnor.payapp.core.appstate.AppStateProvider
import com.pririnor.payapp.core.extension.json
import app.devsettings.DevSettingProvider
import kotlin.coroutines.resume
import logging.Logger
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Singleton scope matters because every instance starts its own foreground collector in init and
 * registers its own update listener on first access.
 */
@javax.inject.Singleton
class RemoteConfigMediator @javax.inject.Inject constructor(
    private val appScope: AppCoroutineScope,
    private val appStateProvider: AppStateProvider,
    private val appConfigProvider: AppConfigStore,
    private val devSettingProvider: DevSettingProvider,
) {

    companion object {
        /**
         * Remote Config 가져오기 간격(초).
         */
        const val FETCH_INTERVAL_SECONDS = 15 * 60L

        /**
         * Sets the minimum interval between fetches on the builder it is called on to 15 * 60 =
         * 900 seconds.
         */
        fun FirebaseRemoteConfigSettings.Builder.configureFetchInterval() {
            setMinimumFetchIntervalInSeconds(FETCH_INTERVAL_SECONDS)
        }

        const val APP_INFO_KEY = "appInfo"
        const val NFC_CONFIGS_KEY = "nfcConfigs"

        /**
         * getSystemNoticeKey picks one of these two keys at each load, depending on a developer
         * setting.
         */
        const val DEV_SYSTEM_NOTICE_KEY = "devSystemNotice"
        const val REAL_SYSTEM_NOTICE_KEY = "realSystemNotice"

        const val BENEFIT_TAB_TITLE_KEY = "benefitTabTitle"
    }

    private val logger = Logger.tag("RemoteConfig")

    /**
     * The Firebase instance is created on first access to remoteConfig, which happens during init
     * through updateAppConfig, so defaults and the listener are set up before the first read.
     */
    private val remoteConfigLazy = lazy { createRemoteConfig() }
    private val remoteConfig get() = remoteConfigLazy.value

    init {
        // Runs before the collector starts, so the store receives the already active values
        // without waiting for a network fetch.
        updateAppConfig()

        // This collector runs for the life of appScope. Each FOREGROUND value triggers a full
        // fetch, activate and parse, and the next value waits until that refresh finishes.
        appScope.launch {
            appStateProvider.stateFlow
                .filter { it == AppState.FOREGROUND }
                .collect { refreshAppConfig() }
        }
    }

    private fun createRemoteConfig() = Firebase.remoteConfig.apply {
        // appInfo 기본값을 등록하고 설정 변경을 구독합니다.
        val defaultRemoteConfig = AppConfigDto()
        // Defaults are registered only for appInfo, as the JSON of an AppConfigDto built with its
        // default arguments. The other keys rely on fetched values and on the fallbacks in their
        // getters.
        setDefaultsAsync(mapOf(APP_INFO_KEY to json.encodeToString(defaultRemoteConfig)))
        addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                logger.d("ConfigUpdateListener - onUpdate - updatedKeys = ${configUpdate.updatedKeys.joinToString()}")
                // The listener callback cannot suspend, so the refresh is launched in appScope and
                // can run alongside a refresh started by the foreground collector.
                appScope.launch { refreshAppConfig() }
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                logger.d("ConfigUpdateListener - onError = $error")
            }
        })
    }

    /**
     * If appInfo fails to decode, the exception propagates to updateAppConfig. The sub-key getters
     * below catch their own failures instead.
     */
    private fun loadAppConfig(): AppConfig {
        val appInfo = remoteConfig.getString(APP_INFO_KEY)
        val rawAppConfig = json.decodeFromString<AppConfigDto>(appInfo)
        return AppConfig(
            payType = PayType.findOrDefault(rawAppConfig.readDefaultPayment(), PayType.NAVER),
            minVersion = rawAppConfig.readMinVersion(),
            latestVersion = rawAppConfig.readLatestVersion(),
            nfcConfigs = getNfcConfigs(),
            systemNotice = getSystemNotice(),
            abTesting = getBenefitTabTitle(),
        )
    }

    /**
     * Any exception, including a JSON decode error, is logged and replaced by NfcConfigs.EMPTY.
     */
    private fun getNfcConfigs() = runCatching {
        val nfcConfigs = remoteConfig.getString(NFC_CONFIGS_KEY)
        json.decodeFromString<NfcConfigs>(nfcConfigs!!)
    }.getOrElse { e ->
        logger.error("Failed to get nfcConfigs. $e")
        NfcConfigs.EMPTY
    }

    private fun getSystemNotice() = runCatching {
        val systemNoticeKey = getSystemNoticeKey()
        val systemNotice = remoteConfig.getString(systemNoticeKey)
        json.decodeFromString<SystemNotice>(
            systemNotice!!
        )
    }.getOrElse { e ->
        logger.error("Failed to get systemNotice. $e")
        SystemNotice.DEFAULT
    }

    /**
     * The developer setting is read on every load, so a change to it takes effect on the next
     * update.
     */
    private fun getSystemNoticeKey(): String {
        return if (devSettingProvider.isDevSystemNoticeEnabled) {
            DEV_SYSTEM_NOTICE_KEY
        } else {
            REAL_SYSTEM_NOTICE_KEY
        }
    }

    /**
     * Unlike the other getters, a failure here is not logged, and ABTesting is built with null.
     */
    private fun getBenefitTabTitle(): ABTesting {
        val parsedValue = runCatching {
            val titleTestConfig = remoteConfig.getString(BENEFIT_TAB_TITLE_KEY)
            json.decodeFromString<BenefitTabTitle>(
                titleTestConfig!!
            )
        }.getOrNull()

        return ABTesting(parsedValue)
    }

    private fun updateAppConfig() {
        // On failure appConfig is null and the store keeps whatever config it already held.
        val appConfig = runCatching { loadAppConfig() }
            .onFailure { e -> logger.error("Failed to load remote config. $e") }
            .getOrNull()

        appConfig?.let {
            logger.d("refresh - emit appConfig : $it")
            appConfigProvider.setAppConfig(it)
        }

    }

    private suspend fun refreshAppConfig() {
        // Each step returns early when it yields false. For example, a successful fetch followed
        // by a failed activate returns before updateAppConfig, so the parsed config stays as it
        // was.
        fetchRemoteConfig() || return
        activateRemoteConfig() || return
        updateAppConfig()
    }

    /**
     * `Remote Config` 값을 가져옵니다.
     *
     * @return 작업 성공 여부.
     */
    private suspend fun fetchRemoteConfig(): Boolean = suspendCancellableCoroutine { cont ->
        remoteConfig.fetch()
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    logger.error("Failed to fetch remote config. ${describeTask(task)}")
                }
                // Resumes with the success flag instead of throwing, so a failed fetch reaches
                // refreshAppConfig as false.
                cont.resume(task.isSuccessful)
            }
    }

    /**
     * `Remote Config` 값을 적용합니다.
     *
     * @return 작업 성공 여부.
     */
    private suspend fun activateRemoteConfig(): Boolean = suspendCancellableCoroutine { cont ->
        remoteConfig.activate()
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    logger.error("Failed to activate remote config. ${describeTask(task)}")
                }
                // A failed activate likewise resumes with false and stops the refresh.
                cont.resume(task.isSuccessful)
            }
    }

    /**
     * Builds a log line from the task's state. Reading task.result throws when the task has not
     * completed or has failed, so that part is wrapped.
     */
    private fun describeTask(task: Task<*>): String {
        return (fun(): String {
            return try {
                task.result.toString()
            } catch (e: Throwable) {
                // An IllegalStateException from the result getter is labelled as an incomplete
                // task, and any other exception is shown as is.
                if (e is IllegalStateException) {
                    "[Error] Task is not yet complete. $e"
                } else {
                    "[Error] $e"
                }
            }
        })().let {
            "isSuccessful = ${task.isSuccessful}, result = $it, isCanceled = ${task.isCanceled}, isComplete = ${task.isComplete}, exception = ${task.exception}"
        }
    }
}
