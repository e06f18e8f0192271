package app.coupon.mapper2

import app.coupon.model.NearbyMerchant
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.coupon.core.data.remote.model.NearbyMerchantDto

object NearbyMerchantMapper : OneWayMapper<NearbyMerchantDto, NearbyMerchant> {
    /**
     * A distance label that is not a plain number, such as "1.2km", becomes 0.0 rather than
     * failing.
     */
    override fun map(from: NearbyMerchantDto): NearbyMerchant = NearbyMerchant(
        name = from.title,
        distance = from.distanceLabel.toFloatOrNull() ?: 0.0f,
        reviewCount = from.reviewTotal,
        imageUrl = from.imageSrc,
        linkUrl = from.placeUrl,
    )
}
