/*
 * Turns an estimated exchange-rate response into an EstimatedCurrencyInfo for the given country
 * code. It parses the currency basis and the selling rate as BigDecimals at scale 16, then derives
 * both conversion ratios from them.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import com.pririnor.payapp.feature.pay.core.data.model.NPayEstimatedCurrencyResult
import com.pririnor.payapp.feature.pay.core.domain.entity.EstimatedCurrencyInfo
import java.math.BigDecimal
import java.math.RoundingMode

object NPayEstimatedCurrencyMapper {
    /**
     * 예상 환율 정보를 [EstimatedCurrencyInfo] 모델로 매핑한다.
     */
    fun toEstimatedCurrencyInfo(
        countryCode: String,
        from: NPayEstimatedCurrencyResult
    ): EstimatedCurrencyInfo {
        val currentBasis = BigDecimal(from.estimatedCurrencyData.currencyBasis).setScale(SCALE, RoundingMode.HALF_UP)
        val ttSellingRate = BigDecimal(from.ttSellingRate).setScale(SCALE, RoundingMode.HALF_UP)
        // divide(x, RoundingMode) keeps the dividend's scale of 16, so each ratio also has 16
        // decimals, e.g. basis 1 over rate 1300 gives 0.0007692307692308; a zero rate or basis
        // makes divide throw ArithmeticException.
        return EstimatedCurrencyInfo(
            countryCode = countryCode,
            currency = from.estimatedCurrencyData.currencyCode,
            currentBasis = currentBasis,
            ttSellingRate = ttSellingRate,
            krwToForeignRatio = currentBasis.divide(ttSellingRate, RoundingMode.HALF_EVEN),
            foreignToKrwRatio = ttSellingRate.divide(currentBasis, RoundingMode.HALF_EVEN)
        )
    }
    private const val SCALE = 16
}
