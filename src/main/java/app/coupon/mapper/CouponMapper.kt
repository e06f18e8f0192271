package app.coupon.mapper

import com.pririnor.payapp.common.extension.parseColorOrDefault
import com.pririnor.payapp.core.support.Mapper
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponAndBrand
import coupon.ui.model.CouponAndBrandUiModel

object CouponMapper : Mapper<CouponAndBrand, CouponAndBrandUiModel> {
    /**
     * The color comes from the brand's color. reverse drops it because CouponAndBrand holds
     * only the three source fields.
     */
    override fun map(from: CouponAndBrand): CouponAndBrandUiModel = from.run {
        CouponAndBrandUiModel(
            coupon,
            brand,
            pendingTasks,
            brand?.color.parseColorOrDefault()
        )
    }

    override fun reverse(from: CouponAndBrandUiModel): CouponAndBrand = from.run {
        CouponAndBrand(coupon, brand, pendingTasks)
    }
}
