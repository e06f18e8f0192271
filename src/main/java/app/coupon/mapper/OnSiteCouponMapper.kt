/*
 * Converts between OnSiteCoupon and OnSiteCouponUiModel; map wraps the entity, and reverse reads
 * it back from the model's coupon property.
 */
package app.coupon.mapper

import com.pririnor.payapp.core.support.Mapper
import com.pririnor.payapp.feature.coupon.core.domain.entity.OnSiteCoupon
import com.pririnor.payapp.feature.coupon.core.ui.model.OnSiteCouponUiModel

object OnSiteCouponMapper : Mapper<OnSiteCoupon, OnSiteCouponUiModel> {
    override fun map(from: OnSiteCoupon): OnSiteCouponUiModel = OnSiteCouponUiModel(from)

    override fun reverse(from: OnSiteCouponUiModel): OnSiteCoupon = from.coupon
}
