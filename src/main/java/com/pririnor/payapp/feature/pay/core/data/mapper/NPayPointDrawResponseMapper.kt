package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.NPayPointDrawResult
import com.pririnor.payapp.common.extension.formatLong
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.NPayNextDrawablePointType
import com.pririnor.payapp.feature.pay.core.data.model.NPayPointDrawResponseResult

object NPayPointDrawResponseMapper :
    OneWayMapper<NPayPointDrawResponseResult, NPayPointDrawResult> {
    override fun map(from: NPayPointDrawResponseResult): NPayPointDrawResult {
        return with(from) {
            // availableStampReward is true for any nextDrawablePointInfo, while
            // canDrawPayAppBonusPoint also needs pointType NATIVE; with no info both are false.
            NPayPointDrawResult(
                amount = formatLong(dataValue.amount),
                multiple = dataValue.multiple,
                maxDrawPointCount = dataValue.maxDrawPointCount,
                pointDrawButtonText = dataValue.buttonText,
                pointDrawButtonHighlightText = dataValue.buttonHighlightText,
                canDrawPayAppBonusPoint = dataValue.nextDrawablePointInfo?.pointType == NPayNextDrawablePointType.NATIVE,
                availableStampReward = dataValue.nextDrawablePointInfo != null,
            )
        }
    }
}
