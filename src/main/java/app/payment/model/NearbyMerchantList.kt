/*
 * Sealed result of a nearby merchant lookup, either a bare list or one tagged with latitude and
 * longitude, so a when on it covers both.
 */
package app.payment.model

sealed class NearbyMerchantList(
    open val merchantList: List<NearbyMerchant> = emptyList()
) {
    /**
     * Each subclass passes its merchantList to the base constructor, so both properties hold the
     * same list.
     */
    data class NPayNearbyDefaultLocationMerchantList(
        override val merchantList: List<NearbyMerchant> = listOf()
    ) : NearbyMerchantList(merchantList)

    data class NPayNearbyDetailLocationMerchantList(
        val latitude: Double,
        val longitude: Double,
        override val merchantList: List<NearbyMerchant>
    ) : NearbyMerchantList(merchantList)
}
