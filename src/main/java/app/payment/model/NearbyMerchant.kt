/*
 * Holds one nearby merchant's display data, keeping the raw distance in meters beside its
 * preformatted text.
 */
package app.payment.model

/**
 * badge may be null, and the overridden toString prints every field except categoryName, which can
 * be left out when constructing.
 */
data class NearbyMerchant(
    val title: String,
    val rawDistanceMeters: Double,
    val distanceFormatted: String,
    val thumbnailImageUrl: String,
    val reviewCount: Int,
    val placeUrl: String,
    val badge: NearbyMerchantBadge?,
    val categoryName: String = "",
) {
    // The string form is labelled with the NPay prefix.
    override fun toString(): String =
        "NPayNearbyMerchant(title=$title, rawDistanceMeters=$rawDistanceMeters, " +
            "distanceFormatted=$distanceFormatted, thumbnailImageUrl=$thumbnailImageUrl, " +
            "reviewCount=$reviewCount, placeUrl=$placeUrl, badge=$badge)"
}
