package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.NearbyMerchant
import app.payment.model.NearbyMerchantBadge
import app.payment.model.NearbyMerchantEntity
import com.pririnor.payapp.core.extension.formatDistance
import com.pririnor.payapp.feature.pay.core.data.model.NPayNearbyMerchantResult

object NPayNearbyMerchantListMapper {

    fun map(
        latitude: Double,
        longitude: Double,
        from: NPayNearbyMerchantResult,
    ): NearbyMerchantEntity {
        // Items come back sorted by ascending distance; the server order is not kept except among
        // ties.
        val items = from.merchantItems.mapTo(mutableListOf()) {
            NearbyMerchant(
                name = it.title,
                distanceMeters = it.rawDistance.toDouble(),
                distanceLabel = runCatching { it.rawDistance.toDouble().formatDistance() }
                    .getOrDefault("-m"),
                thumbnailUrl = it.thumbnailImageUrl,
                reviewCount = it.reviewCount,
                detailUrl = it.placeUrl,
                badge = it.badge?.let { b ->
                    NearbyMerchantBadge(
                        text = b.textValue,
                        textColor = b.textColorValue,
                        backgroundColor = b.backgroundColorValue,
                    )
                }
            )
        }.sortedWith(NearbyMerchantComparator())

        // isSuccess is always true here; the coordinates are echoed back unchanged rather than
        // taken from the result.
        return NearbyMerchantEntity(
            isSuccess = true,
            merchants = items,
            longitude = longitude,
            latitude = latitude,
        )
    }

    /**
     * Orders by distanceMeters ascending; sortedWith is stable, so equal distances keep their
     * incoming order.
     */
    class NearbyMerchantComparator: Comparator<NearbyMerchant> {
        override fun compare(
            a: NearbyMerchant,
            b: NearbyMerchant
        ): Int {
            return compareValues(a.distanceMeters, b.distanceMeters)
        }
    }
}
