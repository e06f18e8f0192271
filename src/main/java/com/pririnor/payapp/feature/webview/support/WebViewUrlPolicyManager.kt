/*
 * Holds WebView URL policies and answers whether a URL falls under each policy type. init()
 * launches a coroutine on the app scope, which runs under a mutex. It first loads the cached JSON
 * snapshot from preferences, then fetches fresh data through the use case, and then stores the
 * data and the fetch time back into preferences. Every load replaces the snapshot in policyData
 * whole and rewrites the companion's dark-mode lists, so the static isPermittedUrl check follows
 * the most recent load. Query-parameter helpers in the companion read boolean flags from a Uri
 * without needing an instance.
 */
package com.pririnor.payapp.feature.webview.support

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.core.net.toUri
import app.util.getBooleanQueryParam
import com.pririnor.payapp.core.extension.getJson
import com.pririnor.payapp.core.secure.SecureSharedPreferenceFactory
import com.pririnor.payapp.feature.webview.domain.entity.UrlPolicyType
import com.pririnor.payapp.feature.webview.domain.entity.WebViewUrlPolicyData
import com.pririnor.payapp.feature.webview.domain.usecase.GetWebViewUrlPolicyUseCase
import coroutine.AppCoroutineScope
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import logging.Logger
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.atomic.AtomicReference

/**
 * WebView URL 정책 데이터를 API와 로컬 캐시(SharedPreferences)에서 로드하고,
 * URL이 각 정책에 해당하는지 판단하는 싱글톤 매니저.
 */
@Singleton
class WebViewUrlPolicyManager @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val appScope: AppCoroutineScope,
    private val getWebViewUrlPolicyUseCase: GetWebViewUrlPolicyUseCase
) {
    /**
     * Companion members are shared by every caller. The dark-mode lists here are overwritten
     * whenever an instance loads policy data.
     */
    companion object {
        const val LOG_TAG = "[UrlPolicy]"
        internal const val PREFS_NAME = "WebViewUrlPolicy"
        internal const val POLICY_DATA_KEY = "webview_url_policy_data"
        private const val LAST_UPDATE_TIME_KEY = "last_update_time_v2"
        /**
         * 24 * 60 * 60 * 1000 = 86,400,000 ms.
         */
        private const val UPDATE_INTERVAL_MS = 24 * 60 * 60 * 1000L // 24 hours

        const val STOCK_FCHART_PREFIX = "m.stock.example/fchart/"

        const val PAY_HOST = "pay.example"

        // ===== Query Parameter 상수 =====
        private const val DISABLE_LOADING_PARAM = "disableloading"
        private const val DISABLE_P2R_PARAM = "disablep2r"
        private const val PAY_APP_TOOLBAR_PARAM = "payapptoolbar"
        private const val CLOSE_ALL_PARAM = "closeall"

        /**
         * `closeall` 파라미터 확인.
         * 값이 없으면 기본값 `true`.
         */
        fun isCloseAllUri(uri: Uri): Result<Boolean> {
            // This one takes a non-null Uri, so unlike the three helpers below it has no failure
            // case for a missing Uri.
            return uri.getBooleanQueryParam(CLOSE_ALL_PARAM, true)
        }

        /**
         * `disableloading` 파라미터 확인.
         * 값이 없으면 기본값 `false`.
         */
        fun isDisableLoadingUri(uri: Uri?): Result<Boolean> {
            // A null Uri yields a failed Result rather than the default false, so callers decide
            // what failure means; isDisableLoadingUrl maps it to false.
            return uri?.getBooleanQueryParam(DISABLE_LOADING_PARAM, false) ?: Result.failure(IllegalArgumentException())
        }

        /**
         * `disablep2r` 파라미터 확인.
         * 값이 없으면 기본값 `false`.
         */
        fun isDisableP2rUri(uri: Uri?): Result<Boolean> {
            return uri?.getBooleanQueryParam(DISABLE_P2R_PARAM, false) ?: Result.failure(IllegalArgumentException())
        }

        /**
         * `payapptoolbar` 파라미터 확인.
         * 값이 없으면 기본값 `true`.
         */
        fun isPayAppToolbarUri(uri: Uri?): Result<Boolean> {
            return uri?.getBooleanQueryParam(PAY_APP_TOOLBAR_PARAM, true) ?: Result.failure(IllegalArgumentException())
        }

        // 다크모드 허용 URL 목록 (DARK_THEME 정책을 불러오면 갱신됨)
        var darkModeExactUrls: List<String> = listOf()
        /**
         * These built-in substrings only hold until the first load. updateDarkModeLists replaces
         * them, and clears them if the DARK_THEME policy has no prefixes.
         */
        var darkModePathPrefixes: List<String> = listOf(
            "wallet.pay.example",
            "campaign2.example/pay/luckyball"
        )
        fun isPermittedUrl(url: String?): Boolean {
            if (url != null) {
                val result = runCatching {
                    darkModeExactUrls.any { url.startsWith(it) || url.startsWith("${it}/") } ||
                            darkModePathPrefixes.any { url.contains(it) }
                }.getOrDefault(false)
                return result
            }
            return false
        }

        /**
         * A parse error, a failed Result or a null url all end up as false.
         */
        fun isDisableLoadingUrl(url: String?): Boolean {
            if (url == null) {
                return false
            }
            return runCatching {
                val uri = url.toUri()
                isDisableLoadingUri(uri).getOrDefault(false)
            }.getOrElse {
                false
            }
        }
    }

    /**
     * Serializes init so that overlapping init calls run the load only once.
     */
    private val mutex = Mutex()
    /**
     * Written inside the init coroutine and read from other threads, so it is volatile.
     */
    @Volatile
    private var initialized = false
    /**
     * Starts as an empty WebViewUrlPolicyData and is replaced as a whole object, so a reader gets
     * either the old snapshot or the new one.
     */
    private val policyData = AtomicReference(WebViewUrlPolicyData())
    /**
     * Created on first use, which is the cache load inside the init coroutine.
     */
    private val preferences: SharedPreferences by lazy { createPreferences() }

    private fun createPreferences(): SharedPreferences {
        return SecureSharedPreferenceFactory.getSharedPreferences(appContext, PREFS_NAME, "")
    }

    /**
     * UseCase를 통해 API에서 최신 정책 데이터를 가져와 로컬 캐시 업데이트
     */
    private suspend fun updateLocalCacheIfNeeded(): Result<Unit> {
        // If the fetch throws, the error is logged and returned as a failure, and policyData keeps
        // whatever the cache load set.
        return runCatching {
            val currentTime = System.currentTimeMillis()

            // 업데이트 주기 확인 (24시간) - 이미 초기화된 경우에만
            if (initialized) {
                val lastUpdateTime = preferences.getLong(LAST_UPDATE_TIME_KEY, 0L)
                // If no time was ever stored, lastUpdateTime is 0, the elapsed time equals
                // currentTime (far above 86,400,000), and a fetch happens.
                if (currentTime - lastUpdateTime < UPDATE_INTERVAL_MS) {
                    Logger.tag(LOG_TAG)
                        .d("Skip to updating WebViewUrlPolicyData: last updated ${(currentTime - lastUpdateTime) / 1000}s ago")
                    return@runCatching
                }
            }

            Logger.tag(LOG_TAG)
                .d("Fetching WebViewUrlPolicyData from API...")
            // The in-memory snapshot and dark-mode lists are updated first, then the cache, then
            // the timestamp. The timestamp is therefore written only after a successful fetch.
            val data = getWebViewUrlPolicyUseCase.execute(Unit)
            policyData.set(data)
            updateDarkModeLists()
            saveToLocalCache(data)
            // Stores the time taken at the start of this call, not the moment the fetch finished.
            preferences.edit().putLong(LAST_UPDATE_TIME_KEY, currentTime).apply()
            Logger.tag(LOG_TAG)
                .d("Successfully updated WebViewUrlPolicyData from API")
            Logger.tag(LOG_TAG)
                .d("Available policies: ${data.policies.keys}")
        }.onFailure { e ->
            Logger.tag(LOG_TAG)
                .e("Failed to update WebViewUrlPolicyData: $e")
        }
    }

    /**
     * DARK_THEME 정책의 exactUrls와 pathPrefixes를 읽어 기존 변수 업데이트
     */
    private fun updateDarkModeLists() {
        // Both companion lists are replaced outright. An empty list in the policy clears the
        // matching companion list, including its built-in prefixes.
        val darkModeData = policyData.get().getPolicy(UrlPolicyType.DARK_THEME)
        if (darkModeData.exactUrls.isNotEmpty()) {
            darkModeExactUrls = darkModeData.exactUrls
            Logger.tag(LOG_TAG)
                .d("Updated darkModeExactUrls: $darkModeExactUrls")
        } else {
            darkModeExactUrls = listOf()
        }
        if (darkModeData.pathPrefixes.isNotEmpty()) {
            darkModePathPrefixes = darkModeData.pathPrefixes
            Logger.tag(LOG_TAG)
                .d("Updated darkModePathPrefixes: $darkModePathPrefixes")
        } else {
            darkModePathPrefixes = listOf()
        }
    }

    /**
     * 로컬 캐시에서 정책 데이터 로드
     */
    private fun loadLocalCache(): Result<Unit> {
        return runCatching {
            val json = preferences.getString(POLICY_DATA_KEY, null)
            if (json != null) {
                // Unparseable cached JSON is treated as no cache. The empty default snapshot and
                // the built-in dark-mode lists then stay in place.
                val data = try {
                    getJson().decodeFromString<WebViewUrlPolicyData?>(json)
                } catch (e: Exception) {
                    null
                }
                if (data != null) {
                    policyData.set(data)
                    updateDarkModeLists()
                    Logger.tag(LOG_TAG)
                        .d("Loaded WebViewUrlPolicyData from local cache: ${data.policies.keys}")
                }
            }
        }.onFailure { e ->
            Logger.tag(LOG_TAG)
                .e("Failed to load WebViewUrlPolicyData: $e")
        }
    }

    /**
     * 로컬 캐시에 정책 데이터 저장
     */
    private fun saveToLocalCache(data: WebViewUrlPolicyData): Result<Unit> {
        return runCatching {
            // apply() writes asynchronously, so a failed disk write does not show up in this
            // Result.
            val json = getJson().encodeToString<WebViewUrlPolicyData>(data)
            preferences.edit().putString(POLICY_DATA_KEY, json).apply()
        }.onFailure { e ->
            Logger.tag(LOG_TAG)
                .e("Failed to save WebViewUrlPolicyData: $e")
        }
    }

    /**
     * 현재 정책 데이터 반환
     */
    fun getCurrentPolicyData(): WebViewUrlPolicyData = policyData.get()

    /**
     * 초기화 로직 (로컬 캐시 로드 + API 업데이트)
     */
    fun init() = appScope.launch {
        // The launched Job is returned. Queries made before it completes see only the cached or
        // empty default data.
        mutex.withLock {
            if (!initialized) {
                loadLocalCache()
                updateLocalCacheIfNeeded()
                // Set even when the fetch failed, so a later init call does not retry.
                initialized = true

                logPolicySummary()
            }
        }
    }

    /**
     * 캡처 차단 여부 확인
     */
    fun isCaptureBlockingUrl(url: String): Boolean {
        val result = matchesPolicyWithDefaults(url, UrlPolicyType.PREVENT_SCREENSHOT)
        Logger.tag(LOG_TAG).d("isCaptureBlockingUrl($url): $result")
        return result
    }

    /**
     * 비즈니스 송금 페이 호스트 여부 확인
     */
    fun isPermittedUrlForBizRemit(url: String): Boolean {
        val result = runCatching {
            val uri = url.toUri()
            // The host is compared in lowercase and must equal the pay host or end with "." plus
            // it. For example, "shop.pay.example" matches, but "xpay.example" does not.
            uri.host?.lowercase()?.let { host -> host == PAY_HOST || host.endsWith(".$PAY_HOST") }
        }.getOrDefault(false)
        Logger.tag(LOG_TAG)
            .d("isPermittedUrlForBizRemit($url): $result")

        // A url without a host gives null from the let chain, which becomes false here.
        return result ?: false
    }

    /**
     * 가로모드 지원 여부 확인
     * UseCase를 통해 가져온 정책을 먼저 확인하고, 일치하지 않으면 기존 하드코딩 방식 사용
     */
    fun isSupportLandscapeMode(url: String): Boolean {
        // Landscape matching uses contains for both lists, unlike the default startsWith for exact
        // URLs. The built-in chart prefix still applies when no policy is loaded.
        val matchesPolicy = matchesPolicyWithDefaults(url, UrlPolicyType.SUPPORTS_LANDSCAPE, { u, pattern -> u.contains(pattern) })
        val matchesDefault = url.contains(STOCK_FCHART_PREFIX)
        val result = matchesPolicy || matchesDefault
        Logger.tag(LOG_TAG)
            .d("isSupportLandscapeMode($url): $result")
        return result
    }

    /**
     * 정책 데이터 요약 로그 출력
     */
    private fun logPolicySummary() {
        val data = policyData.get()

        Logger.tag(LOG_TAG)
            .d("=== WebViewUrlPolicy Initialization Complete ===")

        // An empty policy map ends the summary after the header line.
        if (data.policies.isEmpty()) {
            Logger.tag(LOG_TAG)
                .d("No policies loaded")
            return
        }

        // Only types with at least one exact URL or prefix are logged.
        UrlPolicyType.entries.forEach { type ->
            val policy = data.getPolicy(type)
            if (policy.exactUrls.isNotEmpty() || policy.pathPrefixes.isNotEmpty()) {
                Logger.tag(LOG_TAG)
                    .d("[$type]")
                if (policy.exactUrls.isNotEmpty()) {
                    Logger.tag(LOG_TAG)
                        .d("  - exactUrls: ${policy.exactUrls}")
                }
                if (policy.pathPrefixes.isNotEmpty()) {
                    Logger.tag(LOG_TAG)
                        .d("  - pathPrefixes: ${policy.pathPrefixes}")
                }
            }
        }

        Logger.tag(LOG_TAG)
            .d("=== End of WebViewUrlPolicy ===")
    }

    /**
     * URL 허용 여부 확인 (공통 로직)
     */
    fun isUrlAllowed(url: String, urlPolicyType: UrlPolicyType): Boolean =
        matchesPolicyWithDefaults(url, urlPolicyType)

    /**
     * 특정 정책 타입에 대해 URL 매칭
     * (기본값: exactUrls는 패턴 또는 "패턴/"으로 시작하는지, pathPrefixes는 패턴을 포함하는지 확인)
     */
    private fun matchesPolicyWithDefaults(
        url: String,
        urlPolicyType: UrlPolicyType,
        exactUrlMatcher: (String, String) -> Boolean = { u, pattern -> u.startsWith(pattern) || u.startsWith("$pattern/") },
        pathPrefixMatcher: (String, String) -> Boolean = { u, pattern -> u.contains(pattern) }
    ): Boolean {
        val policies = policyData.get().getPolicy(urlPolicyType)

        return policies.exactUrls.any { exactUrlMatcher(url, it) } ||
              policies.pathPrefixes.any { pathPrefixMatcher(url, it) }
    }

}
