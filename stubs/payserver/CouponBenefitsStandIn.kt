package payserver

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Stand-in for the pay page's coupon benefits card:
 *  - GET / POST payment/common/provision/location-based-service reads / records the member's agreement to the
 *    location-based-service terms (PayServerState.locationTermsAgreed, with the terms' link);
 *  - POST payment/common/nearby-popular-coupons?partner=&limit= (body: latitude, longitude, country) lists the
 *    shops of PayServerState.nearbyCoupons within [RADIUS_METERS] of the phone's position, nearest first, each with
 *    its coupons; without the agreement or a position it lists none;
 *  - GET payment/common/pay-point/promotions?partner=&countryCode= gives the country's PayServerState.payPointPromotions.
 */
class CouponBenefitsStandIn(private val state: PayServerState, private val metersBetween: (Double, Double, Double, Double) -> Double) {

    fun answer(call: String, query: Map<String, String>, body: JsonObject): JsonObject? = when (call) {
        "GET payment/common/provision/location-based-service" -> envelope(buildJsonObject {
            put("isAgreed", state.locationTermsAgreed)
            put("locationBasedServiceProvisionLink", state.locationTermsLink)
        })
        "POST payment/common/provision/location-based-service" -> {
            state.locationTermsAgreed = true
            envelope(JsonPrimitive(true))
        }
        "POST payment/common/nearby-popular-coupons" -> nearby(body.string("latitude")?.toDoubleOrNull(), body.string("longitude")?.toDoubleOrNull(), query["limit"]?.toIntOrNull() ?: 15)
        "GET payment/common/pay-point/promotions" -> envelope(buildJsonArray {
            state.payPointPromotions.filter { it.countryCode == query["countryCode"] }.forEach { promotion ->
                add(buildJsonObject {
                    put("promotionSeq", promotion.seq)
                    put("promotionName", promotion.name)
                    put("exposeTitle", promotion.name)
                    put("acmRate", promotion.acmRate)
                    put("representativeCountry", promotion.countryCode)
                })
            }
        })
        else -> null
    }

    private fun nearby(latitude: Double?, longitude: Double?, limit: Int): JsonObject {
        val shops = if (!state.locationTermsAgreed || latitude == null || longitude == null) emptyList()
            else state.nearbyCoupons.map { it to metersBetween(latitude, longitude, it.latitude, it.longitude) }
                .filter { it.second <= RADIUS_METERS }.groupBy { it.first.merchant }.values
                .sortedBy { group -> group.first().second }.take(limit)
        return envelope(buildJsonObject {
            put("result", buildJsonArray {
                shops.forEach { group ->
                    val (first, meters) = group.first()
                    add(buildJsonObject {
                        put("merchant", buildJsonObject {
                            put("id", first.merchant)
                            put("name", first.merchant)
                            put("distance", meters)
                            put("landingURL", "https://coupon.example/merchant/" + first.merchant.replace(' ', '-'))
                            put("numberOfCoupons", group.size)
                            put("isFarAway", false)
                        })
                        put("coupons", buildJsonArray {
                            group.forEach { (coupon, _) ->
                                add(buildJsonObject {
                                    put("representativeInfo", coupon.merchant)
                                    put("benefit", coupon.benefit)
                                })
                            }
                        })
                    })
                }
            })
            put("locationBasedServiceProvisionLink", state.locationTermsLink)
        })
    }

    private fun JsonObject.string(name: String) = (get(name) as? JsonPrimitive)?.content

    private fun envelope(data: JsonElement) = buildJsonObject {
        put("code", "00")
        put("message", "success")
        put("result", buildJsonObject { put("data", data) })
    }

    private companion object {
        const val RADIUS_METERS = 3_000.0
    }
}
