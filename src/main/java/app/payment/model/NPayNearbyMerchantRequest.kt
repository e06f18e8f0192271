/*
 * Describes a nearby merchant lookup by coordinates, with limit 20 unless given.
 */
package app.payment.model

data class NPayNearbyMerchantRequest(
    val latitude: Double,
    val longitude: Double,
    val limit: Int = 20
) {
    companion object {
        /**
         * Double.MIN_VALUE is the smallest positive double, so both coordinates sit just above
         * zero, not below it.
         */
        val DEFAULT = NPayNearbyMerchantRequest(
            latitude = Double.MIN_VALUE,
            longitude = Double.MIN_VALUE,
            limit = 20
        )

        fun getDefault(): NPayNearbyMerchantRequest {
            return DEFAULT
        }
    }
}
