package com.pririnor.payapp.common.extension

import java.math.BigDecimal
import java.math.BigInteger
import java.text.DecimalFormat

// =============================================
// DecimalFormat 컨텍스트 재사용 캐시
// =============================================

// 정수 포맷 캐시
private val INTEGER_FORMAT = lazy { DecimalFormat("#,###") }

/**
 * 소수점 둘째 자리까지 고정으로 표시하는 포맷 캐시
 */
private val TWO_DECIMAL_FORMAT = lazy { DecimalFormat("#,##0.00") }

// 소수점 둘째 자리까지 필요한 경우에만 표시하는 포맷 캐시
private val OPTIONAL_DECIMAL_FORMAT = lazy { DecimalFormat("#,##0.##") }

// =============================================
// 정수 관련 유틸리티
// =============================================

fun Int.isEven(): Boolean {
    return this % 2 == 0
}

/**
 * 홀수 여부 확인 (나머지 이용)
 *
 * @return true는 홀수, false는 짝수
 */
fun Int.isOdd(): Boolean {
    // Uses != 0 so negative odd numbers, whose remainder is -1, count as odd.
    return this % 2 != 0
}

fun Float.formatTwoDecimals(): String {
    // Always two decimals: 3.5f becomes "3.50".
    return TWO_DECIMAL_FORMAT.value.format(this)
}

fun Int.formatInteger(): String {
    // Groups thousands with the default locale's separator: 1234567 becomes "1,234,567".
    return INTEGER_FORMAT.value.format(this)
}

fun Long.formatLong(): String {
    return INTEGER_FORMAT.value.format(this)
}

fun BigInteger.formatBigInteger(): String {
    return INTEGER_FORMAT.value.format(this)
}

fun Double.formatOptionalDecimals(): String {
    // Trailing zeros are dropped: 1.50 becomes "1.5" and 2.0 becomes "2"; extra digits round
    // half-even.
    return OPTIONAL_DECIMAL_FORMAT.value.format(this)
}

fun Float.formatOptionalDecimals(): String {
    return OPTIONAL_DECIMAL_FORMAT.value.format(this)
}

fun BigDecimal.formatBigDecimal(): String {
    return OPTIONAL_DECIMAL_FORMAT.value.format(this)
}

// 부호(+/-)를 붙여 표시하는 정수 포맷 캐시
private val SIGNED_INTEGER_FORMAT = lazy { DecimalFormat("+#,###;-#") }

fun Int.formatSignedInteger(): String {
    // Positive values get a leading "+", so 1234 becomes "+1,234"; negatives keep "-".
    return SIGNED_INTEGER_FORMAT.value.format(this)
}

fun Long.formatSignedLong(): String {
    // Zero returns "0" with no sign.
    if (this == 0L) return "$this"
    return SIGNED_INTEGER_FORMAT.value.format(this)
}
