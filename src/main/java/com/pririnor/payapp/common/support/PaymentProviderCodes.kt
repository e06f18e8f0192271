package com.pririnor.payapp.common.support

/**
 * String codes identifying payment providers, shared as compile-time constants.
 */
object PaymentProviderCodes {

    const val npayCode = "npay"
    const val alipayCode = "alipay"
    const val unionpayCode = "unionpay"
    const val glnCode = "gln"
}
