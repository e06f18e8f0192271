package com.pririnor.payapp.feature.pay.ui.mpm.validator

/**
 * Bill codes need 105 leading digits and then at least one more character; ZeroPay codes start
 * with a digit followed by "-ZP-" or "-NP-".
 */
internal object MpmPatternMatcher {
    /**
     * 청구 바코드 정규식 패턴
     */
    val billRegex by lazy { "(^[0-9]{105}).+$".toRegex() }

    /**
     * 제로페이 QR 정규식 패턴
     */
    val zeroPayRegex by lazy { "(^[0-9]-[ZN]P-)([0-9a-zA-Z_-]+).{4}$".toRegex() }
}
