package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.PaymentWidgetCard
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail

internal object PaymentEntityMapper : OneWayMapper<NPayCardDetail, PaymentWidgetCard> {
    /**
     * Card details never map to a point card here: isPointCard is always false, and cid
     * becomes cardId.
     */
    override fun map(from: NPayCardDetail): PaymentWidgetCard = PaymentWidgetCard(
        imageUri = from.getCardImage(),
        title = from.getCardTitle(),
        description = from.displayNumber,
        cardId = from.cid,
        companyName = from.getCompanyName(),
        isPointCard = false
    )
}
