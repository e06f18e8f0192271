/*
 * Copies authLevel and uuid between CouponFdsStatusModel and CouponFdsStatus in both directions
 * with no conversion, and keeps no state of its own.
 */
package coupon.mapper

import app.coupon.model.CouponFdsStatusModel
import com.pririnor.payapp.core.support.Mapper
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponFdsStatus

class CouponPairMapper : Mapper<CouponFdsStatusModel, CouponFdsStatus> {
    override fun map(from: CouponFdsStatusModel): CouponFdsStatus = CouponFdsStatus(
        authLevel = from.authLevel,
        uuid = from.uuid
    )

    override fun reverse(from: CouponFdsStatus): CouponFdsStatusModel = CouponFdsStatusModel(
        authLevel = from.authLevel,
        uuid = from.uuid
    )
}
