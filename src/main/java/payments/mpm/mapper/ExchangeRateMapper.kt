/*
 * Converts an exchange-rate result into the domain exchange-rate model by passing six fields
 * positionally, so their order must match the constructor's parameter order.
 */
package payments.mpm.mapper

import app.mpm.alipay.MpmPaymentExchangeRate
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.mpm.data.model.MpmPaymentExchangeRateResult

internal object ExchangeRateMapper : OneWayMapper<MpmPaymentExchangeRateResult, MpmPaymentExchangeRate> {
    override fun map(from: MpmPaymentExchangeRateResult): MpmPaymentExchangeRate {
        // No field is converted or defaulted; each value is copied exactly as the result holds it.
        return MpmPaymentExchangeRate(
            from.currency,
            from.amount,
            from.estimatedKrwAmount,
            from.ttSellingRate,
            from.exchangeFee,
            from.crossBorderFee,
        )
    }
}
