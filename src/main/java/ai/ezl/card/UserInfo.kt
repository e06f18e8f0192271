/*
 * Holds a card user's ownership, discount type, auto-charge setup and isKPassRegistered flag as
 * one immutable value. The two auto-charge amounts default to 0 when omitted, while EMPTY offers a
 * fixed fallback instance.
 */
package ai.ezl.card

import com.pririnor.welritec.payments.transport.domain.entity.TransportCardDiscountType

data class UserInfo(
    val hasOwnership: Boolean,
    val cardDiscountType: TransportCardDiscountType,
    val isAutoChargeSet: Boolean,
    val autoChargeMerchantNo: String,
    val autoChargeMerchantKey: String,
    val autoChargeAmount: Int = 0,
    val autoChargeBaseAmount: Int = 0,
    val isKPassRegistered: Boolean
) {
    /**
     * Prints every field, merchant key included, under the label EzlUserInfo.
     */
    override fun toString(): String =
        "EzlUserInfo(hasOwnership=$hasOwnership, cardDiscountType=$cardDiscountType, isAutoChargeSet=$isAutoChargeSet" +
            ", autoChargeMerchantNo=$autoChargeMerchantNo, autoChargeMerchantKey=$autoChargeMerchantKey" +
            ", autoChargeAmount=$autoChargeAmount, autoChargeBaseAmount=$autoChargeBaseAmount" +
            ", isKPassRegistered=$isKPassRegistered)"

    companion object {
        /**
         * All flags false, merchant strings empty, discount UNKNOWN; both amounts are -1, not the
         * constructor default 0.
         */
        val EMPTY = UserInfo(
            hasOwnership = false,
            cardDiscountType = TransportCardDiscountType.UNKNOWN,
            isAutoChargeSet = false,
            autoChargeMerchantNo = "",
            autoChargeMerchantKey = "",
            autoChargeAmount = -1,
            autoChargeBaseAmount = -1,
            isKPassRegistered = false
        )
    }
}
