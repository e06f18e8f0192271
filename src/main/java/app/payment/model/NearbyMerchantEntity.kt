/*
 * Carries the outcome of a nearby-merchant request: a success flag, the merchant list, an optional
 * error and the coordinates used, with NaN meaning a coordinate was not supplied.
 */
package app.payment.model

data class NearbyMerchantEntity(
    val isSuccess: Boolean,
    val merchantList: List<NearbyMerchant>,
    val throwable: Throwable? = null,
    val longitude: Double = Double.NaN,
    val latitude: Double = Double.NaN
) {
    /**
     * True when either coordinate is NaN; `or` evaluates both sides without short-circuiting,
     * which is harmless here.
     */
    val hasInvalidCoordinates: Boolean
        get() = longitude.isNaN() or latitude.isNaN()

    override fun toString(): String =
        "NPayNearbyMerchantEntity(isSuccess=$isSuccess, merchantList=$merchantList, " +
            "throwable=$throwable, longitude=$longitude, latitude=$latitude)"

    companion object {
        /**
         * A successful result with an empty list and both coordinates left at NaN, so
         * hasInvalidCoordinates reports true for it.
         */
        val DEFAULT = NearbyMerchantEntity(true, emptyList())
    }
}
