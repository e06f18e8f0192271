package com.pririnor.payapp.feature.pay.core.domain.entity

import java.io.Serializable
import java.math.BigDecimal

data class EstimatedCurrencyInfo(
    /** 매입국가 */
    val countryCode: String,
    /** 매입통화 */
    val currency: String,
    /** 통화단위 */
    val currentBasis: BigDecimal,
    /** TTS 외화 기준 환율 */
    val ttSellingRate: BigDecimal,
    /** 원화 >> 외화 예상 환산 */
    val krwToForeignRatio: BigDecimal,
    /** 외화 >> 원화 예상 환산 */
    val foreignToKrwRatio: BigDecimal,
) : Serializable {
    /** A rate read from the server, not the initial or empty one. */
    val isLoaded: Boolean get() = this != INITIAL && this != EMPTY

    companion object {
        /**
         * Every amount is zero, so a BigDecimal division by any of them throws
         * ArithmeticException.
         */
        val INITIAL = EstimatedCurrencyInfo(
            countryCode = "INIT",
            currency = "INI",
            currentBasis = BigDecimal.ZERO,
            ttSellingRate = BigDecimal.ZERO,
            krwToForeignRatio = BigDecimal.ZERO,
            foreignToKrwRatio = BigDecimal.ZERO
        )

        /**
         * Same zero amounts as INITIAL, but blank codes. Equality can therefore tell the two
         * apart.
         */
        val EMPTY = EstimatedCurrencyInfo(
            countryCode = "",
            currency = "",
            currentBasis = BigDecimal.ZERO,
            ttSellingRate = BigDecimal.ZERO,
            krwToForeignRatio = BigDecimal.ZERO,
            foreignToKrwRatio = BigDecimal.ZERO
        )
    }
}
