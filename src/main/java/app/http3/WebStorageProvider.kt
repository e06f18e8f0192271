package app.http3

import app.apiroute.ApiPhaseResolver
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 결제 웹 기본 URL을 대상으로 값을 읽고 쓰는 함수를 제공한다.
 */
@Singleton
class WebStorageProvider @Inject constructor(
    apiPhaseProvider: ApiPhaseResolver
) {
    /**
     * The pay web base URL is resolved from the API phase once at construction. Later phase
     * changes therefore do not affect this singleton.
     */
    private val basePayWebUrl: String = apiPhaseProvider.resolvePhase().basePayWebUrl

    /**
     * Each access returns a fresh lambda bound to that URL. A key with no cookie reads back as an
     * empty string instead of null.
     */
    val reader: (key: String) -> String
        get() = { key -> PayCookieManager.getCookie(baseUrl = basePayWebUrl, key = key).orEmpty() }

    val writer: (key: String, value: String) -> Unit
        get() = { key, value ->
            PayCookieManager.setCookie(
                baseUrl = basePayWebUrl,
                key = key,
                value = value
            )
        }
}
