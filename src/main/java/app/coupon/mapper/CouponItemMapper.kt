/*
 * Converts between GiftCard and GiftCardUiModel; map wraps the entity, and reverse returns the
 * GiftCard stored in the UI model.
 */
package app.coupon.mapper

import com.pririnor.payapp.core.support.Mapper
import com.pririnor.payapp.feature.coupon.core.domain.entity.GiftCard
import coupon.ui.model.GiftCardUiModel

object CouponItemMapper : Mapper<GiftCard, GiftCardUiModel> {
    override fun map(from: GiftCard): GiftCardUiModel = GiftCardUiModel(from)

    override fun reverse(from: GiftCardUiModel): GiftCard = from.giftCard
}
