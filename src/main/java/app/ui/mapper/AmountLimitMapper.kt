/*
 * Converts the amount-limit response into an EzlChargeAmountLimit, turning each of the three
 * limits into Int and adding a display limit derived from them.
 */
package app.ui.mapper

import ai.ezl.card.EzlChargeAmountLimit
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.transport.data.model.GetEzlAmountLimitResult

object AmountLimitMapper : OneWayMapper<GetEzlAmountLimitResult, EzlChargeAmountLimit> {
    override fun map(from: GetEzlAmountLimitResult): EzlChargeAmountLimit {
        // The display limit is the smallest of the three: with limits 500000, 2000000 and 5000000
        // it is 500000.
        return EzlChargeAmountLimit(
            oneTimeChargeLimitAmount = from.oneTimeChargeLimitAmount.toInt(),
            dailyChargeLimitAmount = from.dailyChargeLimitAmount.toInt(),
            monthlyChargeLimitAmount = from.monthlyChargeLimitAmount.toInt(),
            displayChargeLimitAmount = minOf(
                from.oneTimeChargeLimitAmount.toInt(),
                from.dailyChargeLimitAmount.toInt(),
                from.monthlyChargeLimitAmount.toInt()
            )
        )
    }
}
