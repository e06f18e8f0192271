/*
 * Adapts a gift card to the shared coupon UI model and maps its status onto the used and expired
 * flags.
 */
package com.pririnor.payapp.feature.coupon.core.ui.model

import androidx.compose.runtime.Immutable
import com.pririnor.payapp.feature.coupon.core.domain.entity.GiftCard
import com.pririnor.payapp.feature.coupon.core.domain.entity.GiftCardStatus
import java.util.Date

@Immutable
data class GiftCardUiModel(
    val giftCard: GiftCard,
    override val cardUiState: CouponCardUiState,
) : CouponUiModel {
    override val key: CouponKey = CouponKey(2, giftCard.id.toString())

    override val data: GiftCard = giftCard

    val acceptanceDeadlineDateObj: Date by lazy {
        Date(giftCard.acceptanceDeadlineDate)
    }
    /**
     * Only ACCEPTED counts as used and only EXPIRED as expired, so any other status leaves both
     * flags false.
     */
    override val isUsed: Boolean
        get() = giftCard.status == GiftCardStatus.ACCEPTED

    override val isExpired: Boolean
        get() = giftCard.status == GiftCardStatus.EXPIRED
}
