/*
 * Bundles an estimated exchange rate with the currency label and the round flag image URLs shown
 * beside it. It also supplies an empty placeholder and a fixed yen sample.
 */
package com.pririnor.payapp.feature.pay.core.domain.entity

import java.io.Serializable
import java.math.BigDecimal

data class CurrencyCalculatingInfo(
    val estimatedCurrencyInfo: EstimatedCurrencyInfo,
    val krwCurrencyName: String,
    val foreignRoundFlagImageUrl: String,
    val koreaRoundFlagImageUrl: String,
) : Serializable {
    companion object {
        /**
         * Built on EstimatedCurrencyInfo.EMPTY, so its rate reports isLoaded as false.
         */
        val EMPTY = CurrencyCalculatingInfo(
            estimatedCurrencyInfo = EstimatedCurrencyInfo.EMPTY,
            krwCurrencyName = "",
            foreignRoundFlagImageUrl = "",
            koreaRoundFlagImageUrl = ""
        )

        /**
         * The ratios follow from the rate over a basis of 100 yen: 941.05 / 100 = 9.4105 won per
         * yen, and 100 / 941.05 ≈ 0.10626 yen per won. These values differ from INITIAL and EMPTY,
         * so isLoaded is true.
         */
        val JPY_INFO = CurrencyCalculatingInfo(
            estimatedCurrencyInfo = EstimatedCurrencyInfo(
                countryCode = "JP",
                currency = "JPY",
                currentBasis = 100.toBigDecimal(),
                ttSellingRate = BigDecimal("941.05"),
                krwToForeignRatio = 0.10626.toBigDecimal(),
                foreignToKrwRatio = 9.4105.toBigDecimal(),
            ),
            krwCurrencyName = "KRW",
            foreignRoundFlagImageUrl = "https://static-dev.example/contents//resource/mobile/network-management/country-flag-round/0/JP.png",
            koreaRoundFlagImageUrl = "https://static.example/contents//resource/mobile/globalpay-promotion/country/0/KR.pn"
        )
    }
}
