package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.OverseasMerchant
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.NPayOverseasMerchantModel

/**
 * Maps one merchant field for field. The only renamed field is merchantLogoUrl, which becomes
 * logoUrl.
 */
object OverseasMerchantMapper : OneWayMapper<NPayOverseasMerchantModel, OverseasMerchant> {
    override fun map(from: NPayOverseasMerchantModel): OverseasMerchant {
        return OverseasMerchant(
            usageSeq = from.usageSeq,
            merchantName = from.merchantName,
            logoUrl = from.merchantLogoUrl,
            eventUrl = from.eventUrl,
            visibleEventBadge = from.visibleEventBadge,
            hashTagList = from.hashTagList,
        )
    }
}
