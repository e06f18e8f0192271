/*
 * Builds UserInfo from a card user info response, turning each Y/N flag into a Boolean that is
 * true only for "Y" and resolving the discount code through fromEzlCode.
 */
package app.ui.mapper

import ai.ezl.card.UserInfo
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.transport.data.model.GetEzlUserInfoResult
import com.pririnor.welritec.payments.transport.domain.entity.TransportCardDiscountType

internal object EzlUserInfoMapper : OneWayMapper<GetEzlUserInfoResult, UserInfo> {

    override fun map(from: GetEzlUserInfoResult) = with(from) {
        // Both auto-charge amounts go straight to toInt, so an empty or non-numeric string throws
        // NumberFormatException and the whole mapping fails.
        UserInfo(
            hasOwnership = ownershipYn == "Y",
            cardDiscountType = TransportCardDiscountType.fromEzlCode(discountTypeCode),
            isAutoChargeSet = autoChargeYn == "Y",
            autoChargeMerchantNo = autoChargeMerchantNo,
            autoChargeMerchantKey = autoChargeMerchantKey,
            autoChargeAmount = autoChargeAmount.toInt(),
            autoChargeBaseAmount = autoChargeLowerLimitAmount.toInt(),
            isKPassRegistered = kPassCardYn == "Y"
        )
    }
}
