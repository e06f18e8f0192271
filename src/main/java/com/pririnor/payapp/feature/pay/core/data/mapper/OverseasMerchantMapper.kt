/*
 * Converts one overseas merchant data model into the app's OverseasMerchant. As a stateless object
 * it can be reused for every element of a list.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.OverseasMerchant
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.NPayOverseasMerchantModel

/**
 * Maps one merchant field for field: usageName, usageLogoUrl and eventBadgeYn become merchantName,
 * merchantLogoUrl and isVisibleEventBadge.
 */
object OverseasMerchantMapper : OneWayMapper<NPayOverseasMerchantModel, OverseasMerchant> {
    override fun map(from: NPayOverseasMerchantModel): OverseasMerchant {
        // usageSeq, eventUrl and hashTagList are copied unchanged.
        return OverseasMerchant(
            usageSeq = from.usageSeq,
            merchantName = from.usageName,
            merchantLogoUrl = from.usageLogoUrl,
            eventUrl = from.eventUrl,
            isVisibleEventBadge = from.eventBadgeYn,
            hashTagList = from.hashTagList,
        )
    }
}
