package app.coupon.mapper

import com.pririnor.payapp.core.support.Mapper
import com.pririnor.payapp.feature.coupon.core.domain.entity.PlaceCoupon
import coupon.ui.model.PlaceCouponUiModel

object CouponModelMapper : Mapper<PlaceCoupon, PlaceCouponUiModel> {
    override fun map(from: PlaceCoupon): PlaceCouponUiModel = PlaceCouponUiModel(from)

    /**
     * reverse returns the PlaceCoupon the UI model holds rather than rebuilding one.
     */
    override fun reverse(from: PlaceCouponUiModel): PlaceCoupon = from.coupon
}
