/*
 * Turns a server promotion into the Entity case of CouponListItem. Only promotionSeq is converted,
 * through toString, into the seq text; the other five values are copied unchanged.
 */
package couponmapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.coupon.core.data.remote.model.PopularBenefitModel
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponListItem

/** A popular benefit (promotion) from the server as a coupon list entry. */
object PopularBenefitMapper : OneWayMapper<PopularBenefitModel, CouponListItem> {
    override fun map(from: PopularBenefitModel): CouponListItem = CouponListItem.Entity(
        seq = from.promotionSeq.toString(),
        logoImageUrl = from.logoImageUrl,
        promotionName = from.promotionName,
        exposeTitle = from.exposeTitle,
        promotionColor = from.promotionColor,
        linkUrl = from.linkUrl,
    )
}
