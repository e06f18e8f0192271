package app.ui.mapper

import ai.ezl.card.EzlChargeAmountLimit
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.transport.data.model.GetEzlAmountLimitResult

object AmountLimitMapper : OneWayMapper<GetEzlAmountLimitResult, EzlChargeAmountLimit> {
    override fun map(from: GetEzlAmountLimitResult): EzlChargeAmountLimit {
        return EzlChargeAmountLimit(
            oneTimeLimit = from.oneTimeChargeLimitAmountValue.toInt(),
            dailyLimit = from.dailyChargeLimitAmountValue.toInt(),
            monthlyLimit = from.monthlyChargeLimitAmountValue.toInt(),
            chargeableAmount = minOf(
                from.oneTimeChargeLimitAmountValue.toInt(),
                from.dailyChargeLimitAmountValue.toInt(),
                from.monthlyChargeLimitAmountValue.toInt()
            )
        )
    }
}
