/*
 * Converts a recent point benefits result into RecentPointBenefits by copying three values across
 * under new names.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.RecentPointBenefits
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.NPayRecentPointBenefitsResult

object NPayRecentPointBenefitsMapper : OneWayMapper<NPayRecentPointBenefitsResult, RecentPointBenefits> {
    override fun map(from: NPayRecentPointBenefitsResult): RecentPointBenefits {
        // The amount fields of the result become the count fields of the model. receivedBenefits
        // becomes the recently drawn point and stamp amount.
        return RecentPointBenefits(
            recentlyDrawnPointAndStampAmount = from.receivedBenefits,
            drawablePointCount = from.drawablePointAmount,
            drawableStampCount = from.drawableStampAmount,
        )
    }
}
