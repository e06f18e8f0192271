/*
 * Gathers the string keys for intent extras in the browser package; the five internal keys are
 * visible only inside the module, while the five public ones can also be read by callers outside
 * it, so both sides must use these same constants.
 */
package com.navercorp.nid.browser

/**
 * 인텐트 파라미터의 키값
 */
class BrowserIntentKeys {
    companion object {
        internal const val ExtraUserAgent: String = "USER_AGENT"
        internal const val ExtraLinkUrl: String = "LINK_URL_STRING"
        internal const val ExtraIsForLogin: String = "IS_FOR_LOGIN"
        internal const val ExtraLoginId: String = "LOGIN_ID"
        internal const val ExtraLoginType: String = "LOGIN_TYPE"
        const val ExtraResultTitle: String = " RESULT_TITLE"
        const val ExtraResultText: String = " RESULT_TEXT"
        const val ExtraResultCode: String = " RESULT_CODE"
        const val ExtraIsLoginSuccess: String = "IS_LOGIN_SUCCESS"
        const val ExtraIsJoinSuccess: String = "IS_JOIN_SUCCESS"
    }
}
