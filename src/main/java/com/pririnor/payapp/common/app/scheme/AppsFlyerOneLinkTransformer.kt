package com.pririnor.payapp.common.app.scheme

import android.content.Intent
import android.net.Uri
import com.pririnor.payapp.common.analytics.appsflyer.AppsFlyerHandler
import javax.inject.Inject
import logging.Logger

/**
 * onelink 의 딥링크 URI 를 intent uri 로 바꾸어 주는 변환기.
 */
class AppsFlyerOneLinkTransformer @Inject constructor(
    private val appsFlyerHandler: AppsFlyerHandler
) {
    companion object {
        const val ONE_LINK_HOST = "app.onelink.example"
        const val NAVER_PAY_SCHEME = "naverpayapp"
    }

    // 실제 intent uri 를 가져오는 코드.
    private suspend fun fetchDeepLink(): Uri? {
        return appsFlyerHandler.awaitDirectDeepLink()
    }

    /**
     * onelink uri 가 담긴 Intent 를 국내 앱스킴 Intent 로 변환한다.
     * @param intent 변환을 요청할 Intent.
     * @return 변환된 Intent. 국내 앱스킴이 아닌 경우 null을 반환한다.
     */
    suspend fun transformToSchemeIntent(intent: Intent): Intent? {
        val onelinkUrl = intent.data?.host
        if (onelinkUrl != ONE_LINK_HOST) {
            // Every early return calls ignoreNextDeepLink first; only a data host equal to
            // ONE_LINK_HOST goes on to resolution.
            appsFlyerHandler.ignoreNextDeepLink()
            return null
        }

        // A failure in handleIntent is only logged; the deep link is still awaited below.
        runCatching {
            appsFlyerHandler.handleIntent(intent)
        }.onFailure { e ->
            Logger.warn("onelink performOnDeepLinking failed. ${e.stackTraceToString()}")
        }

        // Suspends until the handler delivers a direct deep link; null ends with no intent.
        val uri = fetchDeepLink()

        if (uri == null) {
            appsFlyerHandler.ignoreNextDeepLink()
            return null
        }

        // naverpayapp 스킴이 아닌 URI 는 처리하지 않는다.
        if (uri.scheme != NAVER_PAY_SCHEME) {
            appsFlyerHandler.ignoreNextDeepLink()
            return null
        }

        // fillIn with flags 0 copies the fields this blank Intent lacks, including data, which is
        // then replaced by the resolved naverpayapp uri.
        val newIntent = Intent().apply {
            fillIn(intent, 0)
            data = uri
        }

        // Wrapped so that a failure while logging extras cannot stop the new intent being
        // returned.
        runCatching {
            Logger.info("onelink intent: $uri, intent.data: ${intent.extras?.keySet()}")
        }.onFailure { e ->
            Logger.warn("onelink intent: $uri, intent.data: failed. ${e.stackTraceToString()}")
        }

        return newIntent
    }
}
