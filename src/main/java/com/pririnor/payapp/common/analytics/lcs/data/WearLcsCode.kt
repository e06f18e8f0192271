/*
 * Lists the Lcs page codes for the watch app, with its own urlBase and a pageUrlOf that joins the
 * two the same way LcsCode does.
 */
package com.pririnor.payapp.common.analytics.lcs.data

/**
 * Some paths match LcsCode strings, such as membership/list and ecoupon/list, but they are joined
 * to a different base, so the same path gives a different page URL.
 */
enum class WearLcsCode(val code: String) {
    offpayList("offpay/list"),
    offpayListAccountlist("offpay/list/accountlist"),
    offpayPayFail("offpay/pay/fail"),
    offpayPayComplete("offpay/pay/complete"),
    offpayPayCompleteCompletedraw("offpay/pay/complete/completedraw"),
    offpayPayCompleteCompletedrawBonus("offpay/pay/complete/completedraw/bonus"),
    offpayPasscode("offpay/passcode"),
    offpayCode("offpay/code"),

    membershipList("membership/list"),
    membershipCode("membership/code"),

    ecouponList("ecoupon/list"),
    ecouponGift("ecoupon/gift"),
    ecouponGiftDecline("ecoupon/gift/decline"),
    ecouponCode("ecoupon/code"),

    onSiteCouponCode("offcoupon/code")
    ;

    companion object {
        /**
         * Codes here also have no leading slash, so pageUrlOf("offpay/code") gives this base
         * followed by "/offpay/code".
         */
        const val urlBase = "client://npay.watch"

        /** The page URL a watch LCS code is sent under. */
        fun pageUrlOf(code: String): String = "$urlBase/$code"
    }
}
