package com.pririnor.welritec.payments.mpm.unionpay

/**
 * Constants for UnionPay payment processing.
 */
object UnionPayConstants {
    // Custom User-Agent for UnionPay WebView
    const val USER_AGENT_SUFFIX = " UnionPay/1.0 YOUR_UNIONPAY_APP_ID"

    // URL patterns for UnionPay redirect interception
    const val AUTH_URL = "https://qr.95516.com/qrcGtwWeb-web/api/userAuth"

    // Authorization callback format
    const val AUTH_CALLBACK_FORMAT = "%s&respCode=00&userAuthCode=%s"
    /**
     * Keep these in step with AUTH_CALLBACK_FORMAT, which writes the same respCode and
     * userAuthCode pair as literals.
     */
    const val RESP_CODE_KEY = "respCode"
    /**
     * Sent as respCode to tell the acquirer that authorization succeeded.
     */
    const val RESP_CODE_SUCCESS = "00"
    const val AUTH_CODE_KEY = "userAuthCode"

    // Query parameters
    const val REDIRECT_URL_KEY = "redirectUrl"

    // Payment URL patterns for interception
    private val PAY_URL_PREFIXES = listOf(
        "https://qr.95516.com/qrcGtwWeb-web/api/pay",
        "https://umps.unionpayintl.com/api/pay"
    )

    // Method to access private vars
    fun getPayUrlPrefixes(): List<String> = PAY_URL_PREFIXES
}
