package app.coupon.mapper2

import app.coupon.model.OnSiteCouponModel
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.coupon.core.data.remote.model.OnSiteCouponDto

class OnSiteCouponMapper(
    private val userKey: String,
) : OneWayMapper<OnSiteCouponDto, OnSiteCouponModel> {
    override fun map(from: OnSiteCouponDto): OnSiteCouponModel {
        // Every coupon starts with newlyAdded set to false and carries this mapper's userKey.
        // Properties stay null when the DTO has none; otherwise they go through
        // OnSiteCouponPropertiesMapper.
        return OnSiteCouponModel(
            couponNo = from.couponNo,
            pubtNo = from.pubtNo,
            couponStatus = from.couponStatus,
            discountMethodClass = from.discountMethodClass,
            discountValue = from.discountValue,
            discountAmount = from.discountAmount,
            discountBasisAmount = from.discountBasisAmount,
            validityPeriodStartDateTime = from.validityPeriodStartDateTime,
            validityPeriodEndDateTime = from.validityPeriodEndDateTime,
            lastStatusChangeDateTime = from.lastStatusChangeDateTime,
            newlyAdded = false,
            userKey = userKey,
            properties = from.properties?.let { OnSiteCouponPropertiesMapper.map(it) }
        )
    }
}
