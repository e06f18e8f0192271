/*
 * Groups path strings for the payment endpoints as compile-time constants, without the {appType}
 * segment that PaymentApi routes begin with.
 */
package com.pririnor.welritec.payments.core.data

object PaymentApiPaths {
    const val MEMBER_PATH = "v2/payment/paymoney/member"
    const val BALANCE_PATH = "v2/payment/paymoney/balance"
    const val RIGHT_AWAY_PAY_PATH = "v2/secure/right-away-pay"
    const val CREATE_SESSION_KEY_PATH = "v2/secure/create-session-key"
    const val PUBLIC_KEY_PATH = "v2/secure/public-key"
    const val CHECK_PHONE_NUMBER_PATH = "v2/secure/check-phone-number"
    const val CARD_LIST_PATH = "v2/payment/common/card/list"
    const val USER_CONFIG_PATH = "v2/config/user-config"
    /**
     * This value and the next one differ in form from the rest: each starts with an HTTP method
     * and an underscore, and ends with a literal cid.
     */
    const val CARD_UPDATE_PATH = "put_v2/payment/common/card/cid"
    const val CARD_DELETE_PATH = "delete_v2/payment/common/card/cid"
    /**
     * Uses a bracketed method and a leading slash, a third format in this object.
     */
    const val FDS_VERIFY_PATH = "[POST] /v2/fds/verify"
}
