package coupon.mapper

import model.NearbyMerchantModel
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.coupon.core.domain.entity.NearbyMerchant

object CouponPolicyMapper: OneWayMapper<NearbyMerchantModel, NearbyMerchant> {
    /**
     * Renames merchantImageUrl and merchantWebUrl to imageUrl and linkUrl. The other fields pass
     * through unchanged.
     */
    override fun map(from: NearbyMerchantModel): NearbyMerchant {
        return NearbyMerchant(
            name = from.name,
            distance = from.distance,
            reviewCount = from.reviewCount,
            imageUrl = from.merchantImageUrl,
            linkUrl = from.merchantWebUrl
        )
    }
}
