/*
 * Maps a point-balance result into NPayPoint, carrying over only the pay point value; the mapper
 * keeps no state between calls.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.NPayPoint
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.NPayPointResult

object NPayPointResultMapper : OneWayMapper<NPayPointResult, NPayPoint> {
    override fun map(from: NPayPointResult): NPayPoint {
        // Only payPoint is read, narrowed to Int for NPayPoint.
        return NPayPoint(
            payPoint = from.payPoint.toInt()
        )
    }
}
