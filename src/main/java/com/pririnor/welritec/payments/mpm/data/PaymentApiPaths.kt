/*
 * Holds the backend endpoint paths as compile-time string constants, so callers share one spelling
 * of each path instead of repeating literals. Each value has no leading slash and starts with v2/.
 * Most values are bare paths, but the constants named with GET or POST carry an HTTP method prefix
 * in square brackets inside the string itself.
 */
package com.pririnor.welritec.payments.mpm.data

object PaymentApiPaths {
    const val UNIONPAY_AUTH_CODE = "v2/payment/mpm/unionpay/auth-code"
    const val UNIONPAY_PAYMENT_VERIFICATION = "v2/payment/mpm/unionpay/payment/verification"
    const val UNIONPAY_ORDER_VERIFICATION = "v2/payment/mpm/unionpay/order/verification"
    const val OVERSEAS_IDENTIFICATION = "v2/payment/mpm/overseas/identification"
    const val OVERSEAS_RESERVATION = "v2/payment/mpm/overseas/reservation"
    const val OVERSEAS_PRE_PAYMENT = "v2/payment/mpm/overseas/pre-payment"
    const val OVERSEAS_PAYMENT = "v2/payment/mpm/overseas/payment"
    const val ACCOUNT_LIST = "v2/payment/common/account/list"
    const val CARD_LIST = "v2/payment/common/card/list"
    const val OPENBANKING_AGREEMENT = "v2/payment/common/openbanking/agreement"
    const val NSP_AGREEMENT = "v2/payment/common/nsp/agreement"
    const val CARD_CVM = "v2/payment/common/card/cvm"
    /**
     * This constant holds exactly the same string as NSP_AGREEMENT, so either name reaches the
     * same path. Changing one does not change the other.
     */
    const val NSP_AGREEMENT_ALT = "v2/payment/common/nsp/agreement"
    const val SESSION_IO = "v2/payment/common/sessionio"
    const val MPM_NSP_STATUS = "v2/payment/mpm/common/nsp/status"
    const val DRAW_INTEGRATED = "v2/payment/common/draw-integrated"
    const val ESTIMATED_PAYMENT = "v2/payment/common/estimated-payment"
    const val MPM_NSP_RESERVATION = "v2/payment/mpm/nsp/reservation"
    const val MPM_VERIFICATION = "v2/payment/mpm/verification"
    const val MPM_NSP_PAYMENT = "v2/payment/mpm/nsp/payment"
    const val NSP_RECEIPT = "v2/payment/common/nsp/receipt"
    /**
     * The bracketed method prefix is part of the value, so this string and the POST one below
     * differ only in that prefix. Code that joins it to a URL gets the prefix too unless it strips
     * it.
     */
    const val LOCATION_BASED_SERVICE_GET = "[GET] v2/payment/common/provision/location-based-service"
    const val LOCATION_BASED_SERVICE_POST = "[POST] v2/payment/common/provision/location-based-service"
    /**
     * This is the only constant under v2/resource. Every other path sits under v2/payment.
     */
    const val RESOURCE_GET = "v2/resource/get"
    /**
     * Like the two location-based-service constants, this value embeds a [GET] prefix before the
     * path. Consumers that expect a bare path must handle it the same way they handle those.
     */
    const val ACCUMULATION_POINT_GET = "[GET] v2/payment/common/pay-point/estimated/accumulation-point"
    const val ALIPAY_IDENTIFICATION = "v2/payment/mpm/alipay/identification"
    const val ALIPAY_DECODE = "v2/payment/mpm/alipay/decode"
    const val ALIPAY_PRE_PAYMENT = "v2/payment/mpm/alipay/pre-payment"
    const val ALIPAY_PAYMENT = "v2/payment/mpm/alipay/payment"
    const val ALIPAY_AUTH_CODE = "v2/payment/mpm/alipay/auth-code"
    const val UNIONPAY_MERCHANT = "v2/payment/mpm/unionpay/merchant"
    const val UNIONPAY_PAYMENT = "v2/payment/mpm/unionpay/payment"
}
