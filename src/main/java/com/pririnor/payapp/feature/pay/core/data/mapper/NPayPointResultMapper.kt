package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.PayPoint
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.NPayPointResult

object NPayPointResultMapper : OneWayMapper<NPayPointResult, PayPoint> {
    override fun map(from: NPayPointResult): PayPoint {
        // Only payPointValue is read, narrowed to Int for PayPoint.
        return PayPoint(
            point = from.payPointValue.toInt()
        )
    }
}
