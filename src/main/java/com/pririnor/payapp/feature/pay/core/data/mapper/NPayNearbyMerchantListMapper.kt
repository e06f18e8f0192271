/*
 * Builds a NearbyMerchantEntity from a nearby-merchant response. Each merchant is converted to a
 * NearbyMerchant, and the list is then ordered nearest first with NearbyMerchantComparator.
 */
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
        // Each merchant keeps its distance twice: as a raw Double used for sorting and as display
        // text. If formatting throws, runCatching puts "-m" in its place, so one bad distance does
        // not fail the whole list.
        val items = from.merchantList.mapTo(mutableListOf()) {
            NearbyMerchant(
                title = it.title,
                rawDistanceMeters = it.distance.toDouble(),
                distanceFormatted = runCatching { it.distance.toDouble().formatDistance() }
                    .getOrDefault("-m"),
                thumbnailImageUrl = it.imageSrc,
                reviewCount = it.reviewCount,
                placeUrl = it.placeUrl,
                badge = it.badge?.let { b ->
                    NearbyMerchantBadge(
                        text = b.text,
                        textColor = b.textColor,
                        backgroundColor = b.backgroundColor,
                    )
                }
            )
        }.sortedWith(NearbyMerchantComparator())

        // isSuccess is always true on this path. The coordinates come from the caller's arguments
        // and are passed through; they are not read from the response.
        return NearbyMerchantEntity(
            isSuccess = true,
            merchantList = items,
            longitude = longitude,
            latitude = latitude,
        )
    }

    /**
     * Orders by rawDistanceMeters ascending; sortedWith is stable, so equal distances keep their
     * incoming order.
     */
    class NearbyMerchantComparator: Comparator<NearbyMerchant> {
        override fun compare(
            a: NearbyMerchant,
            b: NearbyMerchant
        ): Int {
            // Example: distances 300, 120 and 120 sort to 120, 120, 300.
            return compareValues(a.rawDistanceMeters, b.rawDistanceMeters)
        }
    }
}
