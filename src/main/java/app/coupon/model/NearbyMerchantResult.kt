/*
 * Nearby merchants for a base address, plus a brand usage alert and a flag for whether it is
 * shown.
 */
package app.coupon.model

data class NearbyMerchantResultModel(
    val baseAddress: String,
    val merchantList: List<NearbyMerchantModel>,
    val brandUsageAlert: String,
    val brandUsageAlertExposure: Boolean,
)
