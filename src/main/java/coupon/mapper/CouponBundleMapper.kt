/*
 * Converts a coupon bundled with its brand and pending tasks between model and domain form by
 * handing each part to its own injected mapper, so the brand may be null on either side.
 */
package coupon.mapper

import app.coupon.model.CouponAndBrandModel
import com.pririnor.payapp.core.support.Mapper
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponAndBrand

class CouponBundleMapper(
    private val couponMapper: CouponMapper,
    private val couponPendingTaskMapper: CouponPendingTaskMapper,
    private val brandMapper: BrandMapper) : Mapper<CouponAndBrandModel, CouponAndBrand> {
    override fun map(from: CouponAndBrandModel): CouponAndBrand {
        return CouponAndBrand(couponMapper.map(from.coupon),
            brandMapper.map(from.brand),
            couponPendingTaskMapper.mapAll(from.pendingTasks))
    }

    /**
     * The userKey written into the rebuilt coupon and task models comes from the injected mappers'
     * constructors, not from the CouponAndBrand.
     */
    override fun reverse(from: CouponAndBrand): CouponAndBrandModel {
        return CouponAndBrandModel(couponMapper.reverse(from.coupon),
                                   brandMapper.reverse(from.brand),
                                    couponPendingTaskMapper.reverseAll(from.pendingTasks))
    }
}
