/*
 * Wraps a gift-card domain entity as a coupon UI model, deriving its key, used and expired flags,
 * and expiry date from that entity.
 */
package coupon.ui.model

import com.pririnor.payapp.feature.coupon.core.domain.entity.GiftCard
import com.pririnor.payapp.feature.coupon.core.domain.entity.GiftCardStatus
import com.pririnor.payapp.feature.coupon.core.ui.model.CouponCardUiState
import java.util.Date

data class GiftCardUiModel(
    val giftCard: GiftCard,
    override val cardUiState: CouponCardUiState = CouponCardUiState.NONE,
) : CouponUiModel {
    /**
     * Built from the constant 2 and the gift sequence converted to text.
     */
    override val key: CouponUiKey = CouponUiKey(2, giftCard.giftSeq.toString())

    override val data: Any = giftCard

    override fun isExpired(): Boolean =
        giftCard.status == GiftCardStatus.EXPIRED

    override fun isUsed(): Boolean =
        giftCard.status == GiftCardStatus.ACCEPTED

    /**
     * Built on first access and then cached for the life of this instance.
     */
    val expiryDate: Date by lazy {
        Date(giftCard.acceptanceDeadlineDateTime)
    }
}
