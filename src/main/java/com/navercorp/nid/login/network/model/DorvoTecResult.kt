/*
 * Holds the outcome of a cookie-refresh login call and applies it to stored account data.
 * setLoginResult records the HTTP status, passes the response's Set-Cookie values to
 * NidCookieHandler and stamps a device time. processAfterRefreshCookie then maps the server code
 * to a LoginResultType, copies the message fields, resolves the effective and full IDs, and may
 * write them to DorvoTecPreferenceManager. deviceTimestamp is only set by setLoginResult, so call
 * that first or a null device timestamp is stored.
 */
package com.navercorp.nid.login.network.model

import androidx.annotation.Keep
import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.login.api.model.LoginErrorCode
import com.navercorp.nid.login.cookie.NidCookieHandler
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.preference.DorvoTecPreferenceManager
import okhttp3.Headers
import java.net.HttpURLConnection

@Keep
internal class DorvoTecResult {
    var statusCode = HttpURLConnection.HTTP_OK
    var resultType = LoginResultType.UNKNOWN_FAIL
    var resultTitle: String? = null
    var resultText: String? = null
    var redirectUrl: String? = null
    var inAppViewUrl: String? = null
    var effectiveId: String? = null // 현재 접속한 아이디
    var naverFullId: String? = null // 현재 접속한 아이디 또는 그룹아이디
    var deviceTimestamp: String? = null

    /**
     * True only for server-reported failures. The internal-error types, including the default
     * UNKNOWN_FAIL, make both this and isLoginSuccess false.
     */
    val isLoginFail: Boolean
        get() = !resultType.isSuccess && !resultType.isInternalError

    val isLoginSuccess: Boolean
        get() = resultType.isSuccess

    /** 그룹 아이디 또는 자아이디 분리저장. */
    private fun processAfterLoginForId(idGroup: String?, idResult: String?) {
        // Example: with idGroup null and idResult "ab", effectiveId becomes "ab". naverFullId
        // skips the length branch because 2 is not above 2, then falls back to "ab" in the null
        // check below. With idResult "abc", naverFullId is "abc" directly.
        effectiveId = idResult // 자아이디용
        naverFullId = idGroup // 그룹아이디 또는 자아이디 저장용

        // 아이디가 그룹아이디인 경우 그 값을 사용한다.
        // 그 외의 경우에는 인증결과 아이디가 3자 이상이면 인증결과 아이디를 사용한다.
        if (NaverAccount.isGroupId(idGroup)) {
            // 그룹아이디를 그대로 사용한다.
            naverFullId = idGroup
        } else if (idResult != null && idResult.length > 2) {
            naverFullId = idResult
        }
        if (naverFullId.isNullOrEmpty()) {
            naverFullId = idResult
        }
        if (effectiveId.isNullOrEmpty()) {
            effectiveId = idGroup
        }

        // 그룹 아이디인경우 유효한 아이디만 분리하여 설정한다.
        if (NaverAccount.isGroupId(effectiveId)) {
            // A group ID left in effectiveId is reduced to its effective part, so effectiveId
            // never keeps a group-form value that NaverAccount recognises.
            effectiveId = NaverAccount.getEffectiveIdFromFullId(effectiveId)
        }
    }

    fun processAfterRefreshCookie(result: RefreshCookieDto) {
        // 1. process login result
        resultType = fromString(result.loginInfo.code ?: "")
        resultTitle = result.loginInfo.title
        resultText = result.loginInfo.text
        redirectUrl = result.loginInfo.redirectUrl

        if (result.loginInfo.inappView != null) {
            // Picks the separator by whether a query already exists. For example, "page" becomes
            // "page?appclose=on" and "page?a=1" becomes "page?a=1&appclose=on".
            inAppViewUrl =
                if (result.loginInfo.inappView!!.contains("?")) {
                    result.loginInfo.inappView + "&appclose=on"
                } else {
                    result.loginInfo.inappView + "?appclose=on"
                }
        }

        val dorvoTecPreferenceManager = DorvoTecPreferenceManager
        // Read before any preference writes below, so the comparison uses the account that was
        // stored before this refresh.
        val storedEffectiveId = dorvoTecPreferenceManager.accountInfoEffectiveId

        // 2. update preferences
        processAfterLoginForId(
            effectiveId,
            result.additionalUserInfo.id
        )

        // 로그인 성공일 때만 계정 정보를 업데이트하고, 실패한 경우 어떤 정보도 업데이트하지 않는다.
        if (NidCookieManager.getInstance().isExistNidCookie &&
            !storedEffectiveId.isNullOrEmpty() &&
            !resultType.isInternalError
        ) {
            if (isLoginSuccess) {
                // Only a successful refresh for the same stored account overwrites its info. A
                // success for a different effective ID writes nothing.
                if (storedEffectiveId == effectiveId) {
                    dorvoTecPreferenceManager.accountInfoResultId = result.additionalUserInfo.id
                    dorvoTecPreferenceManager.accountInfoEffectiveId = effectiveId
                    dorvoTecPreferenceManager.accountInfoNaverFullId = naverFullId
                    // These flags are true only for "yes" in any letter case. Null or any other
                    // value stores false.
                    dorvoTecPreferenceManager.accountInfoIsJunior = "yes".equals(result.additionalUserInfo.junior, ignoreCase = true)
                    dorvoTecPreferenceManager.accountInfoIsAdult = "yes".equals(result.additionalUserInfo.adult, ignoreCase = true)
                    dorvoTecPreferenceManager.accountInfoIsRealName = "yes".equals(result.additionalUserInfo.realname, ignoreCase = true)
                    dorvoTecPreferenceManager.accountInfoIsNbpTerms = "yes".equals(result.additionalUserInfo.nbpterms, ignoreCase = true)
                    dorvoTecPreferenceManager.accountInfoBirthday = result.additionalUserInfo.birthday
                    dorvoTecPreferenceManager.accountInfoMe2dayId = result.additionalUserInfo.me2day
                    dorvoTecPreferenceManager.accountInfoPrivateSign = result.additionalUserInfo.privateSign
                    dorvoTecPreferenceManager.accountInfoIdType = result.additionalUserInfo.idType
                    dorvoTecPreferenceManager.accountInfoIdNo = result.additionalUserInfo.idNo

                    dorvoTecPreferenceManager.loginResultInfoResultCode = resultType.name
                    dorvoTecPreferenceManager.loginResultInfoServerTimestamp = result.loginInfo.timestamp.toString()
                    dorvoTecPreferenceManager.loginResultInfoDeviceTimestamp = deviceTimestamp
                }
            } else if (isLoginFail) {
            }
        }
    }

    /**
     * Walks the constants in declaration order, and the first hit wins. It tries the name ignoring
     * case, then the message ignoring case, then a case-sensitive name prefix. Because of that
     * order, "SUCCESS" matches REFRESHCOOKIE_SUCCESS's message "Success" before it reaches
     * SUCCESS, while "SUCCESS_X" reaches SUCCESS by prefix.
     */
    fun fromString(str: String): LoginResultType {
        for (type in LoginResultType.values()) {
            if (str.equals(type.name, ignoreCase = true)) {
                return type
            }
            if (str.equals(type.message, ignoreCase = true)) {
                return type
            }
            if (str.startsWith(prefix = type.name, ignoreCase = false)) {
                return type
            }
        }

        return LoginResultType.UNKNOWN_FAIL
    }

    fun setLoginResult(
        statusCode: Int,
        headers: Headers
    ) {
        this.statusCode = statusCode
        // Header names map to lists of values. The cookie manager extracts the cookie strings from
        // these, and the handler applies them.
        val responseHeaders = headers.toMultimap()
        val cookies = ArrayList<String>()
        cookies.addAll(NidCookieManager.getInstance().getCookieFromHeader(responseHeaders))
        NidCookieHandler.handleSetCookieHeader(cookies)
        // Stores seconds since the epoch as a decimal string, for example 1700000000123 ms becomes
        // "1700000000".
        deviceTimestamp = (System.currentTimeMillis() / 1000).toString()
    }

    /**
     * Each constant carries three flags plus the LoginErrorCode it maps to. isInternalError marks
     * client-side outcomes, which processAfterRefreshCookie never writes to preferences.
     */
    @Keep
    internal enum class LoginResultType(
        val message: String,
        val isSuccess: Boolean,
        val isInternalError: Boolean,
        val isNeedShowWebView: Boolean,
        val errorCode: LoginErrorCode
    ) {
        // define cases. message is an arbitrary string from server.

        // --------------------------------------------------------------------
        // result types of cookie refresh api
        REFRESHCOOKIE_SUCCESS("Success", true, false, false, errorCode = LoginErrorCode.COMMON_ERROR_NONE),
        REFRESHCOOKIE_FAIL("Failure", false, false, false, errorCode = LoginErrorCode.COMMON_ERROR_NONE),

        // --------------------------------------------------------------------
        // result of login api
        SUCCESS("SUCCESS", true, false, false, errorCode = LoginErrorCode.COMMON_ERROR_NONE),
        /**
         * Counts as a success but still flags that a web view is needed.
         */
        LOGIN_WARNING("LoginWarning", true, false, true, errorCode = LoginErrorCode.COMMON_ERROR_NONE),
        LOGIN_FAULT("LoginFault", false, false, true, errorCode = LoginErrorCode.COMMON_ERROR_NONE),
        REQUIRE_INFO("RequireInfo", false, false, true, errorCode = LoginErrorCode.COMMON_ERROR_NONE),
        OAUTH_FAULT("OauthFault", false, false, false, errorCode = LoginErrorCode.COMMON_ERROR_NONE),
        TOKEN_EXPIRE("TokenExpire", false, false, false, errorCode = LoginErrorCode.COMMON_ERROR_NONE),
        TOKEN_DELETE("TokenDelete", false, false, false, errorCode = LoginErrorCode.COMMON_ERROR_NONE),
        TIME_STAMP_EXPIRE("TimeStampExpire", false, false, false, errorCode = LoginErrorCode.COMMON_ERROR_NONE),
        NONCE_CONFILICT("NonceConflict", false, false, false, errorCode = LoginErrorCode.COMMON_ERROR_NONE),
        SYSTEM_FAULT("SystemFault", false, false, true, errorCode = LoginErrorCode.COMMON_ERROR_NONE),
        BAD_REQUEST("BadRequest", false, false, false, errorCode = LoginErrorCode.COMMON_ERROR_NONE),
        /**
         * The default resultType and the fallback from fromString, so an unset or unrecognised
         * result reads as an internal error.
         */
        UNKNOWN_FAIL(
            "UnknownFail", false, true, false,
            errorCode = LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR
        ),
        CANCEL("Cancel", false, true, false, errorCode = LoginErrorCode.COMMON_SIGNIN_USER_CANCEL_ERROR),
        CONNECTION_FAIL(
            "ConnectionFail", false, true, false,
            errorCode = LoginErrorCode.COMMON_SIGNIN_CONNECTION_FAIL
        ),
        CONNECTION_TIMEOUT(
            "ConnectionTimeout", false, true, false,
            errorCode = LoginErrorCode.COMMON_SIGNIN_CONNECTION_TIMEOUT
        ),
        NO_PEER_CERTIFICATE(
            "NoPeerCertificate", false, true, false,
            errorCode = LoginErrorCode.COMMON_NO_PEER_CERTIFICATE_ERROR
        ),
        XML_PARSING_FAIL(
            "XMLParsingFail", false, true, false,
            errorCode = LoginErrorCode.COMMON_SIGNIN_XML_PARSING_ERROR
        );
    }
}
