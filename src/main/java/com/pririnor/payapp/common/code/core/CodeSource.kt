package com.pririnor.payapp.common.code.core

/**
 * Where a payment code comes from: the app's own pay service or an overseas partner.
 */
enum class CodeSource {
    NAVER_PAY,
    ALIPAY,
    UNIONPAY,
    UNKNOWN,
}
