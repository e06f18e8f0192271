/*
 * Builds a NearbyMerchant from a NearbyMerchantModel in one direction only, since OneWayMapper
 * offers no reverse.
 */
package coupon.mapper

import app.coupon.model.NearbyMerchantModel
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.coupon.core.domain.entity.NearbyMerchant

/**
 * Declared as an object, so every caller shares one instance that holds no state.
 */
object CouponPolicyMapper: OneWayMapper<NearbyMerchantModel, NearbyMerchant> {
    /**
     * Every field passes through unchanged.
     */
    override fun map(from: NearbyMerchantModel): NearbyMerchant {
        return NearbyMerchant(
            name = from.name,
            distance = from.distance,
            reviewCount = from.reviewCount,
            merchantImageUrl = from.merchantImageUrl,
            merchantWebUrl = from.merchantWebUrl
        )
    }
}
