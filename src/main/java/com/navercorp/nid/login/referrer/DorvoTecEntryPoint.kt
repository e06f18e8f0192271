package com.navercorp.nid.login.referrer

import android.webkit.URLUtil
import com.navercorp.nid.utils.AppUtil
import org.json.JSONObject
import org.json.JSONException

/**
 * Entry Point는 네이버 앱 전용 기능 입니다.<br>
 *
 * 로그인 경로(referrer)와 그 유형을 보관합니다.
 */
class DorvoTecEntryPoint {

    constructor()

    /**
     * 로그인 경로의 정보를 지정합니다.
     *
     * @param referrer URL이면 BROWSER, JSON 형식이면 SCHEME, 그 외에는 NATIVE 유형이 됩니다.
     */
    constructor(referrer: String) {
        // The URL check runs first, so a valid URL is BROWSER even if it also parses; THIRD_PARTY
        // is only reachable by assigning type.
        val t: Type =
            if (webPageUrlValidation(referrer)) {
                Type.BROWSER
            } else {
                if (nativeUrlValidation(referrer)) {
                    Type.SCHEME
                } else {
                    Type.NATIVE
                }
            }
        type = t
        this.referrer = referrer
    }

    /**
     * Entry Point 유형
     */
    enum class Type(
        /**
         * referrer JSON의 "type" 값
         */
        val typeValue: String,
        /**
         * referrer 저장에 사용하는 키 값
         */
        val referrerKey: String
    ) {
        /**
         * referrer는 URL
         */
        BROWSER("browser", "callbackUrl"),

        /**
         * referrer는 URL도 JSON도 아닌 값
         */
        NATIVE("native", "entry"),

        /**
         * referrer는 3자 앱의 Client ID
         */
        THIRD_PARTY("3rdparty", "clientId"),

        /**
         * referrer는 JSON 형식의 값
         */
        SCHEME("scheme", "entry")
    }

    /**
     * Referrer URL 포맷 값을 확인합니다.
     *
     * @return 올바른 URL 인지 여부
     */
    private fun webPageUrlValidation(url: String): Boolean {
        return URLUtil.isValidUrl(url)
    }

    /**
     * referrer가 JSON으로 읽히는지 확인합니다.
     */
    private fun nativeUrlValidation(urlData: String): Boolean {
        var isValid: Boolean

        try {
            // Built only to test parsing; any exception other than JSONException propagates.
            JSONObject(urlData)

            isValid = true
        } catch (e: JSONException) {
            isValid = false
        }

        return isValid
    }

    /**
     * 네이버 앱이 아니면 null, SCHEME 유형이면 referrer 그대로,
     * 그 외에는 type과 referrer를 담은 JSON 문자열을 반환합니다.
     */
    fun buildReferrer(): String? {
        // Outside the Naver app this returns null before reading type or referrer.
        if (!AppUtil.isNaverApp()) {
            return null
        }

        var type = type
        var referrer = referrer

        // A SCHEME referrer is returned as is, not wrapped.
        if (type != Type.SCHEME) {
            referrer = JSONObject().apply {
                put("type", type.typeValue)
                put(type.referrerKey, referrer)
            }.toString()
        }

        return referrer
    }

    /**
     * Both stay unset after the no-argument constructor; reading either first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var type: Type

    lateinit var referrer: String
}
