/*
 * Maps a nearby merchant DTO to its model, copying name, review count and store URLs as they are.
 */
package app.coupon.mapper2

import app.coupon.model.NearbyMerchantModel
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.coupon.core.data.remote.model.NearbyMerchantDto

object NearbyMerchantMapper : OneWayMapper<NearbyMerchantDto, NearbyMerchantModel> {
    /**
     * Distance arrives as text, and anything toFloatOrNull cannot read, such as "abc", becomes
     * 0.0f.
     */
    override fun map(from: NearbyMerchantDto): NearbyMerchantModel = NearbyMerchantModel(
        name = from.name,
        distance = from.distance.toFloatOrNull() ?: 0.0f,
        reviewCount = from.reviewCount,
        merchantImageUrl = from.storeImageUrl,
        merchantWebUrl = from.storeWebUrl,
    )
}
