package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.PayPoint
import com.pririnor.payapp.core.support.Mapper2
import com.pririnor.payapp.feature.pay.core.data.model.NPayPointResult

object NPayPointResultMapper : Mapper2<NPayPointResult, PayPoint> {
    override fun map(from: NPayPointResult): PayPoint {
        // Only payPointValue is read, narrowed to Int for PayPoint.
        return PayPoint(
            point = from.payPointValue.toInt()
        )
    }
}
