/*
 * Converts a point-draw response into the NPayPointDrawResult used for a draw, copying the draw
 * data's fields and deriving two flags from the next drawable point info.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.NPayPointDrawResult
import com.pririnor.payapp.common.extension.formatLong
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.NPayNextDrawablePointType
import com.pririnor.payapp.feature.pay.core.data.model.NPayPointDrawResponseResult

object NPayPointDrawResponseMapper :
    OneWayMapper<NPayPointDrawResponseResult, NPayPointDrawResult> {
    /**
     * Only from.data is read. amount is formatted through formatLong, while multiple,
     * maxDrawPointCount and both button texts pass through unchanged.
     */
    override fun map(from: NPayPointDrawResponseResult): NPayPointDrawResult {
        return with(from) {
            // hasNextPointDraw is true for any nextDrawablePointInfo, while
            // canDrawPayAppBonusPoint also needs type NATIVE; with no info both are false.
            NPayPointDrawResult(
                amount = data.amount.formatLong(),
                multiple = data.multiple,
                maxDrawPointCount = data.maxDrawPointCount,
                buttonText = data.buttonText,
                buttonHighlightText = data.buttonHighlightText,
                canDrawPayAppBonusPoint = data.nextDrawablePointInfo?.type == NPayNextDrawablePointType.NATIVE,
                hasNextPointDraw = data.nextDrawablePointInfo != null,
            )
        }
    }
}
